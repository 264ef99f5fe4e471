/*
 * Picker results arrive on the RxBus. subscribeSelect either asks the view for a group name, whose
 * answer comes back through createChatGroup, or creates the direct chat at once. Both paths go
 * through create, which shows progress and runs the request. It then opens the chat on success, or
 * hides progress and posts an error.
 */
package me.fenveto.core_selsatra.kotlin.chat.ui

import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroup
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError

/** New chats: the members picked for the chat tab's "+" give a direct chat (one) or a named group chat (more). */
@InjectViewState
@AutoInjectAppComponent
class PresenterChatTab : BasePresenterKt<ViewChatTab>() {

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() {}

    @SubscribeRxBus
    fun subscribeSelect() = RxBusSubscribe(RxBusModelSelectCommon::class.java) {
        // Only picks made for the chat list ("chat-type" "list") count; picks from other pickers
        // and empty picks are ignored.
        if (it.params["chat-type"] != "list" || it.ids.isEmpty()) return@RxBusSubscribe
        // With more than one member, no request is sent yet: the view first asks for the group's
        // name.
        if (it.ids.size > 1) return@RxBusSubscribe viewState.createChatGroup(it.ids)
        val userId = it.ids.first()
        create(mDataManager.chat.createChatDirect(userId)) { chat -> viewState.openChatDirect(chat.id, userId, chat.dialogName) }
    }

    fun createChatGroup(name: String, ids: ArrayList<String>) =
        create(mDataManager.chat.createChatGroup(name, ids)) { chat -> viewState.openChatGroup(chat.id, ids, chat.dialogName) }

    /** The view hides the progress once it opens the chat. */
    private fun create(request: Single<ModelChatGroup>, open: (ModelChatGroup) -> Unit) {
        viewState.stateProgressBar(true)
        // On error, progress is hidden here and the throwable is posted as RxBusShowMessageError
        // for the screen in front to show.
        addToUndisposable(request.compose(ThreadSchedulers.singleSchedulers()).subscribe(open) { viewState.stateProgressBar(false); mRxBus.post(RxBusShowMessageError(it)) })
    }
}
