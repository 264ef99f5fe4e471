package me.fenveto.core_selsatra.kotlin.common.data_common

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.findByType

/**
 * The session (one row, in the migration database): the signed-in user's id and token, the login
 * they signed in with, and the analytics token.
 */
@Entity
@Db(version = 3)
class ModelCacheSecurity(
    @GenArg
    var type: String = TYPE_CACHE_SECURITY,
    var userId: String = "",
    var token: String = "",
    var login: String = "",
    var tokenAnalytics: String = ""
) {

    @PrimaryKey
    var uid: String = ""

    companion object {
        const val TYPE_CACHE_SECURITY = "TYPE_CACHE_SECURITY"

        private fun getModel(): ModelCacheSecurity = findByType(TYPE_CACHE_SECURITY).firstOrNull() ?: ModelCacheSecurity()

        val userId: String get() = getModel().userId
        @JvmName("getUserIdFun")
        fun getUserId(): String = userId
        val token: String get() = getModel().token
        val login: String get() = getModel().login
        val tokenAnalytics: String get() = getModel().tokenAnalytics

        /** A session token is stored. */
        fun isAuthorised(): Boolean = token.isNotEmpty()

        /** A user is signed in: both their id and a token are stored. */
        fun isUserLogin(): Boolean = isAuthorised() && userId.isNotEmpty()

        fun updateLogin(userId: String, token: String, login: String = this.login) =
            getModel().apply { this.userId = userId; this.token = token; this.login = login }.createOrUpdate()

        fun updateTokenAnalytics(tokenAnalytics: String) =
            getModel().apply { this.tokenAnalytics = tokenAnalytics }.createOrUpdate()
    }
}
