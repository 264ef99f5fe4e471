/*
 * Stores the colour section of the server configuration as a Room entity. Each field holds one
 * colour string under the server's JSON name and defaults to "" when the server sends none. The
 * companion finds the row through findByType by its type field. Both its property and its function
 * repeat that lookup on each call instead of caching it. Since the result is nullable and nothing
 * here supplies fallback colours, callers must handle both a missing row and empty strings.
 */
package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.findByType

/**
 * The app's colours from the server's styles settings, each a colour string such as "#1A2B3C".
 */
@Entity
@Db(version = 167)
class ModelConfigColor(
    @GenArg
    var type: String = TYPE_CONFIG_COLOR,
    @SerializedName("navigation_bar_icon_tint")
    var navigationBarIconTint: String = "",
    @SerializedName("navbar_title")
    var navbarTitle: String = "",
    @SerializedName("navigation_bar_tint")
    var navigationBarTint: String = "",
    @SerializedName("text_button_tint")
    var textButtonTint: String = "",
    @SerializedName("drawler_menu")
    var drawlerMenu: String = "",
    @SerializedName("drawler_menu_active")
    var drawlerMenuActive: String = "",
    @SerializedName("tabbar_text_active")
    var tabbarTextActive: String = "",
    @SerializedName("button_main_background")
    var buttonMainBackground: String = "",
    @SerializedName("button_main")
    var buttonMain: String = "",
    @SerializedName("button_secondary_background")
    var buttonSecondaryBackground: String = "",
    @SerializedName("button_secondary")
    var buttonSecondary: String = "",
    @SerializedName("button_icon_tint")
    var buttonIconTint: String = "",
    @SerializedName("button_sign_up")
    var buttonSignUp: String = "",
    @SerializedName("button_login")
    var buttonLogin: String = "",
    @SerializedName("button_login_background")
    var buttonLoginBackground: String = "",
    @SerializedName("location")
    var location: String = "",
    @SerializedName("company_position_large")
    var companyPositionLarge: String = "",
    @SerializedName("username_category_title")
    var usernameCategoryTitle: String = "",
    @SerializedName("link")
    var link: String = "",
    @SerializedName("chips_selected_background")
    var chipsSelectedBackground: String = "",
    @SerializedName("chips_normal_background")
    var chipsNormalBackground: String = "",
    @SerializedName("chip_text_selected")
    var chipTextSelected: String = "",
    @SerializedName("chip_text_normal")
    var chipTextNormal: String = "",
    @SerializedName("badge_sponsored_background")
    var badgeSponsoredBackground: String = "",
    @SerializedName("badge_pin_background")
    var badgePinBackground: String = "",
    @SerializedName("schedule_background")
    var scheduleBackground: String = "",
    @SerializedName("splash_screen_background")
    var splashScreenBackground: String = "",
    @SerializedName("welcome_background")
    var welcomeBackground: String = "",
    @SerializedName("icon_folder_tint")
    var iconFolderTint: String = "",
    @SerializedName("cell_detail_text")
    var cellDetailText: String = "",
    @SerializedName("checkmark_tint")
    var checkmarkTint: String = "",
    @SerializedName("calendar_point_tint")
    var calendarPointTint: String = "",
    @SerializedName("vote_bar_tint")
    var voteBarTint: String = ""
) {

    // Room primary key of the row. It defaults to "" and nothing in this class assigns it.
    @PrimaryKey
    var uid = ""

    // TYPE_CONFIG_COLOR is both the default of type and the lookup key. A row stored with any
    // other type value is invisible to configColor.
    companion object {
        const val TYPE_CONFIG_COLOR = "TYPE_CONFIG_COLOR"

        /**
         * Null when no row has TYPE_CONFIG_COLOR. If there are duplicates, only the first is used.
         */
        val configColor: ModelConfigColor? get() = findByType(TYPE_CONFIG_COLOR).firstOrNull()
        /**
         * Gives Java callers a distinct name, because the property's getter is already compiled as
         * getConfigColor(). Both return the same lookup result.
         */
        @JvmName("getConfigColorFun")
        fun getConfigColor(): ModelConfigColor? = configColor
    }
}
