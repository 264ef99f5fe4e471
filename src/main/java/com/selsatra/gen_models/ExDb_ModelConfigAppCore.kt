package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuItem

//-----------------------------------------------------------------------
//    ModelConfigAppCore
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelConfigAppCore>.withChildren() = onEach {
    it.menuItems = ModelConfigAppCoreMenuItem.findByForeignUid(it.uid)
}

fun ModelConfigAppCore.Companion.findByType(type: String): List<ModelConfigAppCore> = SelsatraModelsRoom.getDaoModelConfigAppCore().findByType(type).withChildren()

fun ModelConfigAppCore.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelConfigAppCore>.createOrUpdate() {
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelConfigAppCore.findByType(it.type)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelConfigAppCore().update(it)
            // Old children go first, so repeated saves replace rather than duplicate them.
            ModelConfigAppCoreMenuItem.findByForeignUid(it.uid).delete()
            it.menuItems.insert(it.uid)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid links its children.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelConfigAppCore().insert(it)
            it.menuItems.insert(it.uid)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelConfigAppCore.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelConfigAppCore().clearTable()
    ModelConfigAppCoreMenuItem.clearTable()
}

//-----------------------------------------------------------------------
//    END ModelConfigAppCore
//-----------------------------------------------------------------------
