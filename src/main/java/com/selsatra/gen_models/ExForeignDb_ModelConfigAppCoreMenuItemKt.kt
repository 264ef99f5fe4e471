/*
 * Stores menu items under a parent uid, each owning one params row keyed by the item's uid. insert
 * writes the item, then writes its paramsAppCore under the item's new uid. findByForeignUid puts
 * stored params back, keeping the current paramsAppCore when none is stored. clearTable empties
 * both tables, and delete removes the params before the items.
 */
package com.selsatra.gen_models

import java.util.UUID

import com.selsatra.gen_models.SelsatraModelsRoom.Companion.getDaoModelConfigAppCoreMenuItem
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuItem
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuParams

fun ModelConfigAppCoreMenuItem.Companion.findByForeignUid(uid: String): List<ModelConfigAppCoreMenuItem> {
    return getDaoModelConfigAppCoreMenuItem().findByForeignUid(uid).onEach {
        // firstOrNull reads only one params row per item, even if several share its uid.
        it.paramsAppCore = ModelConfigAppCoreMenuParams.findByForeignUid(it.uid).firstOrNull() ?: it.paramsAppCore
    }
}

fun ModelConfigAppCoreMenuItem.insert(uid: String) {
    listOf(this).insert(uid)
}

fun List<ModelConfigAppCoreMenuItem>.insert(uid: String) {
    this.forEach { data ->
        data.uid = getUid()
        data.foreignUid = uid
        getDaoModelConfigAppCoreMenuItem().insert(data)
        data.paramsAppCore.insert(data.uid)
    }
}

private fun getUid(): String {
    return UUID.randomUUID().toString()
}

fun ModelConfigAppCoreMenuItem.Companion.clearTable() {
    getDaoModelConfigAppCoreMenuItem().clearTable()
    ModelConfigAppCoreMenuParams.clearTable()
}

fun ModelConfigAppCoreMenuItem.delete() {
    listOf(this).delete()
}

// Removes every row sharing the first item's foreign uid, with their children
fun List<ModelConfigAppCoreMenuItem>.delete() {
    this.forEach { it.paramsAppCore.delete() }
    this.firstOrNull()?.let { getDaoModelConfigAppCoreMenuItem().deleteByForeignUid(it.foreignUid) }
}
