/*
 * Stores news-feed upload rows as children of a parent row, linked by foreignUid. insert writes
 * each row with a new random uid and the parent uid. The other functions read, delete or clear
 * rows by parent or for the whole table.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelNewsFeedUpload
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUpload

fun ModelNewsFeedUpload.Companion.findByForeignUid(uid: String): List<ModelNewsFeedUpload> {
    return getDaoModelNewsFeedUpload().findByForeignUid(uid)
}

fun ModelNewsFeedUpload.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelNewsFeedUpload>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelNewsFeedUpload().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelNewsFeedUpload.Companion.clearTable() {
    getDaoModelNewsFeedUpload().clearTable()
}

fun ModelNewsFeedUpload.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelNewsFeedUpload>.delete() {
    // An empty list is a no-op, since firstOrNull yields null.
    this.firstOrNull()?.let { getDaoModelNewsFeedUpload().deleteByForeignUid(it.foreignUid) }
}
