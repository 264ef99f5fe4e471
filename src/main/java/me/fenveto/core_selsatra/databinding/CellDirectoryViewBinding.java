/*
 * Gives typed access to the views of the cell_directory_view layout, which matches the directory
 * cell binding except that it has no arrow button. Both inflate overloads inflate the layout and
 * hand the result to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * resolves each child in a fixed order, wraps the included sponsor view in its own binding, and
 * builds the instance only if all lookups succeed. A missing child makes it throw with that
 * child's resource name.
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

import me.fenveto.core_selsatra.R;

public final class CellDirectoryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout block;

  @NonNull
  public final ConstraintLayout clDataBlock;

  /**
   * Nested binding over the included sponsor layout, created in bind from the view with id
   * iSponsoredBlock.
   */
  @NonNull
  public final ViewCommonListSponsorBinding iSponsoredBlock;

  @NonNull
  public final CardView imgDirectory;

  @NonNull
  public final ImageView imgDirectoryView;

  @NonNull
  public final FrameLayout layoutLocation;

  /**
   * A child LinearLayout with id root, distinct from the view getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDirectoryLocation;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitleSecond;

  @NonNull
  public final TextView tvTitle;

  private CellDirectoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout block, @NonNull ConstraintLayout clDataBlock,
      @NonNull ViewCommonListSponsorBinding iSponsoredBlock, @NonNull CardView imgDirectory,
      @NonNull ImageView imgDirectoryView, @NonNull FrameLayout layoutLocation,
      @NonNull LinearLayout root, @NonNull TextView tvDirectoryLocation,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleSecond,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.block = block;
    this.clDataBlock = clDataBlock;
    this.iSponsoredBlock = iSponsoredBlock;
    this.imgDirectory = imgDirectory;
    this.imgDirectoryView = imgDirectoryView;
    this.layoutLocation = layoutLocation;
    this.root = root;
    this.tvDirectoryLocation = tvDirectoryLocation;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleSecond = tvSubtitleSecond;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view bind was given, the same object as block.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the root then has no parent-derived layout params
   * and is not attached.
   */
  @NonNull
  public static CellDirectoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static CellDirectoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout params while the
    // attach step stays conditional below.
    View root = inflater.inflate(R.layout.cell_directory_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten children in a fixed order and reports only the first one missing; the root must
   * be a ConstraintLayout or the cast fails.
   */
  @NonNull
  public static CellDirectoryViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and reaches the error lines below.
    missingId: {
      ConstraintLayout block = (ConstraintLayout) rootView;

      // Unlike the directory cell binding, there is no arrow lookup, so clDataBlock is the first
      // id checked.
      id = com.selsatra.elfa.R.id.clDataBlock;
      ConstraintLayout clDataBlock = ViewBindings.findChildViewById(rootView, id);
      if (clDataBlock == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.iSponsoredBlock;
      View iSponsoredBlock = ViewBindings.findChildViewById(rootView, id);
      if (iSponsoredBlock == null) {
        break missingId;
      }
      // The included view is non-null here, so the nested bind receives a real view to bind its
      // own children from.
      ViewCommonListSponsorBinding binding_iSponsoredBlock = ViewCommonListSponsorBinding.bind(iSponsoredBlock);

      id = com.selsatra.elfa.R.id.imgDirectory;
      CardView imgDirectory = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectory == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.imgDirectoryView;
      ImageView imgDirectoryView = ViewBindings.findChildViewById(rootView, id);
      if (imgDirectoryView == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.layoutLocation;
      FrameLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvDirectoryLocation;
      TextView tvDirectoryLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectoryLocation == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvSubtitleSecond;
      TextView tvSubtitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleSecond == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup above returned null.
      return new CellDirectoryViewBinding((ConstraintLayout) rootView, block, clDataBlock,
          binding_iSponsoredBlock, imgDirectory, imgDirectoryView, layoutLocation, root,
          tvDirectoryLocation, tvSubtitle, tvSubtitleSecond, tvTitle);
    }
    // id holds whichever lookup failed last, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
