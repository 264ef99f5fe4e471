/*
 * Drives the password-restore screen. restorePassword shows the progress bar and asks the data
 * layer to restore the password for the given email, running on the schedulers from
 * ThreadSchedulers. It then calls success on the view, or shows the error's message.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.errorsUtils.getErrorMessage
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable

@InjectViewState
@AutoInjectAppComponent
class PresenterRestorePassword : BasePresenterKt<ViewRestorePassword>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }
    override fun onViewAttach() { }

    fun restorePassword(email: String) {
        viewState.stateProgressBar(true)
        // doFinally runs after success, error or disposal, so the progress bar is hidden whatever
        // the outcome.
        val disposable = mDataManager.other.restorePassword(email)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally { viewState.stateProgressBar(false)}
                .subscribe(
                        { viewState.success() },
                        { viewState.showError(it.getErrorMessage())},
                )
        addToUndisposable(disposable)
    }

}
