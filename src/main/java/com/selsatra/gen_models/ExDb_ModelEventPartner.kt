/*
 * Saves and loads event partners with two kinds of child rows, uploads and sales, linked by the
 * partner's uid. Saving first takes the uid of any stored partner with the same id and clears that
 * uid's children. It then fills an empty uid with a random UUID, inserts the partner and reinserts
 * both child lists under that uid.
 */
package com.selsatra.gen_models

import java.util.UUID
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartner
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartnerSale
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload

//-----------------------------------------------------------------------
//    ModelEventPartner
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelEventPartner>.withChildren() = onEach {
    it.uploads = ModelPostUpload.findByForeignUid(it.uid).toMutableList()
    it.sales = ModelEventPartnerSale.findByForeignUid(it.uid)
}

fun ModelEventPartner.Companion.findById(id: String): List<ModelEventPartner> = SelsatraModelsRoom.getDaoModelEventPartner().findById(id).withChildren()
fun ModelEventPartner.createOrUpdate() {
    // A stored row keeps its uid; its children are replaced
    ModelEventPartner.findById(id).forEach { uid = it.uid; ModelPostUpload.findByForeignUid(uid).delete(); ModelEventPartnerSale.findByForeignUid(uid).delete() }
    // This check runs after the lookup, so a uid taken from a stored row is kept. A uid already
    // set on an unmatched object is kept as well.
    if (uid.isEmpty()) uid = UUID.randomUUID().toString()
    SelsatraModelsRoom.getDaoModelEventPartner().insert(this)
    uploads.insert(uid)
    sales.insert(uid)
}
//-----------------------------------------------------------------------
//    END ModelEventPartner
//-----------------------------------------------------------------------
