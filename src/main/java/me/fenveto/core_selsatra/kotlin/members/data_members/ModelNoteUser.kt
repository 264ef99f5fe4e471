/*
 * Holds the member shown on a note, both as a Room row and as the note's "user" JSON object.
 */
package me.fenveto.core_selsatra.kotlin.members.data_members

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The member a note is about.
 */
@Entity
class ModelNoteUser(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("user_logo")
    var userLogo: String = "",
    @SerializedName("visible_username")
    var visibleUsername: String = ""
) {

    var foreignUid: String = ""
    /**
     * Row key, not the member id; it starts empty and is not a constructor argument.
     */
    @PrimaryKey
    var uid: String = ""

    companion object
}
