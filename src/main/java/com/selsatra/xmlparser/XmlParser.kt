package com.selsatra.xmlparser

import android.content.res.XmlResourceParser
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the whole document into nested objects keyed by tag name; an element without child
 * elements becomes its text. The parser is closed at the end.
 */
fun XmlResourceParser.getJSONObject(): JSONObject {
    val root = JSONObject()
    val stack = ArrayList<JSONObject>().apply { add(root) }
    val text = StringBuilder()
    try {
        while (next() != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    val child = JSONObject()
                    stack.last().put(name, child)
                    stack.add(child)
                    text.setLength(0)
                }
                XmlPullParser.TEXT -> text.append(this.text)
                XmlPullParser.END_TAG -> {
                    val element = stack.removeAt(stack.size - 1)
                    if (element.length() == 0) stack.last().put(name, text.toString())
                    text.setLength(0)
                }
            }
        }
    } finally {
        close()
    }
    return root
}

/** Follows a path such as "config->domain->prod"; null when a step is missing. */
fun JSONObject.getValueByTags(tags: String): String? {
    var node: Any = this
    for (tag in tags.split("->")) {
        node = (node as? JSONObject)?.opt(tag) ?: return null
    }
    return node as? String
}
