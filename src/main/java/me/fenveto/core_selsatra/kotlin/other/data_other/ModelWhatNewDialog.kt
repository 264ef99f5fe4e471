package me.fenveto.core_selsatra.kotlin.other.data_other

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg

/**
 * What is new in one app version: a title and description per item.
 */
@Entity
@Db(version = 167)
class ModelWhatNewDialog(
    @GenArg
    @SerializedName("version_name")
    var versionName: String = "",
    @Ignore
    @SerializedName("setting_values")
    var settingValues: List<ModelWhatNewDialogItem> = listOf()
) {

    @PrimaryKey
    var uid: String = ""

    companion object
}
