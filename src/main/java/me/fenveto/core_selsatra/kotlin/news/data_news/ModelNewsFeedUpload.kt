/*
 * Room entity for one entry of a post's "uploads" array: a file url and its real name.
 */
package me.fenveto.core_selsatra.kotlin.news.data_news

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A file of a news post.
 */
@Entity
class ModelNewsFeedUpload(
    @SerializedName("url")
    var url: String = "",
    @SerializedName("file_real_name")
    var fileRealName: String = ""
) {

    var foreignUid: String = ""
    /**
     * Room primary key, empty until it is set.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
