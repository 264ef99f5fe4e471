/*
 * Stores user rows hanging off a ModelCatPostLast row by its uid. insert stamps a fresh uid and
 * the parent uid on each row. find, delete and clearTable work per parent or on the whole table.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelCatPostLastUser
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLastUser

fun ModelCatPostLastUser.Companion.findByForeignUid(uid: String): List<ModelCatPostLastUser> {
    return getDaoModelCatPostLastUser().findByForeignUid(uid)
}

fun ModelCatPostLastUser.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelCatPostLastUser>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelCatPostLastUser().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelCatPostLastUser.Companion.clearTable() {
    getDaoModelCatPostLastUser().clearTable()
}

fun ModelCatPostLastUser.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelCatPostLastUser>.delete() {
    this.firstOrNull()?.let { getDaoModelCatPostLastUser().deleteByForeignUid(it.foreignUid) }
}
