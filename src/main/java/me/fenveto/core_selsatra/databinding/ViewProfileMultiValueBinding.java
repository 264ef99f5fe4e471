/*
 * Binds the view_profile_multi_value layout and exposes the same five children as
 * ViewProfileExpandedBinding: an arrow image, a divider view, section and title labels, and an
 * HTML description view. The inflate overloads produce the root and delegate to bind, and bind can
 * also be called on a root inflated elsewhere. bind resolves the five IDs one after another, so
 * the constructor only ever receives non-null views and the public fields stay non-null afterward.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class ViewProfileMultiValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View line;

  @NonNull
  public final TextView textSection;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final HtmlTextView tvDescription;

  private ViewProfileMultiValueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull View line, @NonNull TextView textSection, @NonNull TextView textTitle,
      @NonNull HtmlTextView tvDescription) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.line = line;
    this.textSection = textSection;
    this.textTitle = textTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileMultiValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileMultiValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters without adding the
    // view yet; addView is called only when attachToParent is true, and it fails if parent is
    // null.
    View root = inflater.inflate(R.layout.view_profile_multi_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileMultiValueBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of the labeled block before the constructor runs, leaving id
    // set to the missing view; if only tvDescription is absent, all four earlier lookups succeed
    // and the message names tvDescription.
    missingId: {
      id = com.selsatra.elfa.R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.textSection;
      TextView textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.tvDescription;
      HtmlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root element type throws
      // ClassCastException.
      return new ViewProfileMultiValueBinding((ConstraintLayout) rootView, arrow, line, textSection,
          textTitle, tvDescription);
    }
    // The numeric id is converted to its resource name so that the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
