/*
 * Holds one directory entry from the server as a Room entity, identified in JSON by directory_id.
 * It has up to four display rows that stay null when absent, a logo, an optional coloured flag
 * with its name, and the public fields. publicList is marked @Ignore, so Room keeps it out of this
 * row. ServiceDirectory returns this model both for list pages and for a single entry.
 */
package me.fenveto.core_selsatra.kotlin.directory.data_directory

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExIs
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic

/**
 * An entry of a directory (a menu category): its rows, logo, custom flag and fields.
 */
@Entity
@Db(version = 167)
class ModelDirectory(
    @GenArg
    @SerializedName("directory_id")
    var directoryId: String = "",
    @SerializedName("directory_logo")
    var directoryLogo: String = "",
    @SerializedName("directory_first_row")
    var directoryFirstRow: String? = null,
    @SerializedName("directory_second_row")
    var directorySecondRow: String? = null,
    @SerializedName("directory_third_row")
    var directoryThirdRow: String? = null,
    @SerializedName("directory_forth_row")
    var directoryForthRow: String? = null,
    @GenExIs
    @SerializedName("custom_flag")
    var customFlag: String = "",
    @SerializedName("custom_flag_color")
    var customFlagColor: String? = null,
    @SerializedName("custom_flag_name")
    var customFlagName: String? = null,
    @Ignore
    @SerializedName("public")
    var publicList: List<ModelMemberPublic> = listOf()
) {

    /**
     * Room key, separate from directoryId and empty by default.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
