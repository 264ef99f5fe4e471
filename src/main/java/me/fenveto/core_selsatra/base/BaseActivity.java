package me.fenveto.core_selsatra.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.pranavpandey.android.dynamic.toasts.DynamicToast;
import com.selsatra.module.utils._base.BaseRxBusRoot;
import com.selsatra.module.utils._base.RxBus;
import com.selsatra.module.utils._extensions.Keyboard;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.fenveto.core_selsatra.data.DataManager;
import me.fenveto.core_selsatra.kotlin._base.Navigator;
import me.fenveto.core_selsatra.kotlin._base.StaticVariable;
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdBaseOnStart;
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessage;
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError;

/**
 * Base of every screen: the app's buses and data manager, the navigator, the presenter that
 * attached to it, the messages posted on the bus (shown while the screen is in front), results
 * handed to onResult, and the model of a ModelByIdBaseOnStart screen loaded on each start.
 */
public abstract class BaseActivity extends MvpAppCompatActivity {

    public final Navigator mNavigator = new Navigator();

    BasePresenter<?> presenter;

    private boolean inResult;

    private Disposable messages;

    public BasePresenter<?> getPresenter() {
        return presenter;
    }

    public DataManager getDataManager() {
        return StaticVariable.STATIC_APP_COMPONENT.dataManager();
    }

    public RxBus getRxBus() {
        return StaticVariable.STATIC_APP_COMPONENT.rxBus();
    }

    public BaseRxBusRoot getRxBusRoot() {
        return StaticVariable.STATIC_APP_COMPONENT.rxBusRoot();
    }

    public Context getContext() {
        return this;
    }

    /** A touch outside the focused field hides the keyboard. */
    public boolean isHideKeyboard() {
        return true;
    }

    /** The result of a screen started for a result, when it returned data. */
    public void onResult(int requestCode, int resultCode, Intent data) {
    }

    public DataManager getDm() {
        return getDataManager();
    }

    public BasePresenter<?> getPr() {
        return presenter;
    }

    public RxBus getRb() {
        return getRxBus();
    }

    /** Loading state of a ModelByIdBaseOnStart screen: 1 loading, 2 failed, 3 done. */
    public void showLoading(int state) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = BasePresenter.injectedIn(this, BaseActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this instanceof ModelByIdBaseOnStart) ((ModelByIdBaseOnStart<?>) this).getModel(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        messages = getRxBus().filteredFlowable(RxBusShowMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    String text = message.getText(this);
                    (message instanceof RxBusShowMessageError ? DynamicToast.makeError(this, text) : DynamicToast.make(this, text)).show();
                });
    }

    @Override
    protected void onPause() {
        messages.dispose();
        super.onPause();
    }

    /** onResult may hand a result it does not take back to super.onActivityResult: that ends here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || inResult) return;
        inResult = true;
        try {
            onResult(requestCode, resultCode, data);
        } finally {
            inResult = false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View focus = getCurrentFocus();
        if (event.getAction() == MotionEvent.ACTION_DOWN && focus instanceof EditText && isHideKeyboard()) {
            Rect rect = new Rect();
            focus.getGlobalVisibleRect(rect);
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                Keyboard.INSTANCE.hideKeyboard(focus);
                focus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
