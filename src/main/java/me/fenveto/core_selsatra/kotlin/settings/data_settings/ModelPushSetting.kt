/*
 * Room row and JSON shape for one notification setting, keyed by uid rather than by the server id.
 * settingValues is @Ignore, so Room stores only the setting's own fields; userSettingValue may be
 * null.
 */
package me.fenveto.core_selsatra.kotlin.settings.data_settings

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg

/**
 * A notification setting: settingType "1" or "2" and the value the user chose among settingValues.
 */
@Entity
@Db(version = 167)
class ModelPushSetting(
    @GenArg
    @SerializedName("id")
    var id: String = "",
    @SerializedName("setting_type")
    var settingType: String = "",
    @SerializedName("setting_name")
    var settingName: String = "",
    @SerializedName("user_setting_value")
    var userSettingValue: String? = null,
    @Ignore
    @SerializedName("setting_values")
    var settingValues: List<ModelPushSettingItem> = listOf()
) {

    @PrimaryKey
    var uid: String = ""

    /**
     * An empty companion serves as a receiver for extension functions on
     * ModelPushSetting.Companion.
     */
    companion object
}
