/*
 * Holds one bookmark both as a Room table row and as a JSON object read through Gson, where each
 * constructor argument maps to the key named in its SerializedName.
 */
package me.fenveto.core_selsatra.kotlin.members.data_members

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg

/**
 * A news post the signed-in user bookmarked.
 */
@Entity
@Db(version = 167)
class ModelBookmark(
    @GenArg
    @SerializedName("id")
    var id: String = "",
    @SerializedName("news_title")
    var newsTitle: String = "",
    @SerializedName("news_text")
    var newsText: String = "",
    @SerializedName("thread_menu_id")
    var threadMenuId: String? = null
) {

    /**
     * Row key, apart from the server id; it is not a constructor argument and starts empty.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
