package me.fenveto.core_selsatra.kotlin.common.ui

import android.graphics.Bitmap
import com.arellomobile.mvp.InjectViewState
import com.bumptech.glide.Glide
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShareSave

/** The group chats to share the [shareType] item [shareModelId] (or [shareMessage]) to, page by page. */
@InjectViewState
@AutoInjectAppComponent
class PresenterShareGroupList(val shareType: String, val shareModelId: String, val shareMessage: String?) : BasePresenterKt<ViewShareGroupList>() {

    override fun inject() {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    override fun onViewAttach() = updateList()

    @SubscribeRxBus
    fun subscribeSave() = RxBusSubscribe(RxBusShareSave::class.java) { viewState.onClickSave() }

    fun updateList() = updateListPage(1)

    fun updateListPage(page: Int) {
        viewState.stateRefreshingView(true)
        addToUndisposable(dataManager.chat.getDialogs("group", page).compose(ThreadSchedulers.singleSchedulers())
            .doFinally { viewState.stateRefreshingView(false) }
            .subscribe({ if (page == 1) viewState.setAdapterItems(it) else viewState.addAdapterItems(it) }, {}))
    }

    /** Sends [text] to the groups [ids]; [callback] gets null once all got it, else the error. */
    fun sendShare(text: String, ids: List<String>, callback: (String?) -> Unit) =
        send(this, ids.map { dataManager.chat.sendMessage(it, text) }, callback)

    /** The picture of a group, from its address [photo]. */
    fun generateGroupImage(photo: String, callback: (Bitmap?) -> Unit) =
        addToUndisposable(Single.fromCallable { Glide.with(mContext).asBitmap().load(photo).submit().get() }
            .compose(ThreadSchedulers.singleSchedulers()).subscribe({ callback(it) }, { callback(null) }))
}

/** Runs the [sends] of a share one after another (none for an empty selection); [callback] gets null or the error. */
fun send(presenter: BasePresenterKt<*>, sends: List<Single<*>>, callback: (String?) -> Unit) {
    if (sends.isEmpty()) return
    presenter.addToUndisposable(Single.concat(sends).toList().compose(ThreadSchedulers.singleSchedulers())
        .subscribe({ callback(null) }, { callback(com.selsatra.errorsUtils.ErrorsUtils.getError(it)) }))
}
