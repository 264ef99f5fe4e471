package com.selsatra.errorsUtils

import org.json.JSONObject
import retrofit2.HttpException

object ErrorsUtils {

    /**
     * The text to show for an error: the "message" of a server error body ({"message": "..."}),
     * else the error's own message. The body is read without being consumed.
     */
    @JvmStatic
    fun getError(throwable: Throwable): String {
        if (throwable is HttpException) {
            val body = throwable.response()?.errorBody()?.source()?.peek()?.readUtf8()
            runCatching { JSONObject(body!!).getString("message") }.getOrNull()?.let { return it }
        }
        return throwable.message ?: throwable.toString()
    }
}

fun Throwable.getErrorMessage(): String = ErrorsUtils.getError(this)
