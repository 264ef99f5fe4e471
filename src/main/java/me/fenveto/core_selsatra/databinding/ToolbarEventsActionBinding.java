/*
 * Binds the toolbar_events_action layout to typed fields for a Toolbar, its title, an action
 * ImageView and a ProgressBar, all under a ConstraintLayout root. bind looks up the four children
 * by id in field order, each from com.selsatra.elfa.R. It either returns a full binding or throws
 * a NullPointerException naming the first id not found. inflate adds only the inflation step and
 * the optional attach.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class ToolbarEventsActionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the views below are its descendants, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ToolbarEventsActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAction, @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarEventsActionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-built layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEventsActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_events_action, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEventsActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.selsatra.elfa.R.id.ivAction;
      // The lookup runs on the root's descendants, so an id on the root itself would not be found.
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ToolbarEventsActionBinding((ConstraintLayout) rootView, ivAction, progressBar,
          toolbar, toolbarTitle);
    }
    // For example, if ivAction and progressBar are found but the toolbar is absent, id still holds
    // the toolbar id, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
