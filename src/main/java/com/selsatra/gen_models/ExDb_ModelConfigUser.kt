package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelCustomFilter

//-----------------------------------------------------------------------
//    ModelConfigUser
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelConfigUser>.withChildren() = onEach {
    it.chipsList = ModelCustomFilter.findByForeignUid(it.uid)
}

fun ModelConfigUser.Companion.findByType(type: String): List<ModelConfigUser> = SelsatraModelsRoom.getDaoModelConfigUser().findByType(type).withChildren()

fun ModelConfigUser.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelConfigUser>.createOrUpdate() {
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelConfigUser.findByType(it.type)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelConfigUser().update(it)
            // Old children go first, so repeated saves replace rather than duplicate them.
            ModelCustomFilter.findByForeignUid(it.uid).delete()
            it.chipsList.insert(it.uid)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid links its children.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelConfigUser().insert(it)
            it.chipsList.insert(it.uid)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelConfigUser.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelConfigUser().clearTable()
    ModelCustomFilter.clearTable()
}

//-----------------------------------------------------------------------
//    END ModelConfigUser
//-----------------------------------------------------------------------
