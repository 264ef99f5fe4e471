package me.fenveto.core_selsatra.kotlin.members.data_members

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenMapper
import org.json.JSONObject

/**
 * A note the signed-in user keeps about a member (user); noteUpdated is when it was last changed.
 */
@Entity
@Db(version = 167)
class ModelNote(
    @GenArg
    @SerializedName("id")
    var id: String = "",
    @SerializedName("note_text")
    var noteText: String = "",
    @SerializedName("note_updated")
    var noteUpdated: String = "",
    @Ignore
    @SerializedName("user")
    var user: ModelNoteUser = ModelNoteUser()
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        // A note is sent with its member under "user"; a note of a removed member comes with user
        // null, which becomes an empty member so the row still shows.
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject {
            if (jsonObject.optJSONObject("user") == null) jsonObject.put("user", JSONObject())
            return jsonObject
        }
    }
}
