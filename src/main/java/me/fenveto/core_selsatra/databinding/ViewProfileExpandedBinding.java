/*
 * Wraps the view tree inflated from the view_profile_expanded layout and exposes its arrow image,
 * divider view, section and title labels and HTML description view as typed final fields. Both
 * inflate overloads end in bind, and callers can also pass an already inflated root to bind
 * directly. bind looks up each child by ID in a fixed order and calls the private constructor only
 * after all five are found, so every public field is non-null for the life of the binding.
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

public final class ViewProfileExpandedBinding implements ViewBinding {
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

  private ViewProfileExpandedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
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
  public static ViewProfileExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the parent only supplies layout parameters and
    // the view is added on the next lines; if attachToParent is true and parent is null, the call
    // fails at addView.
    View root = inflater.inflate(R.layout.view_profile_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileExpandedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup skip the constructor and jump to the error path
    // with id still set to the view that was not found; for example, if arrow and line resolve but
    // textSection does not, the message names textSection.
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewProfileExpandedBinding((ConstraintLayout) rootView, arrow, line, textSection,
          textTitle, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
