/*
 * Gives typed access to the two views of the cell_track layout. The inflate overloads inflate the
 * layout and delegate to bind, which can also wrap an already inflated view. bind finds both
 * children by id, taking both ids from the module's own R class. If either is missing, it throws
 * naming that child's resource.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class CellTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView roundView;

  @NonNull
  public final TextView trackNameView;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private CellTrackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView roundView,
      @NonNull TextView trackNameView) {
    this.rootView = rootView;
    this.roundView = roundView;
    this.trackNameView = trackNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation and is attached to only when attachToParent is
   * true, in which case it must be non-null.
   */
  @NonNull
  public static CellTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks round_view first, so if both children are missing the message names round_view.
   */
  @NonNull
  public static CellTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.round_view;
      ImageView roundView = ViewBindings.findChildViewById(rootView, id);
      if (roundView == null) {
        break missingId;
      }

      id = R.id.track_name_view;
      TextView trackNameView = ViewBindings.findChildViewById(rootView, id);
      if (trackNameView == null) {
        break missingId;
      }

      // Both lookups returned views; the root must be a ConstraintLayout or this cast throws.
      return new CellTrackBinding((ConstraintLayout) rootView, roundView, trackNameView);
    }
    // id is the last id assigned, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
