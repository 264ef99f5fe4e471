package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.GenExIs

/**
 * A poll: its question, whether the user voted, whether results are shown, how many answers
 * must be picked (requireAnswerOption) and whether a custom answer is allowed.
 */
@Entity
class ModelAgendaPoll(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("date")
    var date: String = "",
    @SerializedName("text")
    var text: String = "",
    @GenExIs
    @SerializedName("vote")
    var vote: String = "",
    @GenExIs
    @SerializedName("display")
    var display: String = "",
    @SerializedName("require_answer_option")
    var requireAnswerOption: String = "",
    @SerializedName("allow_custom_answer")
    var allowCustomAnswer: String = "",
    @Ignore
    @SerializedName("polls_answers")
    var pollsAnswers: List<ModelAgendaPollAnswer> = listOf()
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
