/*
 * Binds the activity_members_scan_qr layout: a content ConstraintLayout and an included toolbar
 * wrapped in its own binding. inflate builds the tree and passes its root to bind, which looks up
 * both ids in order and throws with the resource name of whichever is missing first.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class ActivityMembersScanQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentConstraint;

  /**
   * A nested binding built from the view found under the local include id.
   */
  @NonNull
  public final ToolbarUsersBinding include;

  private ActivityMembersScanQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentConstraint, @NonNull ToolbarUsersBinding include) {
    this.rootView = rootView;
    this.contentConstraint = contentConstraint;
    this.include = include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembersScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembersScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params for the root; attaching happens below, and only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_members_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembersScanQrBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // contentConstraint is checked first, so when both ids are absent only its name appears in the
    // message.
    missingId: {
      id = com.selsatra.elfa.R.id.contentConstraint;
      ConstraintLayout contentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraint == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarUsersBinding bindinclude = ToolbarUsersBinding.bind(include);

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityMembersScanQrBinding((ConstraintLayout) rootView, contentConstraint,
          bindinclude);
    }
    // id still holds the constant of the failed lookup, which getResourceName converts for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
