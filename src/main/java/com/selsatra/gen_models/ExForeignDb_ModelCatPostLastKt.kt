/*
 * Stores ModelCatPostLast rows under a parent uid, each owning one user row and one category row
 * keyed by its own uid. insert writes the row and then both children under its new uid.
 * findByForeignUid refills user and category, keeping the current value when nothing is stored.
 * clearTable empties all three tables, and delete drops the children before the parent rows.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelCatPostLast
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLast
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLastCategory
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLastUser

fun ModelCatPostLast.Companion.findByForeignUid(uid: String): List<ModelCatPostLast> {
    return getDaoModelCatPostLast().findByForeignUid(uid).onEach {
        it.user = ModelCatPostLastUser.findByForeignUid(it.uid).firstOrNull() ?: it.user
        it.category = ModelCatPostLastCategory.findByForeignUid(it.uid).firstOrNull() ?: it.category
    }
}

fun ModelCatPostLast.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelCatPostLast>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelCatPostLast().insert(data)
        data.user.insert(data.uid)
        data.category.insert(data.uid)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelCatPostLast.Companion.clearTable() {
    getDaoModelCatPostLast().clearTable()
    ModelCatPostLastUser.clearTable()
    ModelCatPostLastCategory.clearTable()
}

fun ModelCatPostLast.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid, with their children
fun List<ModelCatPostLast>.delete() {
    // Each child delete works by the child's foreignUid, which equals this row's uid once
    // inserted.
    this.forEach { it.user.delete() }
    this.forEach { it.category.delete() }
    this.firstOrNull()?.let { getDaoModelCatPostLast().deleteByForeignUid(it.foreignUid) }
}
