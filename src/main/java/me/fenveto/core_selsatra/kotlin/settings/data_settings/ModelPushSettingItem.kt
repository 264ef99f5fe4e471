/*
 * One entry of ModelPushSetting.settingValues, holding a value and its name; Room keys it by uid.
 */
package me.fenveto.core_selsatra.kotlin.settings.data_settings

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One value a notification setting can take.
 */
@Entity
class ModelPushSettingItem(
    @SerializedName("value")
    var value: String = "",
    @SerializedName("name")
    var name: String = ""
) {

    var foreignUid: String = ""
    @PrimaryKey
    var uid: String = ""

    companion object
}
