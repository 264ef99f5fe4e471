package me.fenveto.core_selsatra.kotlin.news.data_news

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenMapper
import org.json.JSONObject

/**
 * An item of an RSS feed (podcast episode): date is in seconds, upload the audio file.
 */
@Entity
@Db(version = 167)
class ModelPodcast(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @GenArg
    @SerializedName("feed_id")
    var feedId: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("date")
    var date: String = "",
    @SerializedName("picture")
    var picture: String = "",
    @SerializedName("link")
    var link: String = "",
    @Ignore
    @SerializedName("upload")
    var upload: ModelPodcastUpload = ModelPodcastUpload()
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        // An object field the server sends as an empty array (no value) is dropped, so the model keeps
        // its empty default.
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject {
            listOf("upload").forEach { if (jsonObject.optJSONArray(it) != null) jsonObject.remove(it) }
            return jsonObject
        }
    }
}
