/*
 * Binds the live_event_bottom_buttons_bar layout: a ConstraintLayout root holding a RecyclerView
 * and a title TextView. inflate builds the view tree and passes it to bind. bind finds both
 * children by id in that order and, rather than return a partial binding, throws a
 * NullPointerException naming the first one missing.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class LiveEventBottomButtonsBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as found; the binding attaches no adapter to it.
   */
  @NonNull
  public final RecyclerView bottomLiveEventsRecyclerView;

  @NonNull
  public final TextView titleBottom;

  private LiveEventBottomButtonsBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomLiveEventsRecyclerView, @NonNull TextView titleBottom) {
    this.rootView = rootView;
    this.bottomLiveEventsRecyclerView = bottomLiveEventsRecyclerView;
    this.titleBottom = titleBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEventBottomButtonsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEventBottomButtonsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so parent only supplies layout params
    // here and addView below does the attaching.
    View root = inflater.inflate(R.layout.live_event_bottom_buttons_bar, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEventBottomButtonsBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.selsatra.elfa.R.id.bottomLiveEventsRecyclerView;
      RecyclerView bottomLiveEventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLiveEventsRecyclerView == null) {
        break missingId;
      }

      // This id comes from this module's R, while the recycler's id comes from com.selsatra.elfa.R.
      // Both must match the ids used in the layout.
      id = R.id.title_bottom;
      TextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new LiveEventBottomButtonsBarBinding((ConstraintLayout) rootView,
          bottomLiveEventsRecyclerView, titleBottom);
    }
    // id still holds whichever lookup failed. For example, if the recycler was found but the title
    // was not, the message names the title's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
