/*
 * Stores ModelMemberDms rows under a parent uid held in foreignUid, with no children of their own.
 * insert overwrites uid with a fresh random one and foreignUid with the argument before writing.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelMemberDms
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberDms

fun ModelMemberDms.Companion.findByForeignUid(uid: String): List<ModelMemberDms> {
    return getDaoModelMemberDms().findByForeignUid(uid)
}

fun ModelMemberDms.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelMemberDms>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelMemberDms().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

/**
 * Removes every row, whatever its parent.
 */
fun ModelMemberDms.Companion.clearTable() {
    getDaoModelMemberDms().clearTable()
}

fun ModelMemberDms.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelMemberDms>.delete() {
    // Does nothing for an empty list.
    this.firstOrNull()?.let { getDaoModelMemberDms().deleteByForeignUid(it.foreignUid) }
}
