package me.fenveto.core_selsatra.kotlin.common.data_common

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import org.koin.java.KoinJavaComponent
import me.fenveto.core_selsatra.kotlin._base.BaseSharedPreferences
import okhttp3.MultipartBody
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB

@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiCommon::class)
class ServiceCommon(val api: ApiCommon) {

    @Inject lateinit var rxBus: RxBus

    init {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    private var urlBanner = ""

    /** Asks where the banners are served (at start and after sign-in); getBanner reads from there. */
    val bannerUrl: Single<String>
        get() = api.getBannerUrl().checkErrorB(rxBus, false).map { response -> response.body()!!.get("url").asString.also { urlBanner = it } }

    /** The banners of a [place] (e.g. "event_general") for the item [id]; none before bannerUrl answered. */
    fun getBanner(place: String, id: String): Single<List<ModelBanner>> =
        if (urlBanner.isEmpty()) Single.just(listOf())
        else api.getBanner(urlBanner, place, id).checkErrorB(rxBus, false).map { it.body() ?: listOf() }

    /** Blocks the member [userId]; once the server agrees, BaseSharedPreferences.memberIsBan tells so. */
    fun addUserBlock(userId: String): Single<*> = api.addUserBlock(userId).checkErrorB(rxBus, false).map { setMemberBan(userId, true) }

    fun deleteUserBlock(userId: String): Single<*> = api.deleteUserBlock(userId).checkErrorB(rxBus, false).map { setMemberBan(userId, false) }

    private fun setMemberBan(userId: String, ban: Boolean) =
        KoinJavaComponent.get<BaseSharedPreferences>(BaseSharedPreferences::class.java).setMemberBan(userId, ban)
    /** Reports the content [contentId] of [type] (1 post, 2 post reply, 3 chat message) with the reason [text]. */
    fun inappropriate(type: Int, contentId: String, text: String) = api.inappropriate(type, contentId, text).checkErrorB(rxBus, false)

    /** Uploads [file] with its [thumb]; gives the file's address. */
    fun uploadFileUrl(file: MultipartBody.Part, thumb: MultipartBody.Part): Single<String> =
        api.uploadFile(file, thumb).checkErrorB(rxBus, false).map { it.body()!!.get("url").asString }
}
