/*
 * Stores news-feed user rows as children of a parent row, linked through foreignUid. insert
 * assigns each row a fresh random uid and the given parent uid before writing it. Reads and
 * deletes are grouped by that parent uid.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelNewsFeedUser
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUser

fun ModelNewsFeedUser.Companion.findByForeignUid(uid: String): List<ModelNewsFeedUser> {
    return getDaoModelNewsFeedUser().findByForeignUid(uid)
}

fun ModelNewsFeedUser.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelNewsFeedUser>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelNewsFeedUser().insert(data)
    }
}

/**
 * Visible only in this file, so each sibling file has its own copy.
 */
private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelNewsFeedUser.Companion.clearTable() {
    getDaoModelNewsFeedUser().clearTable()
}

fun ModelNewsFeedUser.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelNewsFeedUser>.delete() {
    this.firstOrNull()?.let { getDaoModelNewsFeedUser().deleteByForeignUid(it.foreignUid) }
}
