/*
 * Room entity for a post's chapter, holding the id and name that Gson reads from the post's
 * "chapter" object.
 */
package me.fenveto.core_selsatra.kotlin.news.data_news

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The chapter a news post belongs to.
 */
@Entity
class ModelNewsFeedNewsChapter(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = ""
) {

    var foreignUid: String = ""
    /**
     * Room primary key: two rows left with the empty default would share one key.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
