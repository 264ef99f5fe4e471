/*
 * Holds typed references to the views of a user's own card: the card container, a data block, a
 * location pin, the round logo, the QR image and text views for address, company, name and title.
 * inflate builds the layout without attaching it, adds it to parent when asked, and then hands it
 * to bind. bind looks up every view under the root and throws on the first one it does not find.
 * The private constructor runs only when all nine lookups succeed, so every public field is
 * non-null.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import me.fenveto.core_selsatra.R;

/**
 * Binding for view_my_card_info (the own card of the QR hub, included by fragment_my_card).
 */
public final class ViewMyCardInfoBinding implements ViewBinding {
  /**
   * The root is cast to FrameLayout in bind, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardView1;

  @NonNull
  public final LinearLayout dataInfo;

  @NonNull
  public final ImageView ivLocationPin;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final ImageView ivUserQr;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserCompany;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTitle;

  private ViewMyCardInfoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cardView1,
      @NonNull LinearLayout dataInfo, @NonNull ImageView ivLocationPin,
      @NonNull CircleImageView ivUserLogo, @NonNull ImageView ivUserQr,
      @NonNull TextView tvUserAddress, @NonNull TextView tvUserCompany,
      @NonNull TextView tvUserName, @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.dataInfo = dataInfo;
    this.ivLocationPin = ivLocationPin;
    this.ivUserLogo = ivUserLogo;
    this.ivUserQr = ivUserQr;
    this.tvUserAddress = tvUserAddress;
    this.tvUserCompany = tvUserCompany;
    this.tvUserName = tvUserName;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still builds the root's layout params from parent.
    // It leaves the adding to the next step, so the same call serves both values of
    // attachToParent.
    View root = inflater.inflate(R.layout.view_my_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so an inflated layout that lacks one of the views throws here
    // instead of later.
    return bind(root);
  }

  @NonNull
  public static ViewMyCardInfoBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. After a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cardView1;
      // Each lookup searches the root's children. A view declared with a different class than the
      // field expects fails the cast on assignment.
      ConstraintLayout cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.dataInfo;
      LinearLayout dataInfo = ViewBindings.findChildViewById(rootView, id);
      if (dataInfo == null) {
        break missingId;
      }

      id = R.id.ivLocationPin;
      ImageView ivLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPin == null) {
        break missingId;
      }

      id = R.id.ivUserLogo;
      CircleImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.ivUserQr;
      ImageView ivUserQr = ViewBindings.findChildViewById(rootView, id);
      if (ivUserQr == null) {
        break missingId;
      }

      id = R.id.tvUserAddress;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tvUserCompany;
      TextView tvUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCompany == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserTitle;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // Reaching this return means none of the nine lookups broke out of the block.
      return new ViewMyCardInfoBinding((FrameLayout) rootView, cardView1, dataInfo, ivLocationPin,
          ivUserLogo, ivUserQr, tvUserAddress, tvUserCompany, tvUserName, tvUserTitle);
    }
    // For example, if ivUserQr is the first lookup to return null, the block breaks with id equal
    // to R.id.ivUserQr. The exception message then ends with that resource name, the package
    // followed by :id/ivUserQr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
