/*
 * Stores tag rows linked to a parent row through foreignUid. insert sets a fresh random uid and
 * the parent uid on each tag before writing. findByForeignUid returns all tags of one parent, and
 * delete removes them by that parent.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelNewsFeedNewsTag
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedNewsTag

fun ModelNewsFeedNewsTag.Companion.findByForeignUid(uid: String): List<ModelNewsFeedNewsTag> {
    return getDaoModelNewsFeedNewsTag().findByForeignUid(uid)
}

fun ModelNewsFeedNewsTag.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelNewsFeedNewsTag>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelNewsFeedNewsTag().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelNewsFeedNewsTag.Companion.clearTable() {
    getDaoModelNewsFeedNewsTag().clearTable()
}

fun ModelNewsFeedNewsTag.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelNewsFeedNewsTag>.delete() {
    this.firstOrNull()?.let { getDaoModelNewsFeedNewsTag().deleteByForeignUid(it.foreignUid) }
}
