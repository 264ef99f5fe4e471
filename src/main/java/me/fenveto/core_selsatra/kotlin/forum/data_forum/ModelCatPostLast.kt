/*
 * Maps JSON keys onto fields with @SerializedName and stores them as a Room entity; user and
 * category are @Ignore, so Room leaves them out of this row.
 */
package me.fenveto.core_selsatra.kotlin.forum.data_forum

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The last active post of a forum category; created is in milliseconds.
 */
@Entity
class ModelCatPostLast(
    @SerializedName("forum_id")
    var forumId: String = "",
    @SerializedName("forum_text")
    var forumText: String = "",
    @SerializedName("created")
    var created: String = "",
    @Ignore
    @SerializedName("user")
    var user: ModelCatPostLastUser = ModelCatPostLastUser(),
    @Ignore
    @SerializedName("category")
    var category: ModelCatPostLastCategory = ModelCatPostLastCategory()
) {

    /**
     * foreignUid and uid are not constructor parameters, so every instance starts with both empty
     * until code sets them.
     */
    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
