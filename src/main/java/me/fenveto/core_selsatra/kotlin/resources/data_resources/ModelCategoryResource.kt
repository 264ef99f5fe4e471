/*
 * Parsed by Gson from the named JSON keys and stored by Room; every field defaults to an empty
 * string, and pinToTop is held as a string.
 */
package me.fenveto.core_selsatra.kotlin.resources.data_resources

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExIs

/**
 * A resource category (folder): its icon and colour, chapter and sponsor, pinned or not.
 */
@Entity
@Db(version = 167)
class ModelCategoryResource(
    @GenArg
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("ico")
    var ico: String = "",
    @SerializedName("color")
    var color: String = "",
    @SerializedName("chapter_id")
    var chapterId: String = "",
    @SerializedName("sponsored_by")
    var sponsoredBy: String = "",
    @GenExIs
    @SerializedName("pin_to_top")
    var pinToTop: String = ""
) {

    /**
     * Room's key is uid rather than id; no JSON key fills it, so it stays empty until assigned.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
