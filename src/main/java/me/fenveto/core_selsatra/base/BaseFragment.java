package me.fenveto.core_selsatra.base;

import android.content.Intent;
import android.os.Bundle;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.selsatra.module.utils._base.BaseRxBusRoot;
import com.selsatra.module.utils._base.RxBus;

import me.fenveto.core_selsatra.data.DataManager;
import me.fenveto.core_selsatra.kotlin._base.Navigator;
import me.fenveto.core_selsatra.kotlin._base.StaticVariable;
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdBaseOnStart;

/**
 * Base of every fragment: the app's buses and data manager, the navigator, the presenter that
 * attached to it, results handed to onResult, and the model of a ModelByIdBaseOnStart fragment
 * loaded on each start.
 */
public abstract class BaseFragment extends MvpAppCompatFragment {

    public final Navigator mNavigator = new Navigator();

    BasePresenter<?> presenter;

    private boolean inResult;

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

    /** Loading state of a ModelByIdBaseOnStart fragment: 1 loading, 2 failed, 3 done. */
    public void showLoading(int state) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = BasePresenter.injectedIn(this, BaseFragment.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this instanceof ModelByIdBaseOnStart) ((ModelByIdBaseOnStart<?>) this).getModel(true);
    }

    /** onResult may hand a result it does not take back to super.onActivityResult: that ends here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || inResult) return;
        inResult = true;
        try {
            onResult(requestCode, resultCode, data);
        } finally {
            inResult = false;
        }
    }
}
