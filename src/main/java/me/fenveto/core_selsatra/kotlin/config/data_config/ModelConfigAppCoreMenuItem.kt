package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One drawer menu item. url picks the screen (e.g. "<key>://threads"), role and block limit it to
 * members or guests, chapters (comma-separated ids) to members of those chapters.
 */
@Entity
class ModelConfigAppCoreMenuItem(
    @SerializedName("url")
    var url: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("role")
    var role: String = "",
    @SerializedName("block")
    var block: String = "",
    @SerializedName("chapters")
    var chapters: String = "",
    @Ignore
    @SerializedName("params")
    var paramsAppCore: ModelConfigAppCoreMenuParams = ModelConfigAppCoreMenuParams()
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
