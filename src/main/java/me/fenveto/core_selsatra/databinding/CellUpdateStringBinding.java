/*
 * Gives typed access to the views of the cell_update_string layout, whose root is a LinearLayout
 * holding a text input field. The inflate overloads inflate that layout and pass the result to
 * bind, which can also wrap a view inflated elsewhere. bind looks up six children by id in a fixed
 * order, mixing ids from com.selsatra.elfa.R and the module's own R. If any is missing, it throws
 * with that child's resource name; otherwise all six go into final fields.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import me.fenveto.core_selsatra.R;
import me.fenveto.core_selsatra.kotlin._base.BaseInputLayout;

public final class CellUpdateStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, since the lookup for click_layout assigns to a plain View local.
   */
  @NonNull
  public final View clickLayout;

  @NonNull
  public final TextView groupNameView;

  @NonNull
  public final LinearLayout groupView;

  /**
   * A plain View found under the id padding, from the module's own R class.
   */
  @NonNull
  public final View padding;

  @NonNull
  public final TextInputEditText textInputEditText;

  /**
   * Typed as BaseInputLayout; the view under id textInputLayout must be that class, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final BaseInputLayout textInputLayout;

  private CellUpdateStringBinding(@NonNull LinearLayout rootView, @NonNull View clickLayout,
      @NonNull TextView groupNameView, @NonNull LinearLayout groupView, @NonNull View padding,
      @NonNull TextInputEditText textInputEditText, @NonNull BaseInputLayout textInputLayout) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.groupNameView = groupNameView;
    this.groupView = groupView;
    this.padding = padding;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Returns the root LinearLayout passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellUpdateStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static CellUpdateStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_update_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException on the first missing child; a child of the wrong type fails its
   * assignment, and a root that is not a LinearLayout fails the cast at construction.
   */
  @NonNull
  public static CellUpdateStringBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = com.selsatra.elfa.R.id.click_layout;
      View clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.groupNameView;
      TextView groupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameView == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.group_view;
      LinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      // Unlike the other ids here, padding comes from the module's R class.
      id = R.id.padding;
      View padding = ViewBindings.findChildViewById(rootView, id);
      if (padding == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.textInputEditText;
      // The generic lookup returns whatever view has this id; the declared local type is where a
      // mismatch would surface.
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.textInputLayout;
      BaseInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only when every one of the six lookups found a view.
      return new CellUpdateStringBinding((LinearLayout) rootView, clickLayout, groupNameView,
          groupView, padding, textInputEditText, textInputLayout);
    }
    // id still holds the failed lookup, so the message names that child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
