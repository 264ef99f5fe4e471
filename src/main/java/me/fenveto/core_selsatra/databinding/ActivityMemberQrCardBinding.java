/*
 * Binds the activity_member_qr_card layout to typed fields, including a close button, a save
 * button from an included layout, a progress bar, a scroll view and two text views. The inflate
 * overloads build the tree and pass its root to bind. bind resolves the child ids in order, wraps
 * the save button's view in its own binding, and takes rootLayout directly from the root instead
 * of looking it up. A missing child stops bind with an exception naming that id.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class ActivityMemberQrCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBlock;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Holds a nested binding built from the view found under btnSave, not the view itself.
   */
  @NonNull
  public final ViewCommonButtonTransparentWhiteBinding btnSave;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object that getRoot returns, because bind passes the root into both slots.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textIfAdded;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only caller, and it passes the root view twice, as rootView and as
   * rootLayout.
   */
  private ActivityMemberQrCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBlock, @NonNull AppCompatImageView btnClose,
      @NonNull ViewCommonButtonTransparentWhiteBinding btnSave, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scrollView,
      @NonNull TextView textIfAdded, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomBlock = bottomBlock;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.textIfAdded = textIfAdded;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberQrCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberQrCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only to build the root's layout params; attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_member_qr_card, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberQrCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run from bottomBlock to toolbarTitle; for example, if btnClose and textIfAdded are
    // both missing, the message names btnClose.
    missingId: {
      id = com.selsatra.elfa.R.id.bottomBlock;
      ConstraintLayout bottomBlock = ViewBindings.findChildViewById(rootView, id);
      if (bottomBlock == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.btnSave;
      View btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      // Built as soon as btnSave is found, so it is created even if a later lookup then fails.
      ViewCommonButtonTransparentWhiteBinding bindbtnSave = ViewCommonButtonTransparentWhiteBinding.bind(btnSave);

      id = com.selsatra.elfa.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This has no lookup and so can never trigger the missing-view error; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.textIfAdded;
      TextView textIfAdded = ViewBindings.findChildViewById(rootView, id);
      if (textIfAdded == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same object here.
      return new ActivityMemberQrCardBinding((ConstraintLayout) rootView, bottomBlock, btnClose,
          bindbtnSave, progressBar, rootLayout, scrollView, textIfAdded, toolbarTitle);
    }
    // id holds the constant whose lookup returned null, which getResourceName turns into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
