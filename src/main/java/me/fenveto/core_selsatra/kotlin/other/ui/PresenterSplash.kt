/*
 * Runs the startup checks behind the splash screen and tells the view whether a usable user
 * session exists. When a view attaches, three settings requests run one after another; only after
 * all succeed does the presenter decide on a session. With no stored authorisation the view gets
 * checkUser(false) at once. Otherwise a user fetch decides true or false. Any failure in the
 * settings chain only posts an error on the bus, so checkUser is never called in that case.
 */
package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.clearTable
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity

@InjectViewState
@AutoInjectAppComponent
class PresenterSplash : BasePresenterKt<ViewSplash>() {

    /**
     * Dependencies such as dataManager and mRxBus come from the static app component.
     */
    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {
        updateSettings()
    }

    private fun updateSettings() {
        // Each flatMap ignores the value before it and only orders the calls. A failure in any
        // step goes straight to the error handler below.
        addToUndisposable(dataManager.common.bannerUrl
                .flatMap { dataManager.analytics.analyticsUrl }
                .flatMap { dataManager.config.getConfig() }
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({ _ ->
                    if (ModelCacheSecurity.isAuthorised()) {
                        updateUser { viewState.checkUser(it) }
                    }
                    else
                        viewState.checkUser(false)
                }, { mRxBus.post(RxBusShowMessageError(it)) }))
    }

    /**
     * A successful fetch reports true. On failure, the check below decides whether the session is
     * reset.
     */
    private fun updateUser(listener: (Boolean) -> Unit) {
        addToUndisposable(mDataManager.members.getUser()
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({
                    listener(true)
                }, {
                    // A 401 with a stored login is left alone; otherwise the session is reset, keeping the analytics token
                    if (!it.toString().contains("401") || ModelCacheSecurity.login.isEmpty()) {
                        listener(false)
                        // The analytics token is read before clearTable and written back after it,
                        // so it outlives the reset.
                        val clientCredantional = ModelCacheSecurity.tokenAnalytics
                        ModelCacheSecurity.clearTable()
                        ModelCacheSecurity.updateTokenAnalytics(clientCredantional)
                        mRxBus.post(RxBusShowMessageError(it))
                    }
                }))
    }
}
