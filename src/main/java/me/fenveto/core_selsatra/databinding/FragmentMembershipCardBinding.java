/*
 * Maps the views of the fragment_membership_card layout to final fields, so code can fill in the
 * card without ID lookups. Unlike the other layouts here, its root is a FrameLayout, and that type
 * shows up both in getRoot and in the cast in bind. bind resolves thirteen child views in a fixed
 * order. Only includeToolbar is wrapped in a nested binding; the rest, including a CircleImageView
 * and an inner ConstraintLayout, are stored as they are. The first view that cannot be found stops
 * bind with a NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import me.fenveto.core_selsatra.R;

/**
 * Kept private and exposed only through getRoot, typed as FrameLayout.
 */
public final class FragmentMembershipCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout blockInfo;

  @NonNull
  public final CardView cvDmcLogo;

  @NonNull
  public final LinearLayout dataInfo;

  /**
   * A nested binding for the toolbar include, so its own views are reached through this object.
   */
  @NonNull
  public final CommonToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivDmcLogo;

  @NonNull
  public final ImageView ivLocationPin;

  /**
   * Declared with the CircleImageView type from the de.hdodenhof library, so the view at this ID
   * must be of that class.
   */
  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final ImageView ivUserQr;

  /**
   * An inner ConstraintLayout inside the FrameLayout root; it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutJob;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserCompany;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTitle;

  private FragmentMembershipCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout blockInfo, @NonNull CardView cvDmcLogo,
      @NonNull LinearLayout dataInfo, @NonNull CommonToolbarBinding includeToolbar,
      @NonNull ImageView ivDmcLogo, @NonNull ImageView ivLocationPin,
      @NonNull CircleImageView ivUserLogo, @NonNull ImageView ivUserQr,
      @NonNull ConstraintLayout layoutJob, @NonNull TextView tvUserAddress,
      @NonNull TextView tvUserCompany, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.blockInfo = blockInfo;
    this.cvDmcLogo = cvDmcLogo;
    this.dataInfo = dataInfo;
    this.includeToolbar = includeToolbar;
    this.ivDmcLogo = ivDmcLogo;
    this.ivLocationPin = ivLocationPin;
    this.ivUserLogo = ivUserLogo;
    this.ivUserQr = ivUserQr;
    this.layoutJob = layoutJob;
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
  public static FragmentMembershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and addView below attaches it only on request, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_membership_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    missingId: {
      // This ID comes from the module's own R while most others use com.selsatra.elfa.R. Both must
      // resolve to the IDs inside fragment_membership_card.
      id = R.id.blockInfo;
      LinearLayout blockInfo = ViewBindings.findChildViewById(rootView, id);
      if (blockInfo == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.cvDmcLogo;
      CardView cvDmcLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvDmcLogo == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.dataInfo;
      LinearLayout dataInfo = ViewBindings.findChildViewById(rootView, id);
      if (dataInfo == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The view found at includeToolbar is passed to CommonToolbarBinding.bind before the image
      // views are looked up.
      CommonToolbarBinding binding_includeToolbar = CommonToolbarBinding.bind(includeToolbar);

      id = com.selsatra.elfa.R.id.ivDmcLogo;
      ImageView ivDmcLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDmcLogo == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.ivLocationPin;
      ImageView ivLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPin == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.ivUserLogo;
      // findChildViewById casts to the declared type unchecked, so a plain ImageView at this ID
      // would throw ClassCastException here.
      CircleImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.ivUserQr;
      ImageView ivUserQr = ViewBindings.findChildViewById(rootView, id);
      if (ivUserQr == null) {
        break missingId;
      }

      // Like blockInfo, this ID comes from the module's own R, and the layout must use that same
      // ID.
      id = R.id.layoutJob;
      ConstraintLayout layoutJob = ViewBindings.findChildViewById(rootView, id);
      if (layoutJob == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvUserAddress;
      TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvUserCompany;
      TextView tvUserCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCompany == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvUserTitle;
      TextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentMembershipCardBinding((FrameLayout) rootView, blockInfo, cvDmcLogo,
          dataInfo, binding_includeToolbar, ivDmcLogo, ivLocationPin, ivUserLogo, ivUserQr,
          layoutJob, tvUserAddress, tvUserCompany, tvUserName, tvUserTitle);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
