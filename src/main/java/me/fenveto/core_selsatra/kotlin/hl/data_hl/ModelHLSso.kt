/*
 * Room entity holding one set of community credentials, with Gson mapping the JSON keys id,
 * username and password; uid, not the serialized id, is its primary key.
 */
package me.fenveto.core_selsatra.kotlin.hl.data_hl

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db

/**
 * The community service credentials kept for SSO sign-in.
 */
@Entity
@Db(version = 167)
class ModelHLSso(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("username")
    var username: String = "",
    @SerializedName("password")
    var password: String = ""
) {

    @PrimaryKey
    var uid: String = ""

    companion object
}
