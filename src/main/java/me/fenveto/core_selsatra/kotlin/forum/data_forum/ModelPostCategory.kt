/*
 * Room entity and Gson model of a post's category. Gson fills the three server fields; foreignUid
 * and uid stay empty until set after parsing.
 */
package me.fenveto.core_selsatra.kotlin.forum.data_forum

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The category of a forum post.
 */
@Entity
class ModelPostCategory(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("chapter_id")
    var chapterId: String = ""
) {

    var foreignUid: String = ""
    /**
     * Primary key, empty by default.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
