/*
 * Binds the item_what_new layout, whose root is a CardView, to typed fields for a divider, a
 * version-name text and a version-info container. bind looks up three children by id and reuses
 * the root itself as itemBlock. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class ItemWhatNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View dividerVersionName;

  /**
   * Same object as the root: both fields refer to the one CardView passed to bind.
   */
  @NonNull
  public final CardView itemBlock;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final LinearLayout versionInfo;

  private ItemWhatNewBinding(@NonNull CardView rootView, @NonNull View dividerVersionName,
      @NonNull CardView itemBlock, @NonNull TextView tvVersionName,
      @NonNull LinearLayout versionInfo) {
    this.rootView = rootView;
    this.dividerVersionName = dividerVersionName;
    this.itemBlock = itemBlock;
    this.tvVersionName = tvVersionName;
    this.versionInfo = versionInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_what_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhatNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup reads this module's R, while the two later ones read com.selsatra.elfa.R. Each
      // value must match the id the layout uses.
      id = R.id.dividerVersionName;
      View dividerVersionName = ViewBindings.findChildViewById(rootView, id);
      if (dividerVersionName == null) {
        break missingId;
      }

      // Taken from the root directly, not by lookup, because findChildViewById searches only the
      // root's descendants and would not find the root's own id. The root must be a CardView, or
      // this cast throws a ClassCastException.
      CardView itemBlock = (CardView) rootView;

      id = com.selsatra.elfa.R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.versionInfo;
      LinearLayout versionInfo = ViewBindings.findChildViewById(rootView, id);
      if (versionInfo == null) {
        break missingId;
      }

      return new ItemWhatNewBinding((CardView) rootView, dividerVersionName, itemBlock,
          tvVersionName, versionInfo);
    }
    // getResourceName turns the first missing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
