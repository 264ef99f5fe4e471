package com.selsatra.links

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.klinker.android.link_builder.Link
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import com.selsatra.links.components.DeepLinking
import com.selsatra.links.components.LinksDownloadFile
import com.selsatra.links.components.MimeTypes
import java.util.regex.Pattern

object Links {
    /** Colours of the link screens and of links in text; 0 keeps the library's own colour. */
    var COLOR_BG_TOOLBAR = 0
    var COLOR_TITLE_TOOLBAR = 0
    var COLOR_ICON_TOOLBAR = 0
    var COLOR_TEXT_LINK = 0

    /** The app's deep-link scheme: "<key>://..." links go to the openDeepLink callbacks. */
    var DEEP_LINK_KEY = ""

    /** The image at [url] full screen; a non-empty [fileName] names its download. */
    fun openImageViewer(url: String, activity: Activity, fileName: String = "") {
        activity.startActivity(Intent(activity, ActivityOpenImage::class.java)
            .putExtra(ACTIVITY_OPEN_IMAGE_IMAGE_URL, url).putExtra(ACTIVITY_OPEN_IMAGE_IMAGE_FILE_NAME, fileName))
    }
}

/** A text being turned into linked text, with the links found in it. */
class LinksData(var data: String) {
    val links: MutableList<Link> = mutableListOf()
}

/** At least 7 characters of digits, spaces, dots, dashes and brackets, from digit to digit. */
val PHONE: Pattern = Pattern.compile("\\+?\\d[\\d\\-. ()]{5,}\\d")
/** A link with a scheme (web or deep link) or starting with "www.". */
val URL: Pattern = Pattern.compile("\\b(?:[a-zA-Z][\\w+.-]*://|www\\.)[^\\s<>\"]+")
val EMAIL: Pattern = android.util.Patterns.EMAIL_ADDRESS
/** A mention "@[id|name]". */
val USER: Pattern = Pattern.compile("@\\[[^|\\]]+\\|[^\\]]+\\]")

/** One of the TYPE_STRING_* kinds of this string. */
fun String.getTypeString(): String {
    val s = trim()
    return when {
        Links.DEEP_LINK_KEY.isNotEmpty() && s.startsWith("${Links.DEEP_LINK_KEY}://", true) -> TYPE_STRING_DEEP_LINK
        s.startsWith("mailto:", true) || EMAIL.matcher(s).matches() -> TYPE_STRING_EMAIL
        s.startsWith("tel:", true) || PHONE.matcher(s).matches() -> TYPE_STRING_PHONE
        s.isFileByExtension() -> TYPE_STRING_FILE
        s.contains("://") || s.startsWith("www.", true) -> TYPE_STRING_URL
        else -> TYPE_STRING_UNDEFINED
    }
}

/**
 * Opens this string by its kind: a deep link through [openDeepLink] (without one, as a VIEW intent
 * the app's own filter takes), an email in the mail app, a phone number in the dialer, a file by
 * extension (an image in the viewer, another file downloaded as [fileName]) and a web page in the
 * app's web screen with [title]. With [inApp] false or [isExternalNative], pages and files open in
 * the browser. Nothing able to open it gives an error toast.
 */
fun String.openUrl(ctx: Context, fileName: String = "", inApp: Boolean = true, isExternalNative: Boolean = false,
                   title: String = "", openDeepLink: ((Uri) -> Unit)? = null) {
    val url = trim()
    val web = Uri.parse(if (url.startsWith("www.", true)) "http://$url" else url)
    val browser = Intent(Intent.ACTION_VIEW, web)
    when (url.getTypeString()) {
        TYPE_STRING_DEEP_LINK -> DeepLinking.getUri(url)?.let { if (openDeepLink != null) openDeepLink(it) else ctx.open(Intent(Intent.ACTION_VIEW, it)) }
        TYPE_STRING_EMAIL -> ctx.open(Intent(Intent.ACTION_SENDTO, Uri.parse(if (url.startsWith("mailto:", true)) url else "mailto:$url")))
        TYPE_STRING_PHONE -> ctx.open(Intent(Intent.ACTION_DIAL, Uri.parse(if (url.startsWith("tel:", true)) url else "tel:$url")))
        TYPE_STRING_FILE -> when {
            !inApp || isExternalNative -> ctx.open(browser)
            ctx is Activity && getMimeType(url)!!.startsWith("image/") -> Links.openImageViewer(web.toString(), ctx, fileName)
            else -> LinksDownloadFile.download(ctx, web.toString(), fileName)
        }
        TYPE_STRING_URL -> ctx.open(if (!inApp || isExternalNative) browser else Intent(ctx, ActivityWebView::class.java)
            .putExtra(ACTIVITY_WEB_VIEW_URL, web.toString()).putExtra(ACTIVITY_WEB_VIEW_TITLE, title))
        else -> ctx.open(browser)
    }
}

fun openUrl(url: String, ctx: Context, fileName: String = "", inApp: Boolean = true, openDeepLink: ((Uri) -> Unit)? = null) =
    url.openUrl(ctx, fileName, inApp, openDeepLink = openDeepLink)

private fun Context.open(intent: Intent) {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        DynamicToast.makeError(this, getString(R.string.error_open_url)).show()
    }
}

fun String.getIconUrlByExtension(): Int = MimeTypes.getIconUrlByExtension(this)

/** The MIME type that the extension of [url] names, null for none known. */
fun getMimeType(url: String): String? = MimeTypes.getMimeType(url)

fun String.isFileByExtension(): Boolean = getMimeType(this) != null
