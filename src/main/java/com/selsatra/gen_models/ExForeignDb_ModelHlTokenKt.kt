/*
 * Manages ModelHlToken rows owned by a parent uid through the DAO from getDaoModelHlToken,
 * covering lookup, insert, table clear and delete by owner. One-item calls delegate to the list
 * versions.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelHlToken
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelHlToken

fun ModelHlToken.Companion.findByForeignUid(uid: String): List<ModelHlToken> {
    return getDaoModelHlToken().findByForeignUid(uid)
}

fun ModelHlToken.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelHlToken>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelHlToken().insert(data)
    }
}

/**
 * Uses random UUID strings, so uids from separate insert calls depend on no counter or stored
 * state.
 */
private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelHlToken.Companion.clearTable() {
    getDaoModelHlToken().clearTable()
}

fun ModelHlToken.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelHlToken>.delete() {
    this.firstOrNull()?.let { getDaoModelHlToken().deleteByForeignUid(it.foreignUid) }
}
