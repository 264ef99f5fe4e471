/*
 * Room entity and Gson model of a post's author. Gson fills the four server fields, while
 * foreignUid and uid stay empty until assigned after parsing.
 */
package me.fenveto.core_selsatra.kotlin.forum.data_forum

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The author of a forum post.
 */
@Entity
class ModelPostUser(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("visible_username")
    var visibleUsername: String = "",
    @SerializedName("second_profile_row")
    var secondProfileRow: String = ""
) {

    var foreignUid: String = ""
    /**
     * Primary key; it starts empty, like foreignUid.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
