package me.fenveto.core_selsatra.kotlin.news.data_news

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The forum category of a forum post shown in the feed.
 */
@Entity
class ModelNewsFeedForumCategory(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("category_name")
    var categoryName: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
