/*
 * Gives typed access to the views of the cell_top_live_event layout. Both inflate overloads
 * inflate that layout and delegate to bind, which also accepts a view inflated elsewhere. bind
 * looks up four children by id in a fixed order and builds the binding only if all are found. If
 * one is missing, it throws naming that child's resource.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class CellTopLiveEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout with id click_layout, separate from the root layout.
   */
  @NonNull
  public final ConstraintLayout clickLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView timeView;

  /**
   * The LinearLayout with id tracks_container; bind only finds it, adding nothing to it.
   */
  @NonNull
  public final LinearLayout tracksContainer;

  private CellTopLiveEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clickLayout, @NonNull TextView descriptionView,
      @NonNull TextView timeView, @NonNull LinearLayout tracksContainer) {
    this.rootView = rootView;
    this.clickLayout = clickLayout;
    this.descriptionView = descriptionView;
    this.timeView = timeView;
    this.tracksContainer = tracksContainer;
  }

  /**
   * Returns the root ConstraintLayout handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTopLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static CellTopLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_top_live_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports the first missing child in lookup order; the root must be a ConstraintLayout for the
   * cast at construction.
   */
  @NonNull
  public static CellTopLiveEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The ids here use underscore names, such as click_layout, while the fields use camel case;
      // the field type comes from the declared local, not the id.
      id = com.selsatra.elfa.R.id.click_layout;
      ConstraintLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tracks_container;
      LinearLayout tracksContainer = ViewBindings.findChildViewById(rootView, id);
      if (tracksContainer == null) {
        break missingId;
      }

      return new CellTopLiveEventBinding((ConstraintLayout) rootView, clickLayout, descriptionView,
          timeView, tracksContainer);
    }
    // id holds the value of the failing lookup, so the error names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
