/*
 * Binds ActivitySignUpOne's e-mail and password fields and its main button. Each text change in a
 * field calls the matching target method, and a click on the button calls onViewClicked. The
 * watchers are kept in fields so unbind can remove exactly those instances, after which all
 * references are cleared. Binding must happen after the layout is set, and unbind may run only
 * once.
 */
package me.fenveto.core_selsatra.kotlin.other.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.fenveto.core_selsatra.R;

public class ActivitySignUpOne_ViewBinding implements Unbinder {
  private ActivitySignUpOne target;

  private View viewEtUserName;

  private TextWatcher viewEtUserNameTextWatcher;

  private View viewEtPassword;

  private TextWatcher viewEtPasswordTextWatcher;

  private View viewBtnMain;

  @UiThread
  public ActivitySignUpOne_ViewBinding(ActivitySignUpOne target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySignUpOne_ViewBinding(final ActivitySignUpOne target, View source) {
    this.target = target;

    View view;
    // The cast to TextView below requires etUserName to be a TextView or a subclass. Otherwise
    // binding fails with a ClassCastException.
    view = Utils.findRequiredView(source, R.id.etUserName, "method 'onTextChangedEmail'");
    viewEtUserName = view;
    // Only onTextChanged forwards, while the before and after callbacks stay empty, so the target
    // runs once per change and receives no arguments.
    viewEtUserNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedEmail();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtUserNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.etPassword, "method 'onTextChangedPassword'");
    viewEtPassword = view;
    viewEtPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChangedPassword();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnMain, "method 'onViewClicked'");
    viewBtnMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the login and restore bindings, this click passes no view to onViewClicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the views, so a repeated unbind throws here rather than hitting the
    // already nulled watcher and view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((TextView) viewEtUserName).removeTextChangedListener(viewEtUserNameTextWatcher);
    viewEtUserNameTextWatcher = null;
    viewEtUserName = null;
    ((TextView) viewEtPassword).removeTextChangedListener(viewEtPasswordTextWatcher);
    viewEtPasswordTextWatcher = null;
    viewEtPassword = null;
    viewBtnMain.setOnClickListener(null);
    viewBtnMain = null;
  }
}
