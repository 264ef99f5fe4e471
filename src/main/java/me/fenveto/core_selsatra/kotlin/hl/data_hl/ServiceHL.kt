/*
 * Builds the community API calls on a Retrofit pointed at HL_CONNECT_HIGHER_LOGIC, whose OkHttp
 * client adds the token stored for that connection; getSso alone uses the injected Retrofit as it
 * is, without that client. login writes the token into the first ModelHlTokenList row and replaces
 * the stored ModelUserHL, and loginSso fetches credentials first, then passes them to login. Until
 * login stores a token matching the current connection, requests go out without the header.
 * Community calls and getViewDiscussion save what they return so presenters can read it later;
 * discussion and reply lists come back unsaved.
 */
package me.fenveto.core_selsatra.kotlin.hl.data_hl

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.gen_models.clearTable
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelHlToken
import me.fenveto.core_selsatra.kotlin.hl.base.HL_CONNECT_HIGHER_LOGIC
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The community service: its own base URL (HL_CONNECT_HIGHER_LOGIC, set from the menu item) and its
 * own token, kept per connection in ModelHlTokenList and sent as HLAuthToken.
 */
@AutoInjectAppComponent
class ServiceHL(private val retrofit: Retrofit) {

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Fills rxBus from the app component; it has to happen before any request, since every call
     * here hands rxBus to its error check.
     */
    init {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Built once on first use, but the interceptor looks up the token on each request, so a token
     * saved by login applies to later calls without rebuilding the client.
     */
    private val client by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { token()?.let { header("HLAuthToken", it) } }.build())
        }.build()
    }

    /**
     * A getter, so each use builds Retrofit again with the current HL_CONNECT_HIGHER_LOGIC;
     * changing the connection takes effect on the next call.
     */
    private val api: ApiHL get() = retrofit.newBuilder().baseUrl(HL_CONNECT_HIGHER_LOGIC).client(client).build().create(ApiHL::class.java)

    /**
     * Takes the first token whose hlKey contains the current base URL from the first stored list;
     * null when no list is stored or no key matches, and then the interceptor adds no header.
     */
    private fun token() = ModelHlTokenList.getModel()?.tokenHLList?.firstOrNull { it.hlKey.contains(HL_CONNECT_HIGHER_LOGIC) }?.token

    /** Stores the token of this connection (other connections' tokens stay) and the signed-in user. */
    fun login(username: String, password: String): Single<ModelUserHL> =
        api.login(JsonObject().apply { addProperty("Username", username); addProperty("Password", password) }).checkErrorB(rxBus, false).map {
            // Reuses the stored list, or starts a new one of type HL.
            val model = ModelHlTokenList.getModel() ?: ModelHlTokenList("HL")
            // Drops tokens of this connection before adding the new one, so logging in again
            // replaces rather than duplicates: stored keys for A and B, login on B leaves A plus
            // the new B. A missing body or Token field throws here and the Single fails.
            model.tokenHLList = model.tokenHLList.filter { token -> !token.hlKey.contains(HL_CONNECT_HIGHER_LOGIC) } +
                    ModelHlToken(HL_CONNECT_HIGHER_LOGIC, it.body()!!.get("Token").asString)
            model.createOrUpdate()
            // Clears the table first so only this user stays, then maps the same response body to
            // ModelUserHL.
            Gson().fromJson(it.body(), ModelUserHL::class.java).apply { ModelUserHL.clearTable(); createOrUpdate() }
        }

    /** Signs in with the member's community credentials, which the app's server keeps. */
    fun loginSso(): Single<ModelUserHL> =
        retrofit.create(ApiHL::class.java).getSso().checkErrorB(rxBus, false).flatMap { login(it.body()!!.username, it.body()!!.password) }

    /**
     * Page size is fixed at 20. The returned communities are saved so community, isMemberOf and
     * canJoin can read them; an empty body gives an empty list.
     */
    fun getCommunities(search: String, page: Int): Single<List<ModelCommunity>> =
        api.getCommunities(search, page, 20).checkErrorA(rxBus).map { it.body().orEmpty().apply { createOrUpdate() } }

    /**
     * The returned community is saved, so membership checks read its new state.
     */
    fun joinCommunity(communityKey: String): Single<ModelCommunity> =
        api.joinCommunity(communityKey).checkErrorB(rxBus, false).map { it.body()!!.apply { createOrUpdate() } }

    fun leaveCommunity(communityKey: String): Single<ModelCommunity> =
        api.leaveCommunity(communityKey).checkErrorB(rxBus, false).map { it.body()!!.apply { createOrUpdate() } }

    /**
     * Not saved, unlike communities; an empty body gives an empty list.
     */
    fun getDiscussions(discussionKey: String, search: String, page: Int): Single<List<ModelDiscussion>> =
        api.getDiscussions(discussionKey, search, page, 20).checkErrorB(rxBus, false).map { it.body().orEmpty() }

    fun getViewDiscussion(threadKey: String, discussionKey: String): Single<ModelDiscussionView> =
        api.getViewDiscussion(threadKey, discussionKey).checkErrorB(rxBus).map { it.body()!!.apply { createOrUpdate() } }

    fun getReplies(threadKey: String, page: Int): Single<List<ModelDiscussionReply>> =
        api.getReplies(threadKey, page, 20).checkErrorB(rxBus, false).map { it.body().orEmpty() }

    /** Fails with HttpException 403 when the user may not post there. */
    fun addReply(threadKey: String, discussionKey: String, postKey: String, text: String): Single<ModelDiscussionReply> =
        api.addReply(threadKey, JsonObject().apply { addProperty("DiscussionKey", discussionKey); addProperty("ParentPostKey", postKey); addProperty("Body", text) })
            .checkErrorB(rxBus, false).map { it.body()!! }

    fun addDiscussion(communityKey: String, subject: String, body: String): Single<ModelDiscussion> =
        api.addDiscussion(communityKey, JsonObject().apply { addProperty("Subject", subject); addProperty("Body", body) }).checkErrorB(rxBus, false).map { it.body()!! }
}
