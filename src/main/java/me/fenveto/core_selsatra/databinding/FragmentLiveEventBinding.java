/*
 * Gives typed access to the views of the fragment_live_event layout. inflate builds the tree, and
 * bind resolves eight child views by ID in declaration order before the private constructor stores
 * them in final fields. The toolbar include and the bottom buttons bar are wrapped in their own
 * bindings. The other six are kept as found, including the custom types FilterLiveEvent, NotFound
 * and BaseSwipeRecyclerView. A missing view ends bind with a NullPointerException that names that
 * view's resource.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatra.module.utils._base.BaseSwipeRecyclerView;
import com.selsatra.notfound.NotFound;

import me.fenveto.core_selsatra.R;
import me.fenveto.core_selsatra.kotlin.live_event.ui.FilterLiveEvent;

public final class FragmentLiveEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allSessionsButton;

  @NonNull
  public final FilterLiveEvent filterChips;

  /**
   * Holds the binding of the view found at include3, not the view itself.
   */
  @NonNull
  public final LiveEventToolbarBinding include3;

  @NonNull
  public final LiveEventBottomButtonsBarBinding liveEventBottomButtonsBar;

  @NonNull
  public final NotFound noFound;

  @NonNull
  public final BaseSwipeRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView titleTop;

  private FragmentLiveEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allSessionsButton, @NonNull FilterLiveEvent filterChips,
      @NonNull LiveEventToolbarBinding include3,
      @NonNull LiveEventBottomButtonsBarBinding liveEventBottomButtonsBar,
      @NonNull NotFound noFound, @NonNull BaseSwipeRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView titleTop) {
    this.rootView = rootView;
    this.allSessionsButton = allSessionsButton;
    this.filterChips = filterChips;
    this.include3 = include3;
    this.liveEventBottomButtonsBar = liveEventBottomButtonsBar;
    this.noFound = noFound;
    this.recyclerView = recyclerView;
    this.swipe = swipe;
    this.titleTop = titleTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout to match the cast made in bind.
    return rootView;
  }

  @NonNull
  public static FragmentLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      id = com.selsatra.elfa.R.id.allSessionsButton;
      TextView allSessionsButton = ViewBindings.findChildViewById(rootView, id);
      if (allSessionsButton == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.filterChips;
      // FilterLiveEvent is a custom view class; the view at this ID must be that class, or the
      // assignment throws ClassCastException.
      FilterLiveEvent filterChips = ViewBindings.findChildViewById(rootView, id);
      if (filterChips == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      LiveEventToolbarBinding binding_include3 = LiveEventToolbarBinding.bind(include3);

      // This ID and title_top come from the module's own R. The field names drop the underscores,
      // so live_event_bottom_buttons_bar becomes liveEventBottomButtonsBar.
      id = R.id.live_event_bottom_buttons_bar;
      View liveEventBottomButtonsBar = ViewBindings.findChildViewById(rootView, id);
      if (liveEventBottomButtonsBar == null) {
        break missingId;
      }
      LiveEventBottomButtonsBarBinding binding_liveEventBottomButtonsBar = LiveEventBottomButtonsBarBinding.bind(liveEventBottomButtonsBar);

      id = com.selsatra.elfa.R.id.noFound;
      NotFound noFound = ViewBindings.findChildViewById(rootView, id);
      if (noFound == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.recyclerView;
      BaseSwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.title_top;
      TextView titleTop = ViewBindings.findChildViewById(rootView, id);
      if (titleTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every lookup has succeeded.
      return new FragmentLiveEventBinding((ConstraintLayout) rootView, allSessionsButton,
          filterChips, binding_include3, binding_liveEventBottomButtonsBar, noFound, recyclerView,
          swipe, titleTop);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
