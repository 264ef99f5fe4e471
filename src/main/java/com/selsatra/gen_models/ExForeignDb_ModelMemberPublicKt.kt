/*
 * Stores ModelMemberPublic rows as children of a parent row, linked through foreignUid. Each
 * insert writes the row under a fresh random uid, and rows are read or deleted in groups by the
 * parent uid.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelMemberPublic
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic

fun ModelMemberPublic.Companion.findByForeignUid(uid: String): List<ModelMemberPublic> {
    return getDaoModelMemberPublic().findByForeignUid(uid)
}

fun ModelMemberPublic.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelMemberPublic>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelMemberPublic().insert(data)
    }
}

/**
 * Private at top level, so visible only in this file, letting each sibling file declare its own
 * getUid.
 */
private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelMemberPublic.Companion.clearTable() {
    getDaoModelMemberPublic().clearTable()
}

fun ModelMemberPublic.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelMemberPublic>.delete() {
    this.firstOrNull()?.let { getDaoModelMemberPublic().deleteByForeignUid(it.foreignUid) }
}
