package me.fenveto.core_selsatra.data.remote.models.common

import com.google.gson.annotations.SerializedName

/** A rating block of an event or session as the server sends it. */
class RatingResponse(
    @SerializedName("rating_id") var ratingId: String = "",
    @SerializedName("rating_name") var ratingName: String = "",
    @SerializedName("rating_status") var ratingStatus: String = "",
    @SerializedName("rating_count") var ratingCount: String = "",
    @SerializedName("rating_total") var ratingTotal: String = "",
    @SerializedName("rating_flag") var ratingFlag: String = "",
    @SerializedName("display_rating") var displayRating: String = "",
    @SerializedName("vote") var vote: String = ""
)
