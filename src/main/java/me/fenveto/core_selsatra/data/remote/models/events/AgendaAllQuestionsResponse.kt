package me.fenveto.core_selsatra.data.remote.models.events

import com.google.gson.annotations.SerializedName

/** A question asked in a session, with its up-votes. */
class AgendaAllQuestionsResponse(
    @SerializedName("session_question_answer_id") var sessionQuestionAnswerId: String = "",
    @SerializedName("upvote") var upvote: String = "",
    @SerializedName("session_question_count") var sessionQuestionCount: String = "",
    @SerializedName("session_id") var sessionId: String = "",
    @SerializedName("session_question_answer_text") var sessionQuestionAnswerText: String = ""
)
