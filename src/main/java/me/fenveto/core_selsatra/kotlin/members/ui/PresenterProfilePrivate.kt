/*
 * Presenter for the signed-in user's own profile screen. It passes an avatar pick request on to
 * the view, then uploads the chosen file and keeps the member the server returns. updateLogo
 * builds a multipart body from the path and sends it. It reports the outcome through the view
 * state and posts errors to the RxBus.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.images.Images
import com.selsatra.links.components.MimeTypes
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.members.data_members.updateLogo

@InjectViewState
@AutoInjectAppComponent
class PresenterProfilePrivate : BasePresenterKt<ViewProfilePrivate>() {

    /** The signed-in user as last shown (null until the first load, and during a full reload). */
    var user: ModelMember? = null

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() {}

    fun selectLogo() {
        viewState.selectLogo()
    }

    /** Uploads the picked image at [path] as the new avatar. */
    fun updateLogo(path: String) {
        // The spinner turns on before the file is read, and doFinally turns it off after success
        // or failure.
        viewState.stateRefreshingView(true)
        val disposable = Images.getMultipartBodyFile(mContext, path, MimeTypes.getIconUrlByExtensionBitmap(mContext, path))
                .flatMap { mDataManager.members.updateLogo(it) }
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally { viewState.stateRefreshingView(false) }
                .subscribe({
                    user = it
                    viewState.onUpdateLogo(it)
                }, {
                    // Failures go out as RxBusShowMessageError on the bus rather than to this
                    // view.
                    mRxBus.post(RxBusShowMessageError(it))
                })
        addToUndisposable(disposable)
    }
}
