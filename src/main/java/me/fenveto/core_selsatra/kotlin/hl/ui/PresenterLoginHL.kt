/*
 * Runs both sign-ins, typed credentials and SSO, through one routine that switches the matching
 * progress bar and reports success or errorResponse to the view. A RxBusUpdateLoginHL event on the
 * bus makes the view update its login state.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelUserHL
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.hl.base.RxBusUpdateLoginHL

@InjectViewState
@AutoInjectAppComponent
class PresenterLoginHL : BasePresenterKt<ViewLoginHL>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    /**
     * Uses the form's stateProgressBar; loginSso passes stateProgressBarSso so the other spinner
     * turns.
     */
    fun login(username: String, password: String) = signIn(dataManager.hl.login(username, password), viewState::stateProgressBar)

    /** Signs in with the credentials the app's server keeps for the member. */
    fun loginSso() = signIn(dataManager.hl.loginSso(), viewState::stateProgressBarSso)

    /** Any failure (a wrong password included) marks the form. */
    private fun signIn(request: Single<ModelUserHL>, progress: (Boolean) -> Unit) {
        // progress(false) in doFinally runs on success, on error and on dispose.
        progress(true)
        addToUndisposable(request.compose(ThreadSchedulers.singleSchedulers())
            .doFinally { progress(false) }
            .subscribe({ viewState.success() }, { viewState.errorResponse() }))
    }

    @SubscribeRxBus
    fun subscribeUpdateLogin() = RxBusSubscribe(RxBusUpdateLoginHL::class.java) { viewState.updateLogin() }
}
