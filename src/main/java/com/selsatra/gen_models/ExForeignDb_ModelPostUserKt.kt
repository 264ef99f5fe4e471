/*
 * Stores ModelPostUser rows under a parent uid through the Room DAO; each row is written with its
 * foreignUid set to that uid and is read back or deleted by it.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelPostUser
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUser

fun ModelPostUser.Companion.findByForeignUid(uid: String): List<ModelPostUser> {
    return getDaoModelPostUser().findByForeignUid(uid)
}

fun ModelPostUser.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelPostUser>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelPostUser().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelPostUser.Companion.clearTable() {
    getDaoModelPostUser().clearTable()
}

/**
 * Deletes every row of this model's parent, not only this one.
 */
fun ModelPostUser.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelPostUser>.delete() {
    // An empty list deletes nothing.
    this.firstOrNull()?.let { getDaoModelPostUser().deleteByForeignUid(it.foreignUid) }
}
