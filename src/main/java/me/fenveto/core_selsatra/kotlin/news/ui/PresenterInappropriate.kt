/*
 * Sends a report that a piece of content is inappropriate. The content id and type are fixed at
 * construction, and report passes them with the user's text to dataManager.common.inappropriate.
 * The progress bar is hidden on both outcomes. Success calls the view's success, while a failure
 * posts the error on rxBus for display.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers

import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError

@InjectViewState
@AutoInjectAppComponent
class PresenterInappropriate(
        private val contentId: String,
        private val type: Int) : BasePresenterKt<ViewAppropriateView>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Nothing is loaded on attach; work starts only when report is called.
     */
    override fun onViewAttach() { }

    fun report(inappropriateText: String) {
        viewState.stateProgressBar(true)
        // The subscription is kept through addToUndisposable and switched onto the threads set by
        // ThreadSchedulers.singleSchedulers.
        addToUndisposable(dataManager.common.inappropriate(type, contentId, inappropriateText)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({
                    viewState.stateProgressBar(false)
                    viewState.success()
                }, {
                    viewState.stateProgressBar(false)
                    rxBus.post(RxBusShowMessageError(it))
                })
        )
    }
}
