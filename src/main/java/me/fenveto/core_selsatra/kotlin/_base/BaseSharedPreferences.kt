package me.fenveto.core_selsatra.kotlin._base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/** The app's small local settings: the last what's-new version shown, cached pictures, blocked members. */
class BaseSharedPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("base_shared_preferences", Context.MODE_PRIVATE)

    var versionWhatNewDialog: String
        get() = preferences.getString("version_what_new_dialog", "") ?: ""
        set(value) = preferences.edit().putString("version_what_new_dialog", value).apply()

    fun getBitmap(key: String): Bitmap? = preferences.getString("bitmap_$key", null)
        ?.let { Base64.decode(it, Base64.DEFAULT) }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    /** A null bitmap removes the stored one. */
    fun setBitmap(key: String, bitmap: Bitmap?) = preferences.edit().apply {
        if (bitmap == null) remove("bitmap_$key")
        else putString("bitmap_$key", Base64.encodeToString(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray(), Base64.DEFAULT))
    }.apply()

    /** Whether this user blocked the member [userId] (recorded by setMemberBan when the block succeeds). */
    fun memberIsBan(userId: String): Boolean = userId in bans()

    fun setMemberBan(userId: String, ban: Boolean) = preferences.edit().putStringSet("members_ban", if (ban) bans() + userId else bans() - userId).apply()

    private fun bans(): Set<String> = preferences.getStringSet("members_ban", null) ?: emptySet()
}
