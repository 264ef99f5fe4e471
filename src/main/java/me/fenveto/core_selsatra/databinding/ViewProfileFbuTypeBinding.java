/*
 * Binds the view_profile_fbu_type layout and exposes a LinearLayout meant to hold items, a divider
 * view and the root ConstraintLayout. inflate creates the tree without attaching it, adds it to
 * the parent only on request, and then hands it to bind. bind checks the two child IDs in order
 * and throws, naming the first one that is absent.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class ViewProfileFbuTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewProfileFbuTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemsLayout, @NonNull View line,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
    this.line = line;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileFbuTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileFbuTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and attaching is done separately below;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_profile_fbu_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileFbuTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = com.selsatra.elfa.R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // rootLayout is not looked up as a child: it is the root view itself, so this field and
      // getRoot() return the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewProfileFbuTypeBinding((ConstraintLayout) rootView, itemsLayout, line,
          rootLayout);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
