/*
 * Saves local settings rows keyed by type, with no child rows. createOrUpdate looks up stored rows
 * of the same type and writes the incoming object over each one under that row's uid. With no
 * match, the object gets a fresh random uid and is inserted.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelSettingsLocal

//-----------------------------------------------------------------------
//    ModelSettingsLocal
//-----------------------------------------------------------------------
fun ModelSettingsLocal.Companion.findByType(type: String): List<ModelSettingsLocal> = SelsatraModelsRoom.getDaoModelSettingsLocal().findByType(type)

fun ModelSettingsLocal.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelSettingsLocal>.createOrUpdate() {
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelSettingsLocal.findByType(it.type)
        // With two stored rows of one type, both are overwritten and the object ends up holding
        // the second row's uid.
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelSettingsLocal().update(it)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelSettingsLocal().insert(it)
        }
    }
}

private val uid: String
    get() = UUID.randomUUID().toString()

//-----------------------------------------------------------------------
//    END ModelSettingsLocal
//-----------------------------------------------------------------------
