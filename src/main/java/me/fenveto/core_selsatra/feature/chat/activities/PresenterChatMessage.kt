/*
 * Loads a chat and its messages for ViewChatMessage, and sends messages, attaches files and leaves
 * groups. In loadChat, getChat decides whether the chat is a group, which chooses the Realm model
 * and mapper used for every later page. The cached list shows first, and then page 1 from the
 * server replaces it. Every message on a page gets its deep-link item fetched before the page
 * reaches the view. Each request goes through subscribeView, which applies the thread schedulers,
 * hands the subscription to addToUndisposable, and on error hides the progress bar and posts an
 * error event on the bus.
 */
package me.fenveto.core_selsatra.feature.chat.activities

import android.graphics.BitmapFactory
import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.images.Images
import com.selsatra.module.utils._base.RxBusSubscribe
import com.selsatra.module.utils._base.ThreadSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmList
import java.io.File
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.data.local.mappers.chat.ChatMessageListResponseToChatMessageDirectList
import me.fenveto.core_selsatra.data.local.mappers.chat.ChatMessageListResponseToChatMessageGroupList
import me.fenveto.core_selsatra.data.local.mappers.chat.MessageLinkAgendaResponseToMessageLinkAgenda
import me.fenveto.core_selsatra.data.local.mappers.chat.MessageLinkEventResponseToMessageLinkEvent
import me.fenveto.core_selsatra.data.local.mappers.chat.MessageLinkForumResponseToMessageLinkForum
import me.fenveto.core_selsatra.data.local.mappers.chat.MessageLinkNewsResponseToMessageLinkNews
import me.fenveto.core_selsatra.data.local.mappers.chat.MessageLinkPollResponseToMessageLinkPoll
import me.fenveto.core_selsatra.data.local.models.chat.Message
import me.fenveto.core_selsatra.data.local.models.chat.MessageDirect
import me.fenveto.core_selsatra.data.local.models.chat.MessageGroup
import me.fenveto.core_selsatra.data.local.models.chat.MessagesDialogDirect
import me.fenveto.core_selsatra.data.local.models.chat.MessagesDialogGroup
import me.fenveto.core_selsatra.data.remote.models.chat.ChatMessageListResponse
import me.fenveto.core_selsatra.kotlin._base.BasePresenterKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._utils.HelperUtils
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatAction
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatDirectActionUpdate
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatGroupActionLeave
import me.fenveto.core_selsatra.kotlin.chat.base.RxBusChatGroupActionUpdate
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError

/**
 * The chat [chatId]: its messages, cached in Realm (page 1) while the server answers, with the items
 * shared into it fetched for their cards; a new message of the listener reloads them.
 */
@InjectViewState
@AutoInjectAppComponent
class PresenterChatMessage(val chatId: String) : BasePresenterKt<ViewChatMessage>() {

    /**
     * isGroup is set in loadChat from the chat type. Until then toMessages maps pages as direct
     * messages.
     */
    private var isGroup = false

    /** The path of the file picked to go with the next message. */
    var attachment: String? = null

    override fun inject() { StaticVariable.STATIC_APP_COMPONENT.inject(this) }

    override fun onViewAttach() = loadChat()

    /**
     * An error changes nothing in the view except hiding the progress bar, so a failed send keeps
     * both the attachment and the text.
     */
    private fun <T> Single<T>.subscribeView(onSuccess: (T) -> Unit) = addToUndisposable(compose(ThreadSchedulers.singleSchedulers<T>())
        .subscribe(onSuccess) { viewState.stateProgressBar(false); mRxBus.post(RxBusShowMessageError(it)) })

    private fun loadChat() {
        viewState.stateProgressBar(true)
        mDataManager.chat.getChat(chatId).subscribeView { chat ->
            isGroup = chat.type == "group"
            viewState.setChat(chat)
            // use closes the Realm instance, so the cached list is copied out of Realm before it
            // goes to the view. With no cached dialog, the list starts empty.
            viewState.setAdapterItems(Realm.getDefaultInstance().use { realm ->
                if (isGroup) realm.where(MessagesDialogGroup::class.java).equalTo("chatId", chatId).findFirst()?.messagesGroup?.let { realm.copyFromRealm(it) }
                else realm.where(MessagesDialogDirect::class.java).equalTo("chatId", chatId).findFirst()?.messagesDirect?.let { realm.copyFromRealm(it) }
            } ?: listOf())
            // Page 1 is requested only after the chat type is known, so toMessages picks the
            // matching mapper.
            updateListPage(1)
        }
    }

