package me.fenveto.core_selsatra.kotlin._interfaces;

import com.selsatra.module.utils._base.RxBus;

import me.fenveto.core_selsatra.base.BasePresenter;
import me.fenveto.core_selsatra.data.DataManager;

/**
 * A screen that shows one model by its id: getModel(true) shows the stored copy first, then the
 * server's. BaseActivity/BaseFragment call getModel(true) on each start and supply dm, pr, rb and
 * showLoading. Declared in Java so that Kotlin reads getModelId() also as modelId.
 */
public interface ModelByIdBaseOnStart<T> {

    String getModelId();

    String getThreadMenuId();

    void onUpdateView(T model, boolean isDb);

    void getModel(boolean db);

    default void getModel() {
        getModel(true);
    }

    /** 1 nothing stored yet (loading), 2 the request failed, 3 done. */
    void showLoading(int state);

    DataManager getDm();

    BasePresenter<?> getPr();

    RxBus getRb();
}
