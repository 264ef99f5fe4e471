/*
 * Gives typed access to the views of the cell_profile_card layout, whose root is a CardView. The
 * inflate overloads inflate that layout and pass the result to bind, which can also wrap a view
 * inflated elsewhere. bind finds four child views in a fixed order and throws with the first
 * missing one's resource name; otherwise it stores them in final fields through the private
 * constructor.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class CellProfileCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child ConstraintLayout found by id, not the root, which is a CardView.
   */
  @NonNull
  public final ConstraintLayout blockCard;

  @NonNull
  public final ImageView iconCard;

  @NonNull
  public final TextView titleCard;

  @NonNull
  public final TextView valueCard;

  private CellProfileCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout blockCard,
      @NonNull ImageView iconCard, @NonNull TextView titleCard, @NonNull TextView valueCard) {
    this.rootView = rootView;
    this.blockCard = blockCard;
    this.iconCard = iconCard;
    this.titleCard = titleCard;
    this.valueCard = valueCard;
  }

  /**
   * Returns the CardView passed to bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; it is attached only when attachToParent is
   * true, and must then be non-null for addView.
   */
  @NonNull
  public static CellProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException on the first missing child; a root that is not a CardView
   * fails the cast at construction.
   */
  @NonNull
  public static CellProfileCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // blockCard's id comes from the module's R, while the other three come from
      // com.selsatra.elfa.R.
      id = R.id.blockCard;
      ConstraintLayout blockCard = ViewBindings.findChildViewById(rootView, id);
      if (blockCard == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.iconCard;
      ImageView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.titleCard;
      TextView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.valueCard;
      TextView valueCard = ViewBindings.findChildViewById(rootView, id);
      if (valueCard == null) {
        break missingId;
      }

      return new CellProfileCardBinding((CardView) rootView, blockCard, iconCard, titleCard,
          valueCard);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
