/*
 * Wires ActivityCommonSelect's ivAction1 view to searchViewViewClicked with a ButterKnife
 * debouncing click listener, and unbind undoes that.
 */
package me.fenveto.core_selsatra.kotlin.common.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

public class ActivityCommonSelect_ViewBinding implements Unbinder {
  private ActivityCommonSelect target;

  private View viewIvAction1;

  public ActivityCommonSelect_ViewBinding(ActivityCommonSelect target, View source) {
    this.target = target;

    // Throws when the layout lacks ivAction1; the text names the handler in that error.
    View view = Utils.findRequiredView(source, R.id.ivAction1, "method 'searchViewViewClicked'");
    viewIvAction1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchViewViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the view's hold on the activity, which the listener captured.
    viewIvAction1.setOnClickListener(null);
    viewIvAction1 = null;
  }
}
