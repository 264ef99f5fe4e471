package me.fenveto.core_selsatra.kotlin.other.data_other

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.errorsUtils.ErrorsUtils
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import retrofit2.Response

/** Sign-in and sign-up; their screens show a failure themselves, by the server's message. */
@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiOther::class)
class ServiceOther(val api: ApiOther) {

    @Inject lateinit var rxBus: RxBus

    init {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    /** Stores the session (user id, token, login) that every later request carries. */
    fun login(login: String, password: String): Single<String> = api.login(login, password).serverMessage(rxBus).map { response ->
        val body = response.body()!!
        ModelCacheSecurity.updateLogin(body.get("user_id").asString, body.get("token").asString, login)
        ModelCacheSecurity.userId
    }

    fun restorePassword(email: String): Single<*> = api.restorePassword(email).serverMessage(rxBus)

    fun updateLocation(lat: String, long: String): Single<*> = api.updateLocation(lat, long).checkErrorB(rxBus, false)
}

/** A failed answer becomes an error whose message is the server's text (not shown on the bus). */
internal fun <T> Single<Response<T>>.serverMessage(rxBus: RxBus): Single<Response<T>> =
    checkErrorB(rxBus, false).onErrorResumeNext { Single.error(Exception(ErrorsUtils.getError(it), it)) }
