package me.fenveto.core_selsatra.kotlin.other.data_other

import com.google.android.material.textfield.TextInputEditText
import com.selsatra.module.utils._extensions.addError
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException

/** The newest versions first; the screen shows the first one. */
fun ServiceOther.whatNewDialog(version: String): Single<List<ModelWhatNewDialog>> =
    api.whatNewDialog(version).checkErrorB(rxBus, false).map { it.body() ?: listOf() }

/** The web page [url] as the server signs it for the signed-in user. */
fun ServiceOther.webViewUrl(url: String): Single<String> =
    api.webViewUrl(url).checkErrorB(rxBus, false).map { it.body()!!.get("url").asString }

/** True when the server refused the e-mail or password: its reasons are shown on the fields. */
fun ServiceOther.validate(login: TextInputEditText, passw: TextInputEditText): Single<Boolean> =
    api.validate(login.text.toString(), passw.text.toString())
        .observeOn(AndroidSchedulers.mainThread())
        .map { response ->
            if (response.isSuccessful) return@map false
            val errors = response.errorBody()?.string()?.let { JSONObject(it).optJSONObject("errors") } ?: throw HttpException(response)
            login.addError(errors.optString("email").ifEmpty { null })
            passw.addError(errors.optString("password").ifEmpty { null })
            true
        }

fun ServiceOther.getRegistrationFields(): Single<List<ModelMemberUpdateLine1>> =
    api.getRegistrationFields().checkErrorB(rxBus).map { it.body() ?: listOf() }

fun ServiceOther.registration(model: JSONObject): Single<*> =
    api.registration(model.toString().toRequestBody("application/json".toMediaType())).serverMessage(rxBus)
