/*
 * Renders a string into an HtmlTextView with clickable user mentions, anchors, phone numbers,
 * emails and URLs, plus a click handler for the whole view. setTextWithLinks drives this:
 * parseUser rewrites mention markup first, then the HTML is reshaped, anchors become plain text
 * with Link spans, and setHtml and LinkBuilder apply the result. The chainable setters store their
 * values in a HashMap kept in the view's tag, and each setter calls validate, which re-renders
 * from everything stored so far. A shared BLOCK flag, cleared by BLOCK_TIMER one second after any
 * span click, stops the whole-view listener from also firing for that tap.
 */
package com.selsatra.links

import android.content.Context
import android.net.Uri
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import com.selsatra.links.components.DeepLinking
import com.selsatra.links.components.LinkBuilder
import com.klinker.android.link_builder.Link
import java.util.Timer
import java.util.TimerTask
import org.jsoup.Jsoup
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import org.sufficientlysecure.htmltextview.HtmlTextView

@Deprecated("Use setters")
fun HtmlTextView.setTextWithLinks(text: String,
                                  deepLink: (uri: Uri, context: Context) -> Unit = { _, _ -> },
                                  listener: () -> Unit = {},
                                  colorPoint: String = "#ffffff") {

    // LinksData carries the working text plus the Link spans collected along the way; each step
    // below rewrites data or appends to links.
    var linksData = LinksData(text)

    val context = this.context

    // Mentions are handled before HTML rewriting so their '@name' text is in place before the
    // later replacements.
    linksData = parseUser(context, linksData, deepLink)

    // Text with no '<' is treated as plain, so its newlines are turned into <br> to survive HTML
    // rendering.
    if (!linksData.data.isHtml()) {
        linksData.data = linksData.data.replace("\n", "<br>")
    }

    // The ellipsis character added here is what the phone, URL and email click handlers test for,
    // so a cropped '...' from setLinksText opens the listener instead of the link.
    linksData.data = linksData.data.replace("...", "\u2026")

    linksData.data = linksData.data.replace("tel:", " ")

    linksData.data = linksData.data.replace("<code".toRegex(), "<small")
    linksData.data = linksData.data.replace("code>".toRegex(), "small>")

    linksData.data = linksData.data.replace("<td".toRegex(), "<div")
    linksData.data = linksData.data.replace("td>".toRegex(), "div>")

    linksData.data = linksData.data.replace("<code".toRegex(), "<div")
    linksData.data = linksData.data.replace("code>".toRegex(), "div>")

    // turn anchor tags into plain text with clickable links
    val doc = Jsoup.parse(linksData.data)
    // Each anchor's text plus a trailing space becomes a Link pattern, and the tag in data is
    // replaced by that same text, so LinkBuilder finds and styles it as a span.
    val els = doc.select("a")
    for (ref in els) {
        val link = Link(ref.text() + " ")
        // A COLOR_TEXT_LINK of 0 means no colour was set, so the library's libTextLink colour
        // resource is used.
        link.textColor = if (Links.COLOR_TEXT_LINK == 0) ContextCompat.getColor(context, R.color.libTextLink) else Links.COLOR_TEXT_LINK
        link.onClickListener = Link.OnClickListener {
            val href = ref.attr("href")

            // The href is cut at any '<font' before it is routed as a deep link or an ordinary
            // URL.
            val cropfontColor = cutFontColor(href)

            if (cropfontColor.contains("${Links.DEEP_LINK_KEY}://")) {
                val uri = DeepLinking.getUri(cropfontColor)
                if (uri != null) {
                    deepLink(uri, context)
                }
            } else {
                openUrl(cropfontColor, context)
            }
        }
        linksData.links.add(link)

        // replace the whole tag with its text
        linksData.data = linksData.data.replace(ref.outerHtml(), ref.text() + " ")
    }

    // Handles anchors that HtmlTextView itself renders as links; a null href becomes an empty
    // string before routing, and returning true reports the click as handled.
    this.setOnClickATagListener { _, _, s ->
        val url = s ?: ""

        if (url.contains("${Links.DEEP_LINK_KEY}://")) {
            val uri = DeepLinking.getUri(url)
            if (uri != null) {
                deepLink(uri, context)
            }
        } else {
            openUrl(url, context)
        }

        true
    }

    // PHONE, EMAIL and URL are patterns rather than literal text, so these spans match every
    // occurrence in the rendered text.
    val phone = Link(PHONE)
    phone.textColor = if (Links.COLOR_TEXT_LINK == 0) ContextCompat.getColor(context, R.color.libTextLink) else Links.COLOR_TEXT_LINK
    phone.onClickListener = Link.OnClickListener { result ->

        if (result.contains("\u2026")) {
            listener()
        } else {
            openUrl(result, context)
        }

        // Set after the click is handled and cleared one second later on BLOCK_TIMER's thread, so
        // the view-level click listener below ignores the same tap.
        BLOCK = true
        val period = 1000L
        BLOCK_TIMER.schedule(object : TimerTask() {
            override fun run() {
                BLOCK = false
            }
        }, period)

    }

    val url = Link(URL)
    url.textColor = if (Links.COLOR_TEXT_LINK == 0) ContextCompat.getColor(context, R.color.libTextLink) else Links.COLOR_TEXT_LINK
    url.onClickListener = Link.OnClickListener { result ->

        if (result.contains("\u2026")) {
            listener()
        } else if (result.contains("${Links.DEEP_LINK_KEY}://")) {
            val uri = DeepLinking.getUri(result)
            if (uri != null) {
                deepLink(uri, context)
            }
        } else {
            openUrl(result, context)
        }

        BLOCK = true
        val period = 1000L
        BLOCK_TIMER.schedule(object : TimerTask() {
            override fun run() {
                BLOCK = false
            }
        }, period)
    }

    val email = Link(EMAIL)
    email.textColor = if (Links.COLOR_TEXT_LINK == 0) ContextCompat.getColor(context, R.color.libTextLink) else Links.COLOR_TEXT_LINK
    email.onClickListener = Link.OnClickListener { result ->

        if (result.contains("\u2026")) {
            listener()
        } else {
            openUrl(result, context)
        }

        BLOCK = true
        val period = 1000L
        BLOCK_TIMER.schedule(object : TimerTask() {
            override fun run() {
                BLOCK = false
            }
        }, period)


    }


    linksData.links.add(phone)
    linksData.links.add(email)
    linksData.links.add(url)


    // A RuntimeException from setHtml or LinkBuilder replaces the whole text with the
    // HTML_parsing_error string.
    try {
        //set new data
        this.setHtml(linksData.data, HtmlHttpImageGetter(this))
        LinkBuilder.on(this).addLinks(linksData.links).build()
        this.movementMethod = LinkMovementMethod.getInstance()

        // Runs listener only while no span click has set BLOCK within the last second.
        this.setOnClickListener {
            if (!BLOCK) {
                listener()
            }
        }

    } catch (e: RuntimeException) {
        this.text = this.context.getString(R.string.HTML_parsing_error)
    }
    this.invalidate()

}


