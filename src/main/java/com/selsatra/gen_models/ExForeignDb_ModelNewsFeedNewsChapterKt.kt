/*
 * Stores news chapter rows under a parent uid kept in foreignUid, with no children of their own.
 * insert stamps each row with a new random uid and the given parent uid, then writes it. Reads and
 * deletes go by that parent uid.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelNewsFeedNewsChapter
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedNewsChapter

fun ModelNewsFeedNewsChapter.Companion.findByForeignUid(uid: String): List<ModelNewsFeedNewsChapter> {
    return getDaoModelNewsFeedNewsChapter().findByForeignUid(uid)
}

/**
 * Wraps the object in a one-item list so it follows the same stamping loop.
 */
fun ModelNewsFeedNewsChapter.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelNewsFeedNewsChapter>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelNewsFeedNewsChapter().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelNewsFeedNewsChapter.Companion.clearTable() {
    getDaoModelNewsFeedNewsChapter().clearTable()
}

fun ModelNewsFeedNewsChapter.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelNewsFeedNewsChapter>.delete() {
    this.firstOrNull()?.let { getDaoModelNewsFeedNewsChapter().deleteByForeignUid(it.foreignUid) }
}
