/*
 * Holds typed references to the views of the item_share_user_select layout so callers can fill a
 * selectable user row without repeated id lookups. The inflate overloads turn the layout into a
 * view tree and hand it to bind. bind looks up eleven child views by id, one after another, and
 * builds an instance only when every lookup succeeds. The first lookup that returns null stops the
 * chain, and bind throws a NullPointerException naming that id. Instances only hold the
 * references; they keep no other state and do not change the views.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import me.fenveto.core_selsatra.R;

public final class ItemShareUserSelectBinding implements ViewBinding {
  /**
   * Root of the bound layout. It is the view passed to bind, cast to ConstraintLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final CheckBox checkBoxCommonSelect;

  @NonNull
  public final CircleImageView ivIconCommonSelect;

  @NonNull
  public final ImageView ivLocationPinCommonSelect;

  @NonNull
  public final LinearLayout llLocationCommonSelect;

  @NonNull
  public final LinearLayout llTitleBodyCommonSelect;

  @NonNull
  public final TextView tvLocationCommonSelect;

  @NonNull
  public final TextView tvSubTitleCommonSelect;

  @NonNull
  public final TextView tvSubTitleCommonSelect2;

  @NonNull
  public final TextView tvTitleCommonSelect;

  /**
   * Typed as ConstraintLayout, so the layout element with this id must be a ConstraintLayout or a
   * subclass, or bind throws a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout tvUserCommonSelect;

  /**
   * Private, so instances come only from bind, which has already checked that no view argument is
   * null.
   */
  private ItemShareUserSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout body, @NonNull CheckBox checkBoxCommonSelect,
      @NonNull CircleImageView ivIconCommonSelect, @NonNull ImageView ivLocationPinCommonSelect,
      @NonNull LinearLayout llLocationCommonSelect, @NonNull LinearLayout llTitleBodyCommonSelect,
      @NonNull TextView tvLocationCommonSelect, @NonNull TextView tvSubTitleCommonSelect,
      @NonNull TextView tvSubTitleCommonSelect2, @NonNull TextView tvTitleCommonSelect,
      @NonNull ConstraintLayout tvUserCommonSelect) {
    this.rootView = rootView;
    this.body = body;
    this.checkBoxCommonSelect = checkBoxCommonSelect;
    this.ivIconCommonSelect = ivIconCommonSelect;
    this.ivLocationPinCommonSelect = ivLocationPinCommonSelect;
    this.llLocationCommonSelect = llLocationCommonSelect;
    this.llTitleBodyCommonSelect = llTitleBodyCommonSelect;
    this.tvLocationCommonSelect = tvLocationCommonSelect;
    this.tvSubTitleCommonSelect = tvSubTitleCommonSelect;
    this.tvSubTitleCommonSelect2 = tvSubTitleCommonSelect2;
    this.tvTitleCommonSelect = tvTitleCommonSelect;
    this.tvUserCommonSelect = tvUserCommonSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params built from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_share_user_select, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareUserSelectBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      // Ids come from two R classes, com.selsatra.elfa.R and this module's R. A lookup succeeds
      // only if the inflated layout uses that same id value.
      id = com.selsatra.elfa.R.id.body;
      // findChildViewById searches only below rootView, so an id set on the root itself does not
      // match here.
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.checkBoxCommonSelect;
      CheckBox checkBoxCommonSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCommonSelect == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.ivIconCommonSelect;
      CircleImageView ivIconCommonSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCommonSelect == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.ivLocationPinCommonSelect;
      ImageView ivLocationPinCommonSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPinCommonSelect == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.llLocationCommonSelect;
      LinearLayout llLocationCommonSelect = ViewBindings.findChildViewById(rootView, id);
      if (llLocationCommonSelect == null) {
        break missingId;
      }

      // This is the only lookup in this method that reads this module's R; all the others read
      // com.selsatra.elfa.R.
      id = R.id.llTitleBodyCommonSelect;
      LinearLayout llTitleBodyCommonSelect = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBodyCommonSelect == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvLocationCommonSelect;
      TextView tvLocationCommonSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCommonSelect == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvSubTitleCommonSelect;
      TextView tvSubTitleCommonSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleCommonSelect == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvSubTitleCommonSelect2;
      TextView tvSubTitleCommonSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleCommonSelect2 == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvTitleCommonSelect;
      TextView tvTitleCommonSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCommonSelect == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvUserCommonSelect;
      ConstraintLayout tvUserCommonSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCommonSelect == null) {
        break missingId;
      }

      // The checks above run in field order, so when several views are missing the exception names
      // the one checked first. For example, with both body and tvTitleCommonSelect absent, it
      // reports body. rootView must itself be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new ItemShareUserSelectBinding((ConstraintLayout) rootView, body, checkBoxCommonSelect,
          ivIconCommonSelect, ivLocationPinCommonSelect, llLocationCommonSelect,
          llTitleBodyCommonSelect, tvLocationCommonSelect, tvSubTitleCommonSelect,
          tvSubTitleCommonSelect2, tvTitleCommonSelect, tvUserCommonSelect);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
