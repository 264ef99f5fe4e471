/*
 * Room entity for a speaker's full profile, filled from JSON keys such as linked_in and
 * twitter_url. All nine fields default to empty strings, so Gson, which can use Kotlin's
 * no-argument constructor, keeps "" for any key the response leaves out.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI

/**
 * A speaker's profile.
 */
@Entity
@Db(version = 167)
class ModelSpeaker(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("company")
    var company: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("website")
    var website: String = "",
    @SerializedName("linked_in")
    var linkedIn: String = "",
    @SerializedName("twitter_url")
    var twitterUrl: String = "",
    @SerializedName("bio")
    var bio: String = "",
    @SerializedName("logo")
    var logo: String = ""
) {

    /**
     * The key is uid, not the server id, and it starts empty for every instance.
     */
    @PrimaryKey
    var uid: String = ""

    /**
     * The empty companion lets extension functions be declared on ModelSpeaker itself.
     */
    companion object
}
