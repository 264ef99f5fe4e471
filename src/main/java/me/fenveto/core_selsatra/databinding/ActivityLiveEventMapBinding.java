/*
 * Binds the activity_live_event_map layout: a FrameLayout container and an included toolbar, which
 * is wrapped in its own binding. inflate creates the tree and calls bind, which looks up both ids
 * in order and throws with the resource name of the first one missing.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class ActivityLiveEventMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerEventMap;

  /**
   * A nested binding built from the view under include5, not the view itself.
   */
  @NonNull
  public final LiveEventToolbarBinding include5;

  private ActivityLiveEventMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainerEventMap, @NonNull LiveEventToolbarBinding include5) {
    this.rootView = rootView;
    this.fragmentContainerEventMap = fragmentContainerEventMap;
    this.include5 = include5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveEventMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveEventMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params without attaching it;
    // addView below attaches only when asked.
    View root = inflater.inflate(R.layout.activity_live_event_map, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveEventMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only two lookups; if both ids are absent, the message names fragmentContainerEventMap, since
    // it is checked first.
    missingId: {
      id = R.id.fragmentContainerEventMap;
      FrameLayout fragmentContainerEventMap = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerEventMap == null) {
        break missingId;
      }

      id = R.id.include5;
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      LiveEventToolbarBinding bindinclude5 = LiveEventToolbarBinding.bind(include5);

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityLiveEventMapBinding((ConstraintLayout) rootView,
          fragmentContainerEventMap, bindinclude5);
    }
    // id still holds the constant that failed, which getResourceName converts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
