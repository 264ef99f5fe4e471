/*
 * Room entity with a Gson mapping for a category's id and name, keyed by uid.
 */
package me.fenveto.core_selsatra.kotlin.forum.data_forum

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The category of a category's last active post.
 */
@Entity
class ModelCatPostLastCategory(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    /**
     * The empty companion lets extension functions be declared on
     * ModelCatPostLastCategory.Companion.
     */
    companion object
}
