/*
 * Signs a user in for ViewLogin, then loads that user and the banner URL, and reports progress and
 * the outcome to the view. Each call to login starts a new chain and registers its disposable
 * through addToUndisposable. The progress bar is switched on before the request and off again
 * whether it succeeds or fails.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.errorsUtils.getErrorMessage
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageInfo

@AutoInjectAppComponent
@InjectViewState
class PresenterLogin : BasePresenterKt<ViewLogin>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {

    }

    fun login(login: String, passw: String){
        viewState.stateProgressBar(true)
        // Each flatMap starts only after the step before it succeeds, and it ignores that step's
        // value. A failure at any step skips the remaining steps and goes straight to the error
        // branch.
        mDataManager.other.login(login, passw)
                .flatMap { mDataManager.members.getUser() }
                .flatMap { mDataManager.common.bannerUrl }
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({
                    viewState.stateProgressBar(false)
                    viewState.success()
                }, {
                    val errorMessage = it.getErrorMessage()
                    viewState.stateProgressBar(false)
                    // A message such as "awaiting approval" also posts an info message on the bus,
                    // and the view still gets showError. A null message counts as no match.
                    if (it.message?.contains("approval") == true)
                        rxBus.post(RxBusShowMessageInfo(context.resources.getString(R.string.other_login_approval)))
                    viewState.showError(errorMessage)
                }).also { addToUndisposable(it) }
    }
}
