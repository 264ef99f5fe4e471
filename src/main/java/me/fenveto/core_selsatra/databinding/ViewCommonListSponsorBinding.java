/*
 * Binds view_common_list_sponsor to typed fields: a FrameLayout holding a ConstraintLayout with a
 * sponsor image, an arrow image and a sponsor text. inflate builds the tree and hands it to bind.
 * bind finds the four children by id in order and stops at the first missing one with a
 * NullPointerException naming it. The fields are final and set once in the private constructor, so
 * a binding keeps the same views for its whole life.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class ViewCommonListSponsorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSponsored;

  @NonNull
  public final ImageView imSponsored;

  @NonNull
  public final ImageView imSponsoredArrow;

  @NonNull
  public final TextView tvSponsored;

  private ViewCommonListSponsorBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSponsored, @NonNull ImageView imSponsored,
      @NonNull ImageView imSponsoredArrow, @NonNull TextView tvSponsored) {
    this.rootView = rootView;
    this.clSponsored = clSponsored;
    this.imSponsored = imSponsored;
    this.imSponsoredArrow = imSponsoredArrow;
    this.tvSponsored = tvSponsored;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonListSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_common_list_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonListSponsorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view. The error then names whichever
    // of clSponsored, imSponsored, imSponsoredArrow or tvSponsored is missing first.
    missingId: {
      id = R.id.clSponsored;
      ConstraintLayout clSponsored = ViewBindings.findChildViewById(rootView, id);
      if (clSponsored == null) {
        break missingId;
      }

      id = R.id.imSponsored;
      ImageView imSponsored = ViewBindings.findChildViewById(rootView, id);
      if (imSponsored == null) {
        break missingId;
      }

      id = R.id.imSponsoredArrow;
      ImageView imSponsoredArrow = ViewBindings.findChildViewById(rootView, id);
      if (imSponsoredArrow == null) {
        break missingId;
      }

      id = R.id.tvSponsored;
      TextView tvSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsored == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; anything else throws ClassCastException before the
      // binding is made.
      return new ViewCommonListSponsorBinding((FrameLayout) rootView, clSponsored, imSponsored,
          imSponsoredArrow, tvSponsored);
    }
    // Reached only by a break. It turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
