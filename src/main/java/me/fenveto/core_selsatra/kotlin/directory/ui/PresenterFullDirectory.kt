/*
 * Loads one directory entry by id for the full-entry screen. The progress bar is shown and the
 * request runs; the entry then goes to the view, or any error goes to the app bus as a message
 * instead. Every call goes through viewState, so a view attached later still receives the calls in
 * the same order.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ModelDirectory

@InjectViewState
@AutoInjectAppComponent
class PresenterFullDirectory : BasePresenterKt<ViewFullDirectory>() {

    /** The entry as last shown. */
    private var directory: ModelDirectory? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    fun setDirectory(model: ModelDirectory) {
        directory = model
    }

    /**
     * doFinally runs after either outcome, so the bar is hidden after a success and after an error
     * alike.
     */
    fun getModel(directoryId: String) {
        viewState.stateProgressBar(true)
        val disposable = mDataManager.directory.getDirectory(directoryId)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally { viewState.stateProgressBar(false) }
                .subscribe({ viewState.onUpdateView(it) }, { mRxBus.post(RxBusShowMessageError(it)) })
        addToUndisposable(disposable)
    }
}
