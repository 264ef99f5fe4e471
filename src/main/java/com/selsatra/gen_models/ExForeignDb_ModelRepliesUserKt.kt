/*
 * Saves ModelRepliesUser rows against a parent uid in Room: insert gives each row a random UUID as
 * its own uid, and find and delete select rows by the parent uid.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelRepliesUser
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelRepliesUser

fun ModelRepliesUser.Companion.findByForeignUid(uid: String): List<ModelRepliesUser> {
    return getDaoModelRepliesUser().findByForeignUid(uid)
}

fun ModelRepliesUser.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelRepliesUser>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelRepliesUser().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelRepliesUser.Companion.clearTable() {
    getDaoModelRepliesUser().clearTable()
}

fun ModelRepliesUser.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelRepliesUser>.delete() {
    this.firstOrNull()?.let { getDaoModelRepliesUser().deleteByForeignUid(it.foreignUid) }
}
