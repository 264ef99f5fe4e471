/*
 * Stores ModelPopUp rows in Room, matched by id rather than type. It finds one id or every row,
 * saves by updating the row with the same id or inserting under a new UUID, and clears the table.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelPopUp

//-----------------------------------------------------------------------
//    ModelPopUp
//-----------------------------------------------------------------------
fun ModelPopUp.Companion.findById(id: String): List<ModelPopUp> = SelsatraModelsRoom.getDaoModelPopUp().findById(id)
/**
 * Returns whatever the DAO's findAll query yields, with no filtering or ordering added here.
 */
fun ModelPopUp.Companion.findAll(): List<ModelPopUp> = SelsatraModelsRoom.getDaoModelPopUp().findAll()

fun ModelPopUp.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelPopUp>.createOrUpdate() {
    this.forEach {
        // Entries with the same id are updated in place, keeping their stored uid
        val listItems = ModelPopUp.findById(it.id)
        // An id already stored means an update under that row's uid. An unknown id falls through
        // to the insert below with a freshly generated uid.
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelPopUp().update(it)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelPopUp().insert(it)
        }
    }
}

private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelPopUp.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelPopUp().clearTable()
}

//-----------------------------------------------------------------------
//    END ModelPopUp
//-----------------------------------------------------------------------
