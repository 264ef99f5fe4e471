package me.fenveto.core_selsatra.data.remote

import io.reactivex.Single
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkPollResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ApiCommonOld {

    /** A poll by id (the news item that holds it; `pollText` is the poll's question). */
    @GET("api/polls/{id}")
    fun getPollView(@Path("id") pollId: Int): Single<Response<MessageLinkPollResponse>>
}
