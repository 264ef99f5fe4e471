/*
 * Room entity for the "upload" object of an RSS item, holding only its audio url.
 */
package me.fenveto.core_selsatra.kotlin.news.data_news

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The audio file of an RSS item.
 */
@Entity
class ModelPodcastUpload(
    @SerializedName("url")
    var url: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
