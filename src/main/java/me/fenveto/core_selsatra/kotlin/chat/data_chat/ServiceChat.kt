/*
 * Wraps ApiChat for the chat screens: every call passes through checkErrorA or checkErrorB with
 * the injected rxBus. Most calls then unwrap the body, so callers get the model instead of the
 * Response. readChat, leaveChat and listenChats keep the Response. sendMessage turns its text into
 * a text/plain part before the call.
 */
package me.fenveto.core_selsatra.kotlin.chat.data_chat

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.data.remote.models.chat.ChatListenResponse
import me.fenveto.core_selsatra.data.remote.models.chat.ChatMessageListResponse
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiChat::class)
class ServiceChat(private val api: ApiChat) {

    @Inject
    lateinit var rxBus: RxBus

    init {
        // Every method passes rxBus along, so without this injection each would throw on the
        // uninitialised lateinit field.
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * The only call that uses checkErrorA. A missing body gives an empty list rather than an
     * error.
     */
    fun getDialogs(type: String, page: Int, search: String? = null): Single<List<ModelChatGroup>> =
        api.getDialogs(type, page, search).checkErrorA(rxBus).map { it.body() ?: listOf() }

    /**
     * With body()!!, a successful answer that has no body fails the Single with a
     * NullPointerException. The same holds for each method below that unwraps with !!.
     */
    fun getChat(id: String): Single<ModelChatGroup> = api.getChat(id).checkErrorB(rxBus, false).map { it.body()!! }

    /**
     * Type "direct", with userId as the only member and no name sent.
     */
    fun createChatDirect(userId: String): Single<ModelChatGroup> = api.createChat("direct", listOf(userId), null).checkErrorB(rxBus, false).map { it.body()!! }

    /**
     * Type "group"; Retrofit sends each of userIds as a repeated user_ids[] field.
     */
    fun createChatGroup(name: String, userIds: List<String>): Single<ModelChatGroup> =
        api.createChat("group", userIds, name).checkErrorB(rxBus, false).map { it.body()!! }

    fun getMessages(chatId: String, page: Int): Single<ChatMessageListResponse> = api.getMessages(chatId, page).checkErrorB(rxBus, false).map { it.body()!! }

    /** Sends [text] to the chat [chatId] with the file parts (Images.getMultipartBodyFile) of [files]. */
    fun sendMessage(chatId: String, text: String, files: List<MultipartBody.Part> = listOf()): Single<ChatMessageListResponse.Items> =
        api.sendMessage(chatId, text.toRequestBody("text/plain".toMediaType()), files).checkErrorB(rxBus, false).map { it.body()!! }

    /**
     * Keeps the Response, since its body is Void.
     */
    fun readChat(chatId: String): Single<Response<Void>> = api.readChat(chatId).checkErrorB(rxBus, false)

    fun leaveChat(chatId: String): Single<Response<Void>> = api.leaveChat(chatId).checkErrorB(rxBus, false)

    /**
     * The argument order is swapped: this method takes threadMenuId first, while
     * ApiChat.getLinkNews takes the id first.
     */
    fun getLinkNews(threadMenuId: String, id: String) = api.getLinkNews(id, threadMenuId).checkErrorB(rxBus, false).map { it.body()!! }

    fun getLinkPoll(id: String) = api.getLinkPoll(id).checkErrorB(rxBus, false).map { it.body()!! }

    fun getLinkForum(id: String) = api.getLinkForum(id).checkErrorB(rxBus, false).map { it.body()!! }

    fun getLinkEvent(id: String) = api.getLinkEvent(id).checkErrorB(rxBus, false).map { it.body()!! }

    fun getLinkAgenda(id: String) = api.getLinkAgenda(id).checkErrorB(rxBus, false).map { it.body()!! }

    /** The listener's call: an answer other than 2xx (304 when nothing changed in time) fails quietly, so it asks again. */
    fun listenChats(etag: String?, date: String?, url: String): Single<Response<ChatListenResponse>> =
        api.listenChats(etag, date, url).checkErrorB(rxBus, false)
}
