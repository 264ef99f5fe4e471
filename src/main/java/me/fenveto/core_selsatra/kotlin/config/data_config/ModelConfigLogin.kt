/*
 * Stores the login and sign-up section of the server configuration as a Room entity. It holds
 * logos, button texts and colours, field titles, recovery links with their on/off flags, and
 * licence and sign-up texts. Most fields default to "". externalLogin, isOauth2SsoEnabled,
 * loginButtonName and licenseText default to null, so readers must tell a missing value from an
 * empty one. The companion finds the first row of TYPE_CONFIG_LOGIN again on every access.
 */
package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.findByType

@Entity
@Db(version = 167)
class ModelConfigLogin(
    @GenArg
    var type: String = TYPE_CONFIG_LOGIN,
    @SerializedName("full_logo_x3")
    var fullLogoX3: String = "",
    @SerializedName("logo_x3")
    var logoX3: String = "",
    @SerializedName("wp_full_logo_x3")
    var wpFullLogoX3: String = "",
    @SerializedName("wp_logo_x3")
    var wpLogoX3: String = "",
    @GenExIs
    @SerializedName("powered_by")
    var poweredBy: String = "",
    @SerializedName("login_ss_button")
    var loginSSButton: String = "",
    @SerializedName("signup_ss_button")
    var signupSSButton: String = "",
    @GenExIs
    @SerializedName("wa_enable")
    var waEnable: String = "",
    @SerializedName("wa_button_txt")
    var waButtonTxt: String = "",
    @SerializedName("wa_button_name")
    var waButtonName: String = "",
    @SerializedName("wa_button_bg")
    var waButtonBg: String = "",
    @SerializedName("wa_url")
    var waUrl: String = "",
    @SerializedName("registration_url")
    var registrationUrl: String = "",
    @SerializedName("external_login")
    var externalLogin: String? = null,
    @SerializedName("oauth2_sso_enabled")
    var isOauth2SsoEnabled: Boolean? = null,
    @SerializedName("login_button_name")
    var loginButtonName: String? = null,
    @SerializedName("auth_message")
    var authMessage: String = "",
    @SerializedName("login_field_title")
    var loginFieldTitle: String = "",
    @SerializedName("password_field_title")
    var passwordFieldTitle: String = "",
    @SerializedName("forgot_username_title")
    var forgotUsernameTitle: String = "",
    @SerializedName("forgot_username_url")
    var forgotUsernameUrl: String = "",
    @GenExIs
    @SerializedName("forgot_username_enabled")
    var forgotUsernameEnabled: String = "",
    @SerializedName("forgot_password_title")
    var forgotPasswordTitle: String = "",
    @SerializedName("forgot_password_url")
    var forgotPasswordUrl: String = "",
    @GenExIs
    @SerializedName("forgot_password_enabled")
    var forgotPasswordEnabled: String = "",
    @SerializedName("license_text")
    var licenseText: String? = null,
    @SerializedName("license_text_signup")
    var licenseTextSignup: String = "",
    @SerializedName("signup_button")
    var signupButton: String = "",
    @SerializedName("email_title")
    var emailTitle: String = "",
    @SerializedName("password_title")
    var passwordTitle: String = "",
    @SerializedName("signup_message")
    var signupMessage: String = ""
) {

    // Room primary key. It defaults to "" and is not assigned in this class.
    @PrimaryKey
    var uid = ""

    // The type constant serves both as the default of type and as the key findByType searches for.
    companion object {
        const val TYPE_CONFIG_LOGIN = "TYPE_CONFIG_LOGIN"

        /**
         * Null when no row has TYPE_CONFIG_LOGIN. If there are duplicates, only the first is used.
         */
        val configLogin: ModelConfigLogin? get() = findByType(TYPE_CONFIG_LOGIN).firstOrNull()
        /**
         * Java-facing alias for configLogin. JvmName keeps it from clashing with the property's
         * getter, which compiles to the same name.
         */
        @JvmName("getConfigLoginFun")
        fun getConfigLogin(): ModelConfigLogin? = configLogin
    }
}
