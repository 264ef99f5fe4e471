/*
 * Holds one opened discussion thread, with its first post and its community, as a Room entity.
 * Unlike the other three models here, its companion declares no mapper, so this class runs no
 * hlMapper. Lower-case keys it reads, such as userDisplayName and datePostedTimestamp, are read
 * only as they stand in the JSON it is given.
 */
package me.fenveto.core_selsatra.kotlin.hl.data_hl

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI

/**
 * A discussion thread opened on its own: its first post and where it belongs.
 */
@Entity
@Db(version = 167)
class ModelDiscussionView(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("DiscussionThreadKey")
    var id: String = "",
    @SerializedName("DiscussionKey")
    var discussionKey: String = "",
    @SerializedName("CommunityKey")
    var communityKey: String = "",
    @SerializedName("CommunityName")
    var communityName: String = "",
    @SerializedName("Subject")
    var subject: String = "",
    @SerializedName("discussionPostKey")
    var discussionPostKey: String = "",
    @SerializedName("userPictureUrl")
    var userPictureUrl: String = "",
    @SerializedName("userDisplayName")
    var userDisplayName: String = "",
    @SerializedName("markup")
    var markup: String = "",
    @SerializedName("body")
    var body: String = "",
    @SerializedName("datePostedTimestamp")
    var datePostedTimestamp: String = ""
) {

    /**
     * The Room primary key is uid, kept apart from id; it starts empty.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
