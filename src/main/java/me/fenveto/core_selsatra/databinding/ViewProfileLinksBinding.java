/*
 * Binds the view_profile_links layout: a ConstraintLayout root that holds a LinearLayout
 * container, a section text label and a view named view3. The inflate overloads create the tree
 * unattached, add it to the parent only on request, and pass it to bind. bind resolves the three
 * children in order and builds the binding only when all of them exist.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class ViewProfileLinksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textSection;

  @NonNull
  public final View view3;

  private ViewProfileLinksBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView textSection, @NonNull View view3) {
    this.rootView = rootView;
    this.container = container;
    this.textSection = textSection;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout parameters and addView below does
    // the attaching; true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_profile_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileLinksBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups run in the order container, textSection, view3, and the first null exits the block
    // with id naming that view; if container exists but textSection does not, the message names
    // textSection and view3 is never looked up.
    missingId: {
      id = com.selsatra.elfa.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.textSection;
      TextView textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ViewProfileLinksBinding((ConstraintLayout) rootView, container, textSection,
          view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
