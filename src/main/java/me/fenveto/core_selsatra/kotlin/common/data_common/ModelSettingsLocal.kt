package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.findByType

/**
 * The device's own settings (one row): "1" turns a switch on. showChatId is the chat now open on
 * screen.
 */
@Entity
@Db(version = 167)
class ModelSettingsLocal(
    @GenArg
    var type: String = TYPE_SETTINGS_LOCAL,
    @GenExIs
    var showChat: String = "",
    @GenExIs
    var rotateQr: String = "",
    var showChatId: String = ""
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        const val TYPE_SETTINGS_LOCAL = "TYPE_SETTINGS_LOCAL"

        /**
         * The stored settings, or new defaults when none were saved yet.
         */
        fun getModel(): ModelSettingsLocal = findByType(TYPE_SETTINGS_LOCAL).firstOrNull() ?: ModelSettingsLocal()
    }
}
