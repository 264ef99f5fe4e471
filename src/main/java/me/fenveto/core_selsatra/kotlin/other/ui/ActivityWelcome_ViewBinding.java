/*
 * Connects the welcome activity's login and Selsatra X buttons to its onBtnLogin and
 * onBtnSelsatraX handlers, and undoes that on unbind. The constructor looks up each view in the
 * given root, keeps it in a field and sets a debouncing click listener. Unbind may run once: it
 * clears the target, the listeners and the view fields.
 */
package me.fenveto.core_selsatra.kotlin.other.ui;


import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

public class ActivityWelcome_ViewBinding implements Unbinder {
  private ActivityWelcome target;

  private View viewBtnLogin;

  private View viewBtnSelsatraX;

  @UiThread
  public ActivityWelcome_ViewBinding(ActivityWelcome target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWelcome_ViewBinding(final ActivityWelcome target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such id; the string names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onBtnLogin'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelsatraX, "method 'onBtnSelsatraX'");
    viewBtnSelsatraX = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSelsatraX();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnSelsatraX.setOnClickListener(null);
    viewBtnSelsatraX = null;
  }
}
