/*
 * Saving keeps a single stored location: each save empties the table, gives the object a new
 * random uid and inserts it, and findAll reads back what is there.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberLocation

//-----------------------------------------------------------------------
//    ModelMemberLocation
//-----------------------------------------------------------------------
fun ModelMemberLocation.Companion.findAll(): List<ModelMemberLocation> = SelsatraModelsRoom.getDaoModelMemberLocation().findAll()

// One row: the signed-in user's place replaces the stored one.
fun ModelMemberLocation.createOrUpdate() {
    ModelMemberLocation.clearTable()
    // The uid is replaced every time, even when the object already had one from a read.
    uid = UUID.randomUUID().toString()
    SelsatraModelsRoom.getDaoModelMemberLocation().insert(this)
}

fun ModelMemberLocation.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelMemberLocation().clearTable()
}
//-----------------------------------------------------------------------
//    END ModelMemberLocation
//-----------------------------------------------------------------------
