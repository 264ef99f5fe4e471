/*
 * Wraps the settings endpoints of ApiSettings. Each method passes the call through checkErrorA or
 * checkErrorB with the injected rxBus and, for list answers, turns a missing body into an empty
 * list. rxBus is injected from StaticVariable.STATIC_APP_COMPONENT in init, so that component must
 * exist before an instance is created. Paged calls ask for 20 items a page.
 */
package me.fenveto.core_selsatra.kotlin.settings.data_settings

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorA
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberShort
import me.fenveto.core_selsatra.kotlin.other.data_other.ModelWhatNewDialog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiSettings::class)
class ServiceSettings(private val api: ApiSettings) {

    @Inject
    lateinit var rxBus: RxBus

    init {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /**
     * Hands back the Single as checkErrorB returns it; the response body is not read.
     */
    fun changePassword(password: String) = api.changePassword(password).checkErrorB(rxBus)

    fun getMembersBlocked(): Single<List<ModelMemberShort>> = api.getMembersBlocked().checkErrorA(rxBus).map { it.body() ?: listOf() }

    fun getPushSettings(): Single<List<ModelPushSetting>> = api.getPushSettings().checkErrorA(rxBus).map { it.body() ?: listOf() }

    /**
     * Sends the whole list of settings and returns the list the server answers with, or an empty
     * list when there is no body.
     */
    fun updatePushSettings(settings: List<ModelPushSetting>): Single<List<ModelPushSetting>> =
        api.updatePushSettings(settings).checkErrorB(rxBus).map { it.body() ?: listOf() }

    fun getWhatNew(page: Int): Single<List<ModelWhatNewDialog>> = api.getWhatNew(page, 20).checkErrorA(rxBus).map { it.body() ?: listOf() }

    /**
     * Saves the profile fields in [json]; the answer (with [expand]) is not read, the caller loads the
     * profile again. The profile screen shows a failure itself, so it is posted only when [showError].
     */
    fun saveModelUserMeUpdate(json: JSONObject, expand: String?, showError: Boolean = false) =
        api.updateUserMe(json.toString().toRequestBody("application/json".toMediaType()), expand).checkErrorB(rxBus, showError)

    /** Others no longer find the signed-in user by location. */
    fun disableStatusLocation() = saveModelUserMeUpdate(JSONObject().put("hide_location", "1"), null, true)

    fun getSource(source: String, page: Int): Single<List<Map<String, String>>> = api.getSource(source, page, 20).checkErrorA(rxBus).map { it.body().orEmpty() }

    fun deleteAccount() = api.deleteAccount().checkErrorB(rxBus)
}
