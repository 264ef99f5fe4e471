/*
 * Stores the user section of the server configuration as a Room entity. It holds filter chip
 * settings, guest-tag and date settings, profile and renewal links and texts, and the flags for
 * notes, near-me and dmc. chipsList is marked @Ignore, so Room keeps it out of this row.
 * FilterDirectory reads chip titles from it through configUser.
 */
package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.findByType

/**
 * dmcLogo and dateFormat default to null, while every other string defaults to "". Readers
 * therefore check those two for null rather than for empty.
 */
@Entity
@Db(version = 167)
class ModelConfigUser(
    @GenArg
    var type: String = TYPE_CONFIG_USER,
    @SerializedName("filter_chips")
    var filterChips: String = "",
    @SerializedName("disable_guest_tag")
    var disableGuestTag: String = "",
    @SerializedName("dmc_logo")
    var dmcLogo: String? = null,
    @SerializedName("date_format")
    var dateFormat: String? = null,
    @GenExIs
    @SerializedName("enable_notes")
    var enableNotes: String = "",
    @GenExIs
    @SerializedName("disable_near_me")
    var disableNearMe: String = "",
    @GenExIs
    @SerializedName("disable_dmc")
    var disableDmc: String = "",
    @SerializedName("change_epd_button_name")
    var changeEpdButtonName: String = "",
    @SerializedName("edit_profile_link")
    var editProfileLink: String = "",
    @SerializedName("view_profile_name")
    var viewProfileName: String = "",
    @SerializedName("view_profile_link")
    var viewProfileLink: String = "",
    @SerializedName("renew_url")
    var renewUrl: String = "",
    @SerializedName("renew_area_text")
    var renewAreaText: String = "",
    @SerializedName("renew_button_name")
    var renewButtonName: String = "",
    @Ignore
    @SerializedName("chips_list")
    var chipsList: List<ModelCustomFilter> = listOf()
) {

    /**
     * Room primary key. It defaults to "" and is not assigned here.
     */
    @PrimaryKey
    var uid = ""

    companion object {
        const val TYPE_CONFIG_USER = "TYPE_CONFIG_USER"

        /**
         * Null when no row has TYPE_CONFIG_USER. If there are duplicates, only the first is used.
         */
        val configUser: ModelConfigUser? get() = findByType(TYPE_CONFIG_USER).firstOrNull()
        /**
         * Java alias of configUser, renamed so it does not clash with the property's getter. Each
         * call repeats the findByType lookup.
         */
        @JvmName("getConfigUserFun")
        fun getConfigUser(): ModelConfigUser? = configUser
    }
}
