package me.fenveto.core_selsatra.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the layout named by its class (bind only: the screens inflate it through their own layouts). */
public final class ViewEventsPartnerPublicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewEventsPartnerPublicInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventsPartnerPublicInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewEventsPartnerPublicInfoBinding((LinearLayout) rootView);
  }
}
