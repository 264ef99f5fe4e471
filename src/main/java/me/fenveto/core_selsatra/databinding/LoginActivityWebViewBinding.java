/*
 * Binds the login_activity_web_view layout: a ConstraintLayout root with an included toolbar, a
 * loading TextView and a WebView. bind finds the include's view by id and wraps it in a
 * ToolbarOtherLoginBinding through that class's own bind. It then finds the other two views. The
 * first missing id ends in a NullPointerException naming it.
 */
package me.fenveto.core_selsatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.fenveto.core_selsatra.R;

public final class LoginActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included view, built by ToolbarOtherLoginBinding.bind, rather than a
   * plain view.
   */
  @NonNull
  public final ToolbarOtherLoginBinding include2;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final WebView webView;

  private LoginActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarOtherLoginBinding include2, @NonNull TextView tvLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.include2 = include2;
    this.tvLoading = tvLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Read from this module's R; the other two ids come from com.selsatra.elfa.R.
      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Runs before the other lookups, so anything thrown by the nested bind surfaces before a
      // missing tvLoading or webView could be reported.
      ToolbarOtherLoginBinding binding_include2 = ToolbarOtherLoginBinding.bind(include2);

      id = com.selsatra.elfa.R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = com.selsatra.elfa.R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new LoginActivityWebViewBinding((ConstraintLayout) rootView, binding_include2,
          tvLoading, webView);
    }
    // id is only ever set to ids checked in this method, so the message never names an id from
    // inside the include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
