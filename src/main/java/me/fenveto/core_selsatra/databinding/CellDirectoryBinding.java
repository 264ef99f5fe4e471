/*
 * Holds typed references to the views of the cell_directory layout so callers can reach them
 * without repeated id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up each child view by id in a fixed order and wraps the included sponsor view in its own
 * binding. It constructs an instance only once every lookup succeeds, and otherwise throws naming
 * the first missing id. Every field is final and set once in the private constructor.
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

public final class CellDirectoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view; bind assigns it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout block;

  @NonNull
  public final ImageView btnArrow;

  @NonNull
  public final ConstraintLayout clDataBlock;

  /**
   * Binding for the included sponsor layout, built from the view found under id iSponsoredBlock,
   * so the included layout's views are reached through this object.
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
   * A child LinearLayout whose id is root; it is a different view from the one getRoot returns.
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

  private CellDirectoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout block, @NonNull ImageView btnArrow,
      @NonNull ConstraintLayout clDataBlock, @NonNull ViewCommonListSponsorBinding iSponsoredBlock,
      @NonNull CardView imgDirectory, @NonNull ImageView imgDirectoryView,
      @NonNull FrameLayout layoutLocation, @NonNull LinearLayout root,
      @NonNull TextView tvDirectoryLocation, @NonNull TextView tvSubtitle,
      @NonNull TextView tvSubtitleSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.block = block;
    this.btnArrow = btnArrow;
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
   * Returns the top-level ConstraintLayout that bind received, which is also the object held in
   * block.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static CellDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params come from it, but attaches only when
   * attachToParent is true; parent must then be non-null, since addView is called on it.
   */
  @NonNull
  public static CellDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attachment under this method's
    // control while parent still supplies layout params.
    View root = inflater.inflate(R.layout.cell_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first id, in lookup order, that has no matching view;
   * a root that is not a ConstraintLayout fails the cast with a ClassCastException instead.
   */
  @NonNull
  public static CellDirectoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the error below, with id
    // still holding the lookup that failed.
    missingId: {
      ConstraintLayout block = (ConstraintLayout) rootView;

      // This id comes from the module's own R class, while the later ones come from
      // com.selsatra.elfa.R; both are plain ints looked up the same way.
      id = R.id.btnArrow;
      ImageView btnArrow = ViewBindings.findChildViewById(rootView, id);
      if (btnArrow == null) {
        break missingId;
      }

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
      // Reached only after the included view is found, so the nested bind always gets a non-null
      // view.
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

      // Reached only when every lookup above returned a view; the root is cast again for the
      // private rootView field.
      return new CellDirectoryBinding((ConstraintLayout) rootView, block, btnArrow, clDataBlock,
          binding_iSponsoredBlock, imgDirectory, imgDirectoryView, layoutLocation, root,
          tvDirectoryLocation, tvSubtitle, tvSubtitleSecond, tvTitle);
    }
    // id still holds the value set just before the failed check, so if tvSubtitle were missing the
    // message would name tvSubtitle's resource, not tvTitle's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
