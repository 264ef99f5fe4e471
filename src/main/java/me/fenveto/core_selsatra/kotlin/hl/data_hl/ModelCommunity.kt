/*
 * Holds one community as a Room entity read from the service's JSON. Its companion mapper passes
 * that JSON through hlMapper, which adds the flattened keys some fields read. A Statistics object
 * holding MemberCount becomes statisticsMemberCount. A LastMemberJoinedDate string becomes its UTC
 * milliseconds, as a string, under lastMemberJoinedDateTimestamp.
 */
package me.fenveto.core_selsatra.kotlin.hl.data_hl

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExI
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.annotations.GenMapper
import org.json.JSONObject

/**
 * A community of the community service. Nested objects and dates of the service's JSON are
 * flattened by hlMapper (e.g. Statistics.ThreadsCount -> statisticsThreadsCount).
 */
@Entity
@Db(version = 167)
class ModelCommunity(
    @GenArg
    @GenExI(name = "getModelId")
    @SerializedName("CommunityKey")
    var id: String = "",
    @SerializedName("CommunityName")
    var communityName: String = "",
    @SerializedName("DiscussionKey")
    var discussionKey: String = "",
    @SerializedName("lastMemberJoinedDateTimestamp")
    var lastMemberJoinedDateTimestamp: String = "",
    @SerializedName("statisticsThreadsCount")
    var statisticsThreadsCount: String = "",
    @SerializedName("statisticsMemberCount")
    var statisticsMemberCount: String = "",
    @GenExIs
    @SerializedName("CanUserJoin")
    var canUserJoin: String = "",
    @GenExIs
    @SerializedName("IsMember")
    var member: String = "",
    @GenExIs
    @SerializedName("IsSubscribedToDiscussion")
    var subscribedToDiscussion: String = ""
) {

    /**
     * Room's primary key is uid, kept apart from the service key in id; it starts empty.
     */
    @PrimaryKey
    var uid: String = ""

    companion object {
        /**
         * hlMapper adds keys to the object it is given and returns that same object, so the
         * original keys stay alongside the new ones.
         */
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject = hlMapper(jsonObject)
    }
}
