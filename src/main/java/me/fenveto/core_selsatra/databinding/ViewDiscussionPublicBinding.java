/*
 * Holds typed references to the views of a discussion entry: a reply button, the author's round
 * icon, name, company and time, and the entry's category, info line, subject, HTML text and a
 * divider. bind looks up each view by its resource id among the children of the given root. It
 * stops at the first view that is absent and throws. If every view is found, it passes all of them
 * to the private constructor, so a binding object exists only when all of its views do. getRoot
 * hands back the root the caller passed in, cast to ConstraintLayout.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;
import mehdi.sakout.fancybuttons.FancyButton;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import me.fenveto.core_selsatra.R;

/** View binding of the layout named by its class (bind only: the screens inflate it through their own layouts). */
public final class ViewDiscussionPublicBinding implements ViewBinding {
  /**
   * This is the view passed to bind. A root of any class other than ConstraintLayout fails the
   * cast in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FancyButton btnButtonReply;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final TextView tvDiscussionCat;

  @NonNull
  public final TextView tvDiscussionInfo;

  @NonNull
  public final TextView tvDiscussionSubject;

  /**
   * The field is typed as HtmlTextView, so the layout must declare that class under this id, or
   * the assignment in bind fails its cast.
   */
  @NonNull
  public final HtmlTextView tvDiscussionText;

  @NonNull
  public final TextView tvUserCompany;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTime;

  @NonNull
  public final View vLine2;

  /**
   * The constructor is private, so bind is the only way to create a binding, and that keeps every
   * public field non-null.
   */
  private ViewDiscussionPublicBinding(@NonNull ConstraintLayout rootView, @NonNull FancyButton btnButtonReply, @NonNull CircleImageView ivUserIcon, @NonNull TextView tvDiscussionCat, @NonNull TextView tvDiscussionInfo, @NonNull TextView tvDiscussionSubject, @NonNull HtmlTextView tvDiscussionText, @NonNull TextView tvUserCompany, @NonNull TextView tvUserName, @NonNull TextView tvUserTime, @NonNull View vLine2) {
    this.rootView = rootView;
    this.btnButtonReply = btnButtonReply;
    this.ivUserIcon = ivUserIcon;
    this.tvDiscussionCat = tvDiscussionCat;
    this.tvDiscussionInfo = tvDiscussionInfo;
    this.tvDiscussionSubject = tvDiscussionSubject;
    this.tvDiscussionText = tvDiscussionText;
    this.tvUserCompany = tvUserCompany;
    this.tvUserName = tvUserName;
    this.tvUserTime = tvUserTime;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscussionPublicBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup returned null.
    int id;
    // Each lookup below breaks out of this block on null, so reaching the return means all ten
    // views were found.
    missingId: {
      id = R.id.btnButtonReply;
      // ViewBindings.findChildViewById searches the root's children and not the root itself, so a
      // match on the root's own id does not count.
      FancyButton btnButtonReply = ViewBindings.findChildViewById(rootView, id);
      if (btnButtonReply == null) {
        break missingId;
      }

      id = R.id.ivUserIcon;
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.tvDiscussionCat;
      TextView tvDiscussionCat = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionCat == null) {
        break missingId;
      }

      id = R.id.tvDiscussionInfo;
      TextView tvDiscussionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionInfo == null) {
        break missingId;
      }

      id = R.id.tvDiscussionSubject;
      TextView tvDiscussionSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionSubject == null) {
        break missingId;
      }

      id = R.id.tvDiscussionText;
      HtmlTextView tvDiscussionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionText == null) {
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

      id = R.id.tvUserTime;
      TextView tvUserTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTime == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The views go to the constructor in the same order as its parameters, with the root cast to
      // ConstraintLayout.
      return new ViewDiscussionPublicBinding((ConstraintLayout) rootView, btnButtonReply, ivUserIcon, tvDiscussionCat, tvDiscussionInfo, tvDiscussionSubject, tvDiscussionText, tvUserCompany, tvUserName, tvUserTime, vLine2);
    }
    // The lookups run in a fixed order, so the first absent view is the one reported. For example,
    // if tvUserTime is the first lookup to fail, getResourceName gives the package followed by
    // :id/tvUserTime, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
