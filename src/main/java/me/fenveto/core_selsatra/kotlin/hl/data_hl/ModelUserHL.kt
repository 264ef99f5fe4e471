/*
 * Room entity for the community user; ServiceHL.login fills it from the login response and clears
 * the table first, so one row is kept.
 */
package me.fenveto.core_selsatra.kotlin.hl.data_hl

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.findAll

/**
 * The user signed in to the community service.
 */
@Entity
@Db(version = 167)
class ModelUserHL(
    @GenArg
    @SerializedName("id")
    var id: String = "",
    @SerializedName("PictureUrl")
    var pictureUrl: String = ""
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        /**
         * Reads the table on each access; null before any login has stored a user.
         */
        val userHL: ModelUserHL? get() = findAll().firstOrNull()
    }
}
