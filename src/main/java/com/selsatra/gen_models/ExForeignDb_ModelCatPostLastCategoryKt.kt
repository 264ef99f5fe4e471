/*
 * Stores category rows that hang off a ModelCatPostLast row by its uid, with no children of their
 * own. insert gives each row a fresh uid and the parent uid. find, delete and clearTable work by
 * parent or on the whole table.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelCatPostLastCategory
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLastCategory

fun ModelCatPostLastCategory.Companion.findByForeignUid(uid: String): List<ModelCatPostLastCategory> {
    return getDaoModelCatPostLastCategory().findByForeignUid(uid)
}

/**
 * ModelCatPostLast insert calls this with its own new uid, right after writing itself.
 */
fun ModelCatPostLastCategory.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelCatPostLastCategory>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelCatPostLastCategory().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelCatPostLastCategory.Companion.clearTable() {
    getDaoModelCatPostLastCategory().clearTable()
}

fun ModelCatPostLastCategory.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelCatPostLastCategory>.delete() {
    this.firstOrNull()?.let { getDaoModelCatPostLastCategory().deleteByForeignUid(it.foreignUid) }
}
