package me.fenveto.core_selsatra.kotlin.settings.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import com.selsatra.timber.Timber
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.InitLogout
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember

/** The settings menu of the signed-in [user]: location visibility, logging out and deleting the account. */
@InjectViewState
@AutoInjectAppComponent
class PresenterSettingsMenu(val user: ModelMember) : BasePresenterKt<ViewSettingsMenu>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() {}

    fun disableStatusLocation() = withProgress(mDataManager.settings.disableStatusLocation()) {}

    /** The session ends on this device and the welcome screen opens. */
    fun logout() {
        InitLogout.run()
        viewState.openWelcomeActivity()
    }

    /** After the server deleted the account, the session ends as on logout. */
    fun deleteAccount() = withProgress(mDataManager.settings.deleteAccount()) { logout() }

    private fun <T : Any> withProgress(single: Single<T>, onSuccess: (T) -> Unit) {
        viewState.stateRefreshingView(true)
        addToUndisposable(single
            .compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe(onSuccess, { Timber.e(it) }))
    }
}
