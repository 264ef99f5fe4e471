package me.fenveto.core_selsatra.kotlin.other.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.InitLogout
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError

@AutoInjectAppComponent
@InjectViewState
class PresenterLoginDeepLink : BasePresenterKt<ViewLoginDeepLink>() {

    /**
     * Starts the deep-link sign-in as soon as the view attaches, with no credentials passed.
     */
    override fun onViewAttach() {
        loginDeepLink()
    }

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Fetches the user, then the banner URL. success() follows only when both complete. Otherwise
     * the link's session ends, error() is shown and the error is posted to the bus.
     */
    private fun loginDeepLink() {
        mDataManager.members.let { userInteractor ->
            userInteractor.getUser()
                    .flatMap { mDataManager.common.bannerUrl }
                    .compose(ThreadSchedulers.singleSchedulers())
                    .subscribe({ viewState.success() }, { error ->
                        InitLogout.run()
                        viewState.error()
                        rxBus.post(RxBusShowMessageError(error))
                    }).also { addToUndisposable(it) }
        }
    }
}
