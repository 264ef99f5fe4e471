/*
 * Stores ModelMemberQr rows linked to a parent row by foreignUid. insert assigns a fresh random
 * uid and the parent uid to each row before writing it. findByForeignUid, delete and clearTable
 * then work per parent or on the whole table.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelMemberQr
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberQr

fun ModelMemberQr.Companion.findByForeignUid(uid: String): List<ModelMemberQr> {
    return getDaoModelMemberQr().findByForeignUid(uid)
}

fun ModelMemberQr.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelMemberQr>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelMemberQr().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelMemberQr.Companion.clearTable() {
    getDaoModelMemberQr().clearTable()
}

fun ModelMemberQr.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelMemberQr>.delete() {
    this.firstOrNull()?.let { getDaoModelMemberQr().deleteByForeignUid(it.foreignUid) }
}