fun cutFontColor(attr: String):String{

    val position = attr.indexOf("<font")

    if (position > 0){
        return attr.substring(0, position)
    }else{
        return attr
    }

}

/**
 * Reads and writes a Timer under the 'mTimer' key of the tag map; the getter gives null when the
 * tag is not a map or has no such key, and setting null changes nothing.
 */
var HtmlTextView.mTimer: Timer?
    get() {
        var timer: Timer? = null
        if (this.tag is HashMap<*, *>) {
            if ((this.tag as HashMap<String, Any>).containsKey("mTimer")) {
                timer = (this.tag as HashMap<String, Any>)["mTimer"] as Timer
            }
        }
        return timer
    }
    set(value) {

        val property = "mTimer"

        if (value != null) {

            if (this.tag != null) {
                (this.tag as HashMap<String, Any>)[property] = value
            } else {
                val map: HashMap<String, Any> = hashMapOf()
                map[property] = value
                this.tag = map
            }

        }

    }


/**
 * The text given to setLinksText, trimmed on store; the getter gives an empty string when the tag
 * is not a map or has no 'mText' key.
 */
private var HtmlTextView.mText: String
    get() {
        var link = ""
        if (this.tag is HashMap<*, *>) {
            if ((this.tag as HashMap<String, Any>).containsKey("mText")) {
                link = (this.tag as HashMap<String, Any>)["mText"].toString()
            }
        }
        return link
    }
    set(value) {
        val property = "mText"

        if (this.tag != null) {
            (this.tag as HashMap<String, Any>)[property] = value.trim()
        } else {
            val map: HashMap<String, Any> = hashMapOf()
            map[property] = value.trim()
            this.tag = map
        }

    }

/**
 * The deep link callback stored in the tag map; it falls back to a no-op when none has been set.
 */
private var HtmlTextView.mDeepLink: (uri: Uri, context: Context) -> Unit
    get() {
        var deepLink: (uri: Uri, context: Context) -> Unit = { _, _ -> }
        if (this.tag is HashMap<*, *>) {
            if ((this.tag as HashMap<String, Any>).containsKey("mDeepLink")) {
                deepLink = (this.tag as HashMap<String, Any>)["mDeepLink"] as ((uri: Uri, context: Context) -> Unit)
            }
        }
        return deepLink
    }
    set(value) {
        val property = "mDeepLink"

        if (this.tag != null) {
            (this.tag as HashMap<String, Any>)[property] = value
        } else {
            val map: HashMap<String, Any> = hashMapOf()
            map[property] = value
            this.tag = map
        }

    }


