/*
 * Copies each item's tag text, in list order, into a String array, which is empty when the list is
 * empty.
 */
package me.fenveto.core_selsatra.kotlin.news.utils

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedNewsTag

fun MutableList<ModelNewsFeedNewsTag>.getList(): Array<String> {
    val result = ArrayList<String>()
    forEach {
        result.add(it.tag)
    }

    return result.toTypedArray()
}