    /** Page [page] of the messages, newest first; page 1 replaces the list and the cache and marks the chat read. */
    fun updateListPage(page: Int) {
        // For example, on page 2 the response is mapped to messages, each message gets its link
        // loaded, and the view appends the result without touching the cache.
        mDataManager.chat.getMessages(chatId, page).map { toMessages(it) }
            .flatMap { messages -> Observable.fromIterable(messages).flatMapCompletable { loadLink(it) }.toSingleDefault(messages) }
            .subscribeView { messages ->
                viewState.stateProgressBar(false)
                // Pages after the first are only appended to the view, so the cache holds page 1
                // alone.
                if (page > 1) return@subscribeView viewState.addAdapterItems(messages)
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // The cast holds because toMessages built a RealmList of the matching
                        // subtype for the same isGroup.
                        @Suppress("UNCHECKED_CAST")
                        if (isGroup) it.copyToRealmOrUpdate(MessagesDialogGroup(chatId, messages as RealmList<MessageGroup>))
                        else it.copyToRealmOrUpdate(MessagesDialogDirect(chatId, messages as RealmList<MessageDirect>))
                    }
                }
                viewState.setAdapterItems(messages)
                // The chat is marked read only after page 1 is shown, and the result of that call
                // is used only to report errors.
                mDataManager.chat.readChat(chatId).subscribeView { }
            }
    }

    private fun toMessages(response: ChatMessageListResponse): RealmList<out Message> =
        if (isGroup) ChatMessageListResponseToChatMessageGroupList(chatId).transform(response)
        else ChatMessageListResponseToChatMessageDirectList(chatId).transform(response)

    /** A message that is a deep link to a news item, poll, forum post, event or session gets that item for its card. */
    private fun loadLink(message: Message): Completable {
        // Only the whole trimmed message text is treated as a link.
        val uri = Uri.parse(message.text.trim())
        val id = uri.lastPathSegment
        // A text whose scheme is not the app's deep-link key, or that has no last path segment,
        // completes at once and gets no card.
        if (uri.scheme != HelperUtils.getDeeplinkingKey(mContext) || id == null) return Completable.complete()
        val chat = mDataManager.chat
        // The authority picks the item kind and the last path segment is its id, so authority poll
        // with last segment 42 fetches poll 42. For thread links the menu id comes from the
        // thread_menu_id query parameter, or is empty when that is absent. Each fetch stores the
        // mapped item on the message itself. Any fetch error completes quietly and leaves that
        // card unset.
        return when (uri.authority) {
            "thread" -> uri.getQueryParameter("thread_menu_id").orEmpty().let { menuId ->
                chat.getLinkNews(menuId, id).map { message.mMessageLinkNews = MessageLinkNewsResponseToMessageLinkNews(chatId, menuId).transform(it) }
            }
            "poll" -> chat.getLinkPoll(id).map { message.mMessageLinkPoll = MessageLinkPollResponseToMessageLinkPoll(chatId).transform(it) }
            "forum" -> chat.getLinkForum(id).map { message.mMessageLinkForum = MessageLinkForumResponseToMessageLinkForum(chatId).transform(it) }
            "event" -> chat.getLinkEvent(id).map { message.mMessageLinkEvent = MessageLinkEventResponseToMessageLinkEvent(chatId).transform(it) }
            "event-agenda" -> chat.getLinkAgenda(id).map { message.mMessageLinkAgenda = MessageLinkAgendaResponseToMessageLinkAgenda(chatId).transform(it) }
            else -> return Completable.complete()
        }.ignoreElement().onErrorComplete()
    }

    /** Sends [text] with the picked file, if any; nothing is sent without either. */
    fun sendMessage(text: String) {
        // The attachment is read once, so the check and the upload use the same value.
        val file = attachment
        if (text.isEmpty() && file == null) return
        // With a file, its multipart file and thumbnail parts are built, with the decoded
        // lib_file_other drawable passed along, and sent with the text. Without a file, an empty
        // list is sent.
        viewState.stateProgressBar(true)
        (file?.let { path ->
            Images.getMultipartBodyFile(mContext, path, BitmapFactory.decodeResource(mContext.resources, R.drawable.lib_file_other)).map { listOf(it.file, it.thumb) }
        } ?: Single.just(listOf())).flatMap { mDataManager.chat.sendMessage(chatId, text, it) }.subscribeView {
            // The attachment is cleared, the input emptied and page 1 reloaded only after the send
            // succeeds.
            attach(null)
            viewState.messageSent()
            updateListPage(1)
        }
    }

    fun attach(path: String?) {
        // The view gets only the file name, so /storage/docs/report.pdf shows as report.pdf.
        attachment = path
        viewState.setAttachment(path?.let { File(it).name })
    }

    fun leaveChat() {
        viewState.stateProgressBar(true)
        mDataManager.chat.leaveChat(chatId).subscribeView {
            // Other screens learn of the leave through the bus. toInt throws NumberFormatException
            // when the chat id is not numeric.
            mRxBus.post(RxBusChatGroupActionLeave(chatId.toInt()))
            viewState.close()
        }
    }

    /** Another member's message in this chat, from the chat listener. */
    @SubscribeRxBus
    fun subscribeChatUpdate() = RxBusSubscribe(RxBusChatAction::class.java) {
        // Only direct or group update events for this chat id reload page 1, and every other chat
        // action is ignored here.
        if (it.model.id == chatId && (it is RxBusChatDirectActionUpdate || it is RxBusChatGroupActionUpdate)) updateListPage(1)
    }
}
