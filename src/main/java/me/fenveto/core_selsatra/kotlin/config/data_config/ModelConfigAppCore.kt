/*
 * Stores the app-core section of the server configuration as a Room entity. It holds update line
 * names, flags kept as strings, the startup URL, the block-screen text and the drawer menu. The
 * companion reads the first stored row of its type through findByType and gives each value a
 * default of "" or false when no row exists, so callers never handle null. Before parsing, mapper
 * normalises each menu item's params.
 */
package me.fenveto.core_selsatra.kotlin.config.data_config

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.selsatra.gen_models.annotations.Db
import com.selsatra.gen_models.annotations.GenArg
import com.selsatra.gen_models.annotations.GenExIs
import com.selsatra.gen_models.annotations.GenMapper
import com.selsatra.gen_models.findByType
import com.selsatra.gen_models.isChangePassword
import com.selsatra.gen_models.isEnableChapters
import com.selsatra.gen_models.isEnableWhatsNew
import org.json.JSONArray
import org.json.JSONObject

@Entity
@Db(version = 167)
class ModelConfigAppCore(
    @GenArg
    var type: String = TYPE_CONFIG_APP_CORE,
    @SerializedName("update_line1_name")
    var updateLine1Name: String = "",
    @SerializedName("update_line2_name")
    var updateLine2Name: String = "",
    @GenExIs
    @SerializedName("enable_chapters")
    var enableChapters: String = "",
    @GenExIs
    @SerializedName("enable_whats_new")
    var enableWhatsNew: String = "",
    @GenExIs
    @SerializedName("change_password")
    var changePassword: String = "",
    @SerializedName("startup_url")
    var startupUrl: String = "",
    @SerializedName("text_block_screen")
    var textBlockScreen: String = "",
    @Ignore
    @SerializedName("menu")
    var menuItems: List<ModelConfigAppCoreMenuItem> = listOf()
) {

    @PrimaryKey
    var uid = ""

    /**
     * TYPE_CONFIG_APP_CORE is both the default of type and the key the lookup searches for, so a
     * row saved under another type is never found here.
     */
    companion object {
        const val TYPE_CONFIG_APP_CORE = "TYPE_CONFIG_APP_CORE"

        /**
         * Null when no row of this type exists. If there are duplicates, only the first is used.
         */
        fun getConfigAppCore(): ModelConfigAppCore? = findByType(TYPE_CONFIG_APP_CORE).firstOrNull()

        /**
         * Every property and function below calls getConfigAppCore again on each access, so values
         * are never cached.
         */
        val configMenuItems: List<ModelConfigAppCoreMenuItem>
            get() = getConfigAppCore()?.menuItems ?: listOf()
        val updateLine1Name: String get() = getConfigAppCore()?.updateLine1Name ?: ""
        val updateLine2Name: String get() = getConfigAppCore()?.updateLine2Name ?: ""
        val isEnableChapters: Boolean get() = getConfigAppCore()?.isEnableChapters() ?: false
        /**
         * Renamed for the JVM because the Boolean property's getter is already compiled as
         * isEnableChapters(), which this function would clash with.
         */
        @JvmName("isEnableChaptersFun")
        fun isEnableChapters(): Boolean = isEnableChapters
        fun isEnableWhatsNew(): Boolean = getConfigAppCore()?.isEnableWhatsNew() ?: false
        fun isChangePassword(): Boolean = getConfigAppCore()?.isChangePassword() ?: false
        fun getStartupUrl(): String = getConfigAppCore()?.startupUrl ?: ""
        fun getTextBlockScreen(): String = getConfigAppCore()?.textBlockScreen ?: ""

        /**
         * The forum category of the news menu item with this thread menu id, or "" when the item
         * has none.
         */
        fun getThreadCategoryId(threadMenuId: String): String = configMenuItems
            .firstOrNull { it.paramsAppCore.threadMenuId == threadMenuId }?.paramsAppCore?.categoryId ?: ""

        // A menu item whose params are missing or sent as an empty array gets an empty object, so
        // every item reads its params as a ModelConfigAppCoreMenuParams.
        @GenMapper
        fun mapper(jsonObject: JSONObject): JSONObject {
            // A missing menu array becomes an empty one, so the returned object always carries a
            // menu key.
            val menu = jsonObject.optJSONArray("menu") ?: JSONArray()
            for (i in 0 until menu.length()) {
                // Entries that are not objects are skipped. Any params value that is not an
                // object, such as [1] or a string, also reads as null here and is replaced with
                // {}.
                menu.optJSONObject(i)?.let { item ->
                    if (item.optJSONObject("params") == null) item.put("params", JSONObject())
                }
            }
            // put returns the same object, now changed in place.
            return jsonObject.put("menu", menu)
        }
    }
}
