package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.findAll

/**
 * The pop-up the server sends after the own profile loads. showedTime (ms, kept locally) is when
 * it was last shown; showTimeout is how long to wait before showing it again.
 */
@Entity
@Db(version = 167)
class ModelPopUp(
    @GenArg
    @SerializedName("id")
    var id: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("button_name")
    var buttonName: String = "",
    @SerializedName("button_url")
    var buttonURL: String = "",
    @SerializedName("show_timeout")
    var showTimeout: String = "",
    var showedTime: String = ""
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        fun getModel(): ModelPopUp? = findAll().firstOrNull()
    }
}
