/*
 * Context helpers that read the build type, deep-link key and package version, open deep links,
 * and build a user agent string cached in a shared static field. The lowercased deep-link key
 * feeds both the user agent and the user card link.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import java.util.Locale
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._intents.IntentOpenDeepLink

fun Context.isDebug(): Boolean {
    // Debug is decided only by whether the typeBuild string resource equals "debug".
    return resources.getString(R.string.typeBuild) == "debug"
}

fun Context.getDeeplinkingKey(): String {
    // Locale.ROOT keeps the lowercasing independent of the device language.
    return resources.getString(R.string.deeplinking_key).toLowerCase(Locale.ROOT)
}

fun Context.openDeepLink(uri: Uri) {
    val intent = IntentOpenDeepLink.getIntent(this, uri)
    if(intent != null) {
        startActivity(intent)
    }else {
        // When no intent can be built for the uri, an error toast is shown and nothing is started.
        DynamicToast.makeError(this, "Error open deep link").show()
    }
}


fun Context.getUserAgent(): String {
    // The string is built once and cached, and every later call returns the cached value. For
    // example, on Android 13 the result ends with "build:68885; Android 13) okhttp/4.2.0".
    if(StaticVariable.USER_AGENT.isEmpty()) {
        val appName: String = resources.getString(R.string.common_app_name)
        val deeplinkKey: String = getDeeplinkingKey()
        val versionCode: String = "3.12.1"
        val build: String = "68885"
        val release: String = Build.VERSION.RELEASE
        val okHttp: String = "okhttp/4.2.0"
        StaticVariable.USER_AGENT = "$appName/$versionCode ($deeplinkKey; build:$build; Android $release) $okHttp"
    }
    return StaticVariable.USER_AGENT
}

fun Context.getVersion(): String {
    var versionName = ""
    try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        versionName = packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }

    // If the package lookup fails, the result stays an empty string.
    return versionName
}

fun Context.getVersionDebug(): String? {
    var result: String? = null
    // Non-debug builds always get null.
    if (isDebug()) {
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)

            val mode = if(isDebug()) "debug" else "prod"

            // longVersionCode exists only from API 28 (P), so older releases fall back to the int
            // versionCode.
            result = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                "Version: " + packageInfo.versionName + " (" + packageInfo.longVersionCode + ")" + "\n" + mode
            } else {
                "Version: " + packageInfo.versionName + " (" + packageInfo.versionCode + ")" + "\n" + mode
            }


        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }
    return result
}

fun Context.getDeeplinkModelUserCard(id: String): String {
    return getDeeplinkingKey() + "://user/" + id + "?representation=card"
}
