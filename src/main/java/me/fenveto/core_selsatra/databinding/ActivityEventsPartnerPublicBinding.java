/*
 * Turns the activity_events_partner_public layout into one object whose final fields hold its
 * views, so callers skip their own lookups. Control runs from either inflate overload through
 * bind, which finds each required view under the root, and then into the private constructor. Two
 * of the views are wrapped in nested bindings rather than held as plain views. No state is shared
 * beyond the fields, which are set once and never reassigned. If any view is missing, the lookup
 * stops at the first gap and no instance is built.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Instances come only from bind, since the constructor is private, so every instance has passed
 * all of bind's lookups.
 */
public final class ActivityEventsPartnerPublicBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFiles;

  @NonNull
  public final ImageView imPartnerLink;

  /**
   * Holds a nested binding built from the include view rather than the view itself, so its inner
   * views are reached as include's fields.
   */
  @NonNull
  public final CommonToolbarBinding include;

  /**
   * Also a nested binding, built in bind from the view found under includeInfo.
   */
  @NonNull
  public final ViewEventsPartnerPublicInfoBinding includeInfo;

  @NonNull
  public final ConstraintLayout infoDescBlock;

  @NonNull
  public final View infoDescLine;

  @NonNull
  public final TextView infoDescTitle;

  @NonNull
  public final ImageView ivFilesArrow;

  @NonNull
  public final ImageView ivPartnerLogo;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final View locationLine;

  @NonNull
  public final ConstraintLayout locationLineBlock;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final ConstraintLayout pdfView;

  @NonNull
  public final ConstraintLayout saleBlock;

  @NonNull
  public final View saleLine;

  @NonNull
  public final LinearLayout saleLiner;

  @NonNull
  public final TextView saleTitle;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final TextView tvFilesCount;

  @NonNull
  public final TextView tvFilesTitle;

  @NonNull
  public final TextView tvFilesTitle2;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final ConstraintLayout tvLinkBlock;

  @NonNull
  public final HtmlTextView tvPartnerDesc;

  @NonNull
  public final TextView tvPartnerLocation;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineFilesBig1;

  /**
   * Only stores its arguments; all checks for missing views happen in bind before this runs, so
   * none of the arguments is null here.
   */
  private ActivityEventsPartnerPublicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFiles, @NonNull ImageView imPartnerLink,
      @NonNull CommonToolbarBinding include,
      @NonNull ViewEventsPartnerPublicInfoBinding includeInfo,
      @NonNull ConstraintLayout infoDescBlock, @NonNull View infoDescLine,
      @NonNull TextView infoDescTitle, @NonNull ImageView ivFilesArrow,
      @NonNull ImageView ivPartnerLogo, @NonNull ImageView locationImage, @NonNull View locationLine,
      @NonNull ConstraintLayout locationLineBlock, @NonNull TextView locationTitle,
      @NonNull ConstraintLayout pdfView, @NonNull ConstraintLayout saleBlock,
      @NonNull View saleLine, @NonNull LinearLayout saleLiner, @NonNull TextView saleTitle,
      @NonNull SwipeRefreshLayout swipe, @NonNull TextView tvFilesCount,
      @NonNull TextView tvFilesTitle, @NonNull TextView tvFilesTitle2, @NonNull TextView tvLink,
      @NonNull ConstraintLayout tvLinkBlock, @NonNull HtmlTextView tvPartnerDesc,
      @NonNull TextView tvPartnerLocation, @NonNull View vLine, @NonNull View vLineFilesBig1) {
    this.rootView = rootView;
    this.clFiles = clFiles;
    this.imPartnerLink = imPartnerLink;
    this.include = include;
    this.includeInfo = includeInfo;
    this.infoDescBlock = infoDescBlock;
    this.infoDescLine = infoDescLine;
    this.infoDescTitle = infoDescTitle;
    this.ivFilesArrow = ivFilesArrow;
    this.ivPartnerLogo = ivPartnerLogo;
    this.locationImage = locationImage;
    this.locationLine = locationLine;
    this.locationLineBlock = locationLineBlock;
    this.locationTitle = locationTitle;
    this.pdfView = pdfView;
    this.saleBlock = saleBlock;
    this.saleLine = saleLine;
    this.saleLiner = saleLiner;
    this.saleTitle = saleTitle;
    this.swipe = swipe;
    this.tvFilesCount = tvFilesCount;
    this.tvFilesTitle = tvFilesTitle;
    this.tvFilesTitle2 = tvFilesTitle2;
    this.tvLink = tvLink;
    this.tvLinkBlock = tvLinkBlock;
    this.tvPartnerDesc = tvPartnerDesc;
    this.tvPartnerLocation = tvPartnerLocation;
    this.vLine = vLine;
    this.vLineFilesBig1 = vLineFilesBig1;
  }

  /**
   * Returns the view passed to bind, which callers typically hand to setContentView or attach to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the result has no layout parent until the caller
   * attaches getRoot.
   */
  @NonNull
  public static ActivityEventsPartnerPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the parent is used directly to add the
   * view.
   */
  @NonNull
  public static ActivityEventsPartnerPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while still giving the parent lets the parent's layout params apply to
    // the root without attaching it yet.
    View root = inflater.inflate(R.layout.activity_events_partner_public, parent, false);
    // Attaching by hand after inflating gives the same result as inflating with attach set to
    // true, but keeps the root typed for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so the returned fields are the same either
    // way.
    return bind(root);
  }

  /**
   * Works on any already inflated view, so it can also bind a layout inflated elsewhere, as long
   * as the root is a ConstraintLayout and all ids are present.
   */
  @NonNull
  public static ActivityEventsPartnerPublicBinding bind(@NonNull View rootView) {
    // Ids are looked up one by one; the first missing one is reported.
    int id;
    // Every lookup failure breaks out of this labelled block, skipping the return, so control
    // reaches the exception code only when some view was not found.
    missingId: {
      // Ids are taken from com.selsatra.elfa.R or from this package's R, view by view. The layout
      // inflated at runtime must carry every one of them below rootView.
      id = com.selsatra.elfa.R.id.clFiles;
      // The found view is cast to the declared type; a view with the right id but another class
      // fails with a ClassCastException instead of the null path.
      ConstraintLayout clFiles = ViewBindings.findChildViewById(rootView, id);
      if (clFiles == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.imPartnerLink;
      ImageView imPartnerLink = ViewBindings.findChildViewById(rootView, id);
      if (imPartnerLink == null) {
        break missingId;
      }

      // Uses this package's R rather than the other one; which R a lookup uses changes only where
      // the id value comes from, not how it is searched.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view; it
      // searches inside that view for the toolbar's own children.
      CommonToolbarBinding binding_include = CommonToolbarBinding.bind(include);

      id = com.selsatra.elfa.R.id.includeInfo;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      // Same pattern as the toolbar include: the check comes first, then a nested bind scoped to
      // the found view.
      ViewEventsPartnerPublicInfoBinding binding_includeInfo = ViewEventsPartnerPublicInfoBinding.bind(includeInfo);

      id = com.selsatra.elfa.R.id.infoDescBlock;
      ConstraintLayout infoDescBlock = ViewBindings.findChildViewById(rootView, id);
      if (infoDescBlock == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class with this id passes, unlike the typed lookups.
      id = R.id.infoDescLine;
      View infoDescLine = ViewBindings.findChildViewById(rootView, id);
      if (infoDescLine == null) {
        break missingId;
      }

      id = R.id.infoDescTitle;
      TextView infoDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoDescTitle == null) {
        break missingId;
      }

      id = R.id.ivFilesArrow;
      ImageView ivFilesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilesArrow == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.ivPartnerLogo;
      ImageView ivPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerLogo == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.locationLine;
      View locationLine = ViewBindings.findChildViewById(rootView, id);
      if (locationLine == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.locationLineBlock;
      ConstraintLayout locationLineBlock = ViewBindings.findChildViewById(rootView, id);
      if (locationLineBlock == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.pdfView;
      ConstraintLayout pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.saleBlock;
      ConstraintLayout saleBlock = ViewBindings.findChildViewById(rootView, id);
      if (saleBlock == null) {
        break missingId;
      }

      id = R.id.saleLine;
      View saleLine = ViewBindings.findChildViewById(rootView, id);
      if (saleLine == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.saleLiner;
      LinearLayout saleLiner = ViewBindings.findChildViewById(rootView, id);
      if (saleLiner == null) {
        break missingId;
      }

      id = R.id.saleTitle;
      TextView saleTitle = ViewBindings.findChildViewById(rootView, id);
      if (saleTitle == null) {
        break missingId;
      }

      // The swipe container is looked up like the others, by id under rootView, and is not assumed
      // to be the root.
      id = com.selsatra.elfa.R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvFilesCount;
      TextView tvFilesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesCount == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvFilesTitle;
      TextView tvFilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesTitle == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvFilesTitle2;
      TextView tvFilesTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesTitle2 == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvLinkBlock;
      ConstraintLayout tvLinkBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkBlock == null) {
        break missingId;
      }

      // Needs the library view class; a plain TextView with this id would pass the lookup but fail
      // the cast.
      id = com.selsatra.elfa.R.id.tvPartnerDesc;
      HtmlTextView tvPartnerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerDesc == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvPartnerLocation;
      TextView tvPartnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerLocation == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds is every local non-null and the return reached.
      id = com.selsatra.elfa.R.id.vLineFilesBig1;
      View vLineFilesBig1 = ViewBindings.findChildViewById(rootView, id);
      if (vLineFilesBig1 == null) {
        break missingId;
      }

      // Casting rootView makes a non-ConstraintLayout root fail here with a ClassCastException,
      // after all child lookups have succeeded.
      return new ActivityEventsPartnerPublicBinding((ConstraintLayout) rootView, clFiles,
          imPartnerLink, binding_include, binding_includeInfo, infoDescBlock, infoDescLine,
          infoDescTitle, ivFilesArrow, ivPartnerLogo, locationImage, locationLine, locationLineBlock,
          locationTitle, pdfView, saleBlock, saleLine, saleLiner, saleTitle, swipe, tvFilesCount,
          tvFilesTitle, tvFilesTitle2, tvLink, tvLinkBlock, tvPartnerDesc, tvPartnerLocation, vLine,
          vLineFilesBig1);
    }
    // id still holds the value set just before the failed lookup. For example, if tvLink were
    // absent, id is com.selsatra.elfa.R.id.tvLink and the name comes back in the package:id/tvLink
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message names the missing view, so the failure
    // points to the layout rather than to later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
