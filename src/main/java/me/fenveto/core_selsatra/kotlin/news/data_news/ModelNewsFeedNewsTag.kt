/*
 * Room entity for one entry of a post's "tags" array: the tag text plus its background and text
 * colour strings as the server sends them.
 */
package me.fenveto.core_selsatra.kotlin.news.data_news

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A tag of a news post with its colours.
 */
@Entity
class ModelNewsFeedNewsTag(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("tag")
    var tag: String = "",
    @SerializedName("bg_color")
    var bgColor: String = "",
    @SerializedName("txt_color")
    var txtColor: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    /**
     * The empty companion lets extension functions be declared on the class name itself.
     */
    companion object
}
