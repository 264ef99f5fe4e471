/*
 * Keeps the user's latitude and longitude as nullable strings in a Room table, read back as its
 * first row.
 */
package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.findAll

/**
 * The signed-in user's last known position (one row).
 */
@Entity
@Db(version = 167)
class ModelMemberLocation(
    @SerializedName("user_lat")
    var userLat: String? = null,
    @SerializedName("user_long")
    var userLong: String? = null
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        /**
         * Returns the first stored row, or null when the table is empty; if there are several
         * rows, findAll's order decides which one.
         */
        fun getMeLocation(): ModelMemberLocation? = findAll().firstOrNull()
    }
}
