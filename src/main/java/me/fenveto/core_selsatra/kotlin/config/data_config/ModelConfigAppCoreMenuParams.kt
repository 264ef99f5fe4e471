/*
 * Holds the parameters of one app menu entry as a Room entity, filled by Gson from JSON whose
 * snake_case keys map onto the properties through SerializedName. Every value, flag-like ones
 * included, is kept as a String rather than a Boolean. Because each constructor parameter has a
 * default, Kotlin emits a no-arg constructor, so any key missing from the JSON leaves that
 * property as an empty string.
 */
package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selsatra.gen_models.annotations.GenExIs
import com.google.gson.annotations.SerializedName

/**
 * Properties up to selectEvent are declared nullable String?, while those from hlLogo onward are
 * non-null String; both groups start as empty strings.
 */
@Entity
class ModelConfigAppCoreMenuParams(
    @SerializedName("url")
    var url: String? = "",

    @SerializedName("connect_higher_logic")
    var connectHigherLogic: String? = "",

    @SerializedName("higher_logic_reset_password_url")
    var higherLogicResetPasswordUrl: String? = "",

    @SerializedName("twitter_username")
    var twitterUsername: String? = "",

    @SerializedName("feed_id")
    var feedId: String? = "",

    @SerializedName("category_id")
    var categoryId: String? = "",

    @SerializedName("directory_filter_chips")
    var directoryFilterChips: String? = "",

    @SerializedName("directory_filter_chips_title")
    var directory_FilterChipsTitle: String? = "",

    @SerializedName("thread_menu_id")
    var threadMenuId: String? = "",

    @SerializedName("external_native")
    @GenExIs
    var externalNative: String? = "",

    @SerializedName("additional_params")
    @GenExIs
    var additionalParams: String? = "",

    @SerializedName("enable_all_comments")
    @GenExIs
    var enableAllComment: String? = "",

    @SerializedName("allow_posting")
    @GenExIs
    var allowPosting: String? = "",

    @SerializedName("hl_sso")
    @GenExIs
    var hlSso: String? = "",

    @SerializedName("show_all_communities")
    @GenExIs
    var showAllCommunities: String? = "",

    @SerializedName("select_event")
    @GenExIs
    var selectEvent: String? = "",

    @SerializedName("hl_logo")
    var hlLogo: String = "",

    @SerializedName("thread_filter_chips")
    var filterChips: String = "",

    @SerializedName("thread_filter_chips_title")
    var filterChipsTitle: String = "",

    @SerializedName("display_views")
    @GenExIs
    var displayViews: String = "",

    @SerializedName("display_likes")
    @GenExIs
    var displayLikes: String = "",

    @SerializedName("enable_likes_button")
    @GenExIs
    var enableLikesButton: String = "",

    @SerializedName("display_comments_count")
    @GenExIs
    var displayCommentsCount: String = "",

    @SerializedName("deeplink")
    var deeplink: String = "",

    @SerializedName("wa_url")
    var waUrl: String = ""
) {

    // Not a constructor parameter, so it stays empty after construction until code assigns it; it
    // is an ordinary column and not part of the key.
    var foreignUid = ""

    // The primary key also defaults to empty, so each row needs its own uid set before storing, or
    // two rows end up with the same key.
    @PrimaryKey
    var uid = ""


    //-------------------------------------------companion object----------------------------------
    companion object
}
