package me.fenveto.core_selsatra.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout named by its class (bind only: the screens inflate it through their own layouts). */
public final class ViewCommonLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewCommonLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewCommonLoadingBinding((FrameLayout) rootView);
  }
}
