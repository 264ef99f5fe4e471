/*
 * Stores member chapter rows as children of a parent row whose uid is kept in foreignUid. insert
 * gives each row a new random uid before writing it, so saved objects never reuse an earlier uid.
 * The rest read, delete or clear rows by parent or for the whole table.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelMemberChapter
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberChapter

fun ModelMemberChapter.Companion.findByForeignUid(uid: String): List<ModelMemberChapter> {
    return getDaoModelMemberChapter().findByForeignUid(uid)
}

fun ModelMemberChapter.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelMemberChapter>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelMemberChapter().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelMemberChapter.Companion.clearTable() {
    getDaoModelMemberChapter().clearTable()
}

fun ModelMemberChapter.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelMemberChapter>.delete() {
    this.firstOrNull()?.let { getDaoModelMemberChapter().deleteByForeignUid(it.foreignUid) }
}
