/*
 * Keeps ModelPostUpload rows linked to a parent uid in Room: insert stamps each model with a new
 * random uid and the parent's uid, and lookups and deletes go by that parent uid.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelPostUpload
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload

fun ModelPostUpload.Companion.findByForeignUid(uid: String): List<ModelPostUpload> {
    return getDaoModelPostUpload().findByForeignUid(uid)
}

fun ModelPostUpload.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelPostUpload>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelPostUpload().insert(data)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelPostUpload.Companion.clearTable() {
    getDaoModelPostUpload().clearTable()
}

fun ModelPostUpload.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid
fun List<ModelPostUpload>.delete() {
    this.firstOrNull()?.let { getDaoModelPostUpload().deleteByForeignUid(it.foreignUid) }
}
