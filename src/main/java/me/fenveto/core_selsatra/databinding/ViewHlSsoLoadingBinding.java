/*
 * Binds a LinearLayout root that holds one text view for a state message. bind finds tvTextState
 * among the root's children and throws a NullPointerException naming that id if it is absent.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

/** View binding of the layout named by its class (bind only: the screens inflate it through their own layouts). */
public final class ViewHlSsoLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextState;

  private ViewHlSsoLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextState) {
    this.rootView = rootView;
    this.tvTextState = tvTextState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHlSsoLoadingBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so the error path can name it.
    int id;
    missingId: {
      id = R.id.tvTextState;
      TextView tvTextState = ViewBindings.findChildViewById(rootView, id);
      if (tvTextState == null) {
        break missingId;
      }

      return new ViewHlSsoLoadingBinding((LinearLayout) rootView, tvTextState);
    }
    // A null lookup skips the return and breaks to this point with id still set to
    // R.id.tvTextState, which getResourceName turns into the package followed by :id/tvTextState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
