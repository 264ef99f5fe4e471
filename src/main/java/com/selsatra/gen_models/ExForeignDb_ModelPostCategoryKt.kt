/*
 * Stores post category rows keyed to a post by foreignUid. When updating a stored post, ModelPost
 * createOrUpdate deletes its old categories through findByForeignUid and delete, then calls insert
 * with the post's uid. insert gives every row a new random uid.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelPostCategory
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostCategory

fun ModelPostCategory.Companion.findByForeignUid(uid: String): List<ModelPostCategory> {
    return getDaoModelPostCategory().findByForeignUid(uid)
}

fun ModelPostCategory.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelPostCategory>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelPostCategory().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

/**
 * Empties the table for all posts.
 */
fun ModelPostCategory.Companion.clearTable() {
    getDaoModelPostCategory().clearTable()
}

fun ModelPostCategory.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelPostCategory>.delete() {
    this.firstOrNull()?.let { getDaoModelPostCategory().deleteByForeignUid(it.foreignUid) }
}
