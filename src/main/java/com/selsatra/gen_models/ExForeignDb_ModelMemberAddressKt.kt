/*
 * Handles ModelMemberAddress rows attached to a parent uid, routing lookup, insert, clear and
 * delete through getDaoModelMemberAddress. Objects passed to insert are modified in place with new
 * uid and foreignUid values.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelMemberAddress
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberAddress

fun ModelMemberAddress.Companion.findByForeignUid(uid: String): List<ModelMemberAddress> {
    return getDaoModelMemberAddress().findByForeignUid(uid)
}

fun ModelMemberAddress.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelMemberAddress>.insert(uid: String) {
    // For example, insert("p1") on a two-item list gives both items foreignUid p1 but two
    // different random uids.
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelMemberAddress().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelMemberAddress.Companion.clearTable() {
    getDaoModelMemberAddress().clearTable()
}

fun ModelMemberAddress.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelMemberAddress>.delete() {
    this.firstOrNull()?.let { getDaoModelMemberAddress().deleteByForeignUid(it.foreignUid) }
}
