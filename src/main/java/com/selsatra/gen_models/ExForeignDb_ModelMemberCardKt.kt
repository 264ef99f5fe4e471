/*
 * Stores ModelMemberCard rows as children of a parent uid through getDaoModelMemberCard, with
 * lookup by that uid, an insert that assigns keys, a full table clear and deletion by parent.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelMemberCard
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberCard

fun ModelMemberCard.Companion.findByForeignUid(uid: String): List<ModelMemberCard> {
    return getDaoModelMemberCard().findByForeignUid(uid)
}

fun ModelMemberCard.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelMemberCard>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelMemberCard().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelMemberCard.Companion.clearTable() {
    getDaoModelMemberCard().clearTable()
}

fun ModelMemberCard.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelMemberCard>.delete() {
    this.firstOrNull()?.let { getDaoModelMemberCard().deleteByForeignUid(it.foreignUid) }
}
