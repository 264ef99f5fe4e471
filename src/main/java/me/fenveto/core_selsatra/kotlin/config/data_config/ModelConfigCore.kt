/*
 * Room entity for the core config: privacy policy, terms of use and contact URLs plus an
 * auto-login value, all kept as strings read from snake_case JSON keys. The type defaults to
 * TYPE_CONFIG_CORE, which getConfigCore passes to findByType, returning the first matching row or
 * null when none exists.
 */
package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.findByType
import com.google.gson.annotations.SerializedName

@Entity
@Db(version = 167)
class ModelConfigCore(
    @GenArg
    var type: String = TYPE_CONFIG_CORE,

    @SerializedName("privacy_policy")
    var privacyPolicy: String = "",

    @SerializedName("terms_of_use")
    var termsOfUse: String = "",

    @SerializedName("contact_us_url")
    var contactUsUrl: String = "",

    @GenExIs
    @SerializedName("auto_login_enabled")
    var autoLoginEnabled: String = ""
) {

    @PrimaryKey
    var uid = ""

    companion object {
        const val TYPE_CONFIG_CORE = "TYPE_CONFIG_CORE"

        fun getConfigCore(): ModelConfigCore? = findByType(TYPE_CONFIG_CORE).firstOrNull()
    }
}