/**
 * The whole-view click callback stored in the tag map; it falls back to a no-op until
 * setListenerClick runs.
 */
private var HtmlTextView.mListener: () -> Unit
    get() {
        var listener: () -> Unit = {}
        if (this.tag is HashMap<*, *>) {
            if ((this.tag as HashMap<String, Any>).containsKey("mListener")) {
                listener = (this.tag as HashMap<String, Any>)["mListener"] as (() -> Unit)
            }
        }
        return listener
    }
    set(value) {
        val property = "mListener"

        if (this.tag != null) {
            (this.tag as HashMap<String, Any>)[property] = value
        } else {
            val map: HashMap<String, Any> = hashMapOf()
            map[property] = value
            this.tag = map
        }

    }


/**
 * The colour string stored by setColorPoint, trimmed on store, with an empty string when unset.
 */
private var HtmlTextView.mColorPoint: String
    get() {
        var link = ""
        if (this.tag is HashMap<*, *>) {
            if ((this.tag as HashMap<String, Any>).containsKey("mColorPoint")) {
                link = (this.tag as HashMap<String, Any>)["mColorPoint"].toString()
            }
        }
        return link
    }
    set(value) {
        val property = "mColorPoint"

        if (this.tag != null) {
            (this.tag as HashMap<String, Any>)[property] = value.trim()
        } else {
            val map: HashMap<String, Any> = hashMapOf()
            map[property] = value.trim()
            this.tag = map
        }

    }


/**
 * With crop 5, 'Hello world' becomes 'Hello...', which is later shown as an ellipsis character; a
 * crop of 0 or less, or text no longer than crop, keeps the text as given.
 */
fun HtmlTextView.setLinksText(text: String, crop: Int = 0):HtmlTextView{

    var result = text
    if (crop > 0 && text.length > crop) {
        result = text.substring(0, crop).trim()
        result += "..."
    }

    this.mText = result
    this.validate()

    return this
}

fun HtmlTextView.setListenerDeepLink(deepLink: (uri: Uri, context: Context) -> Unit):HtmlTextView {
    this.mDeepLink = deepLink
    this.validate()
    return this
}

fun HtmlTextView.setListenerClick(listener: () -> Unit):HtmlTextView {
    this.mListener = listener
    this.validate()
    return this
}

fun HtmlTextView.setColorPoint(color: String = "#ffffff"):HtmlTextView {
    this.mColorPoint = color
    this.validate()
    return this
}

/**
 * Every setter calls this, so the view is rebuilt after each call in a chain, using defaults for
 * any value not yet stored.
 */
fun HtmlTextView.validate(){

    this.setTextWithLinks(this.mText, this.mDeepLink, this.mListener, this.mColorPoint)

}

/**
 * Only the presence of '<' is checked, so any text with a less-than sign counts as HTML.
 */
internal fun String.isHtml(): Boolean {
    return this.contains("<")
}

/**
 * Shared by every HtmlTextView that uses these functions, so a span click in one view suppresses
 * whole-view clicks in all of them for one second.
 */
var BLOCK = false

/**
 * Built with the daemon flag set, so pending resets do not keep the JVM alive.
 */
private val BLOCK_TIMER = Timer(true)

private fun parseUser(context: Context, linksData: LinksData, deepLink: (uri: Uri, context: Context) -> Unit): LinksData{
    val matcher = USER.matcher(linksData.data)

    while (matcher.find()) {

        // The id is the text from index 2 up to the first '|'; the name runs from after that '|'
        // to the first ']', and whitespace runs collapse, so a name 'Ann   Lee' becomes '@Ann
        // Lee'.
        val user = matcher.group(0)

        if (user != null) {
            val id  = user.substring(2, user.indexOf("|"))
            var name = user.substring(user.indexOf("|") + 1, user.indexOf("]"))
            name = name.replace("\\s+".toRegex(), " ")

            // Every occurrence of the match is replaced with '@name', and the matching Link
            // targets that text.
            linksData.data = linksData.data.replace(user, "@$name")

            val link = Link("@$name")
            link.textColor = if (Links.COLOR_TEXT_LINK == 0) ContextCompat.getColor(context, R.color.libTextLink) else Links.COLOR_TEXT_LINK
            link.onClickListener = Link.OnClickListener {

                // Clicking builds a 'user/<id>' URI under DEEP_LINK_KEY; if getUri gives null,
                // nothing is opened, but BLOCK is still set.
                val uri = DeepLinking.getUri("${Links.DEEP_LINK_KEY}://user/${id}")

                if (uri != null) {
                    deepLink(uri, context)
                }

                BLOCK = true
                val period = 1000L
                BLOCK_TIMER.schedule(object : TimerTask() {
                    override fun run() {
                        BLOCK = false
                    }
                }, period)

            }
            linksData.links.add(link)
        }


    }

    return linksData
}
