/*
 * Stores forum-category rows that belong to a parent row, linked by the parent uid in foreignUid.
 * insert gives each row a fresh random uid before writing it, so the same object saved twice
 * yields two rows.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelNewsFeedForumCategory
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedForumCategory

fun ModelNewsFeedForumCategory.Companion.findByForeignUid(uid: String): List<ModelNewsFeedForumCategory> {
    return getDaoModelNewsFeedForumCategory().findByForeignUid(uid)
}

fun ModelNewsFeedForumCategory.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelNewsFeedForumCategory>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelNewsFeedForumCategory().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

/**
 * Clears the rows of all parents at once.
 */
fun ModelNewsFeedForumCategory.Companion.clearTable() {
    getDaoModelNewsFeedForumCategory().clearTable()
}

fun ModelNewsFeedForumCategory.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelNewsFeedForumCategory>.delete() {
    // With an empty list nothing is deleted, as firstOrNull gives null.
    this.firstOrNull()?.let { getDaoModelNewsFeedForumCategory().deleteByForeignUid(it.foreignUid) }
}
