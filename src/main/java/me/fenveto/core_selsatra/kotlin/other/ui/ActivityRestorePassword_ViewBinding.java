/*
 * Butter Knife binding for ActivityRestorePassword: it wires the main button's clicks to the
 * target's onViewClicked, passing the clicked view. unbind removes the listener and releases the
 * references.
 */
package me.fenveto.core_selsatra.kotlin.other.ui;


import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

public class ActivityRestorePassword_ViewBinding implements Unbinder {
  private ActivityRestorePassword target;

  private View viewBtnMain;

  @UiThread
  public ActivityRestorePassword_ViewBinding(ActivityRestorePassword target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRestorePassword_ViewBinding(final ActivityRestorePassword target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnMain, "method 'onViewClicked'");
    viewBtnMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnMain.setOnClickListener(null);
    viewBtnMain = null;
  }
}
