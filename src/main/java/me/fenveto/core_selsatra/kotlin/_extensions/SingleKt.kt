package me.fenveto.core_selsatra.kotlin._extensions

import com.selsatra.errorsUtils.ErrorsUtils
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import retrofit2.HttpException
import retrofit2.Response

/**
 * A server answer other than 2xx fails the Single with HttpException(response), whose body
 * ErrorsUtils and the callers read, and, unless [showError] is false, its "message" is posted on
 * [rxBus] as RxBusShowMessageError.
 */
fun <T> Single<Response<T>>.checkErrorB(rxBus: RxBus, showError: Boolean = true): Single<Response<T>> = map { response ->
    if (!response.isSuccessful) throw HttpException(response).also { if (showError) rxBus.post(RxBusShowMessageError(ErrorsUtils.getError(it))) }
    response
}

/** checkErrorB for list pages: every failure is shown. */
fun <T> Single<Response<T>>.checkErrorA(rxBus: RxBus): Single<Response<T>> = checkErrorB(rxBus)
