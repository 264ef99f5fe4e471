/*
 * Wraps a layout whose FrameLayout root holds one MaterialButton, exposed as btnMain. bind finds
 * the button by id under the given root. If it is absent, bind throws a NullPointerException
 * carrying the id's resource name.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import me.fenveto.core_selsatra.R;

/** View binding of the layout named by its class (bind only: the screens inflate it through their own layouts). */
public final class ViewCommonButtonMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnMain;

  private ViewCommonButtonMainBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnMain) {
    this.rootView = rootView;
    this.btnMain = btnMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonButtonMainBinding bind(@NonNull View rootView) {
    int id;
    // With a single view, the labeled block only routes a failed lookup to the shared throw below.
    missingId: {
      id = R.id.btnMain;
      MaterialButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new ViewCommonButtonMainBinding((FrameLayout) rootView, btnMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
