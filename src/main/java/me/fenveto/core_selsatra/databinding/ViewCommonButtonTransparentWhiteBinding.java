/*
 * Ties the outlined white button layout to one typed field, btnTrWhite, under a FrameLayout root.
 * inflate creates the view tree and hands the root to bind, which finds the button by id or
 * throws. A returned binding therefore always holds a non-null button.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import me.fenveto.core_selsatra.R;

/**
 * Binding for view_common_button_transparent_white (the outlined white button, e.g. the member QR
 * card's save button).
 */
public final class ViewCommonButtonTransparentWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnTrWhite;

  private ViewCommonButtonTransparentWhiteBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnTrWhite) {
    this.rootView = rootView;
    this.btnTrWhite = btnTrWhite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonButtonTransparentWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. addView below attaches it only when attachToParent is true, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.view_common_button_transparent_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonButtonTransparentWhiteBinding bind(@NonNull View rootView) {
    // There is only one view to find, so a plain null check replaces the labeled block that the
    // larger bindings use.
    int id = R.id.btnTrWhite;
    MaterialButton btnTrWhite = ViewBindings.findChildViewById(rootView, id);
    if (btnTrWhite == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a FrameLayout.
    return new ViewCommonButtonTransparentWhiteBinding((FrameLayout) rootView, btnTrWhite);
  }
}
