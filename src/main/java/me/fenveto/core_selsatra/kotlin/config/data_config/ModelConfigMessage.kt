/*
 * Stores the messaging section of the server configuration, which holds only the group chats flag
 * as a string. The companion exposes that flag as a Boolean.
 */
package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.findByType
import com.selsatra.gen_models.isGroupChatsEnabled

@Entity
@Db(version = 167)
class ModelConfigMessage(
    @GenArg
    var type: String = TYPE_CONFIG_MESSAGE,
    @GenExIs
    @SerializedName("group_chats_enabled")
    var groupChatsEnabled: String = ""
) {

    @PrimaryKey
    var uid = ""

    /**
     * No accessor here returns the row itself. The flag is looked up afresh on each read.
     */
    companion object {
        const val TYPE_CONFIG_MESSAGE = "TYPE_CONFIG_MESSAGE"

        /**
         * False when no messages config is stored.
         */
        val isGroupChatsEnabled: Boolean
            get() = findByType(TYPE_CONFIG_MESSAGE).firstOrNull()?.isGroupChatsEnabled() ?: false
    }
}
