/*
 * Wraps the library's LinkBuilder in a small builder: on() binds a TextView, addLinks queues
 * links, and build() applies them to the text it already shows.
 */
package com.selsatra.links.components

import android.widget.TextView
import com.klinker.android.link_builder.Link

/** Adds clickable [Link]s to the text a TextView already shows. */
class LinkBuilder private constructor(private val builder: com.klinker.android.link_builder.LinkBuilder) {

    fun addLinks(links: List<Link>) = apply { links.forEach { builder.addLink(it) } }

    fun build() {
        builder.build()
    }

    companion object {
        fun on(textView: TextView) = LinkBuilder(com.klinker.android.link_builder.LinkBuilder.on(textView))
    }
}
