/*
 * Room entity holding the author fields that Gson reads from a post's "user" object: id, logo,
 * shown name, second profile line and the hidden flag.
 */
package me.fenveto.core_selsatra.kotlin.news.data_news

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.GenExIs

/**
 * The author of a news post; userHidden "1" hides who posted it.
 */
@Entity
class ModelNewsFeedUser(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("logo")
    var logo: String = "",
    @SerializedName("visible_username")
    var visibleUsername: String = "",
    @SerializedName("second_profile_row")
    var secondProfileRow: String = "",
    @GenExIs
    @SerializedName("user_hidden")
    var userHidden: String = ""
) {

    var foreignUid: String = ""
    /**
     * Room primary key: two rows left with the empty default would share one key.
     */
    @PrimaryKey
    var uid: String = ""

    /**
     * The empty companion lets extension functions be declared on ModelNewsFeedUser itself.
     */
    companion object
}
