/*
 * Stores discussion-view rows, matched by id. Saving looks up stored rows with the same id, and
 * each match lends its uid to the incoming object, which is then written with update. When nothing
 * matches, the object gets a fresh random uid and is inserted.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionView

//-----------------------------------------------------------------------
//    ModelDiscussionView
//-----------------------------------------------------------------------
fun ModelDiscussionView.Companion.findById(id: String): List<ModelDiscussionView> = SelsatraModelsRoom.getDaoModelDiscussionView().findById(id)

fun ModelDiscussionView.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelDiscussionView>.createOrUpdate() {
    this.forEach {
        val listItems = ModelDiscussionView.findById(it.id)
        // With several stored matches, the object is updated once per match and ends up holding
        // the uid of the last one.
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelDiscussionView().update(it)
        }
        if (listItems.isEmpty()) {
            it.uid = uid
            SelsatraModelsRoom.getDaoModelDiscussionView().insert(it)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()
//-----------------------------------------------------------------------
//    END ModelDiscussionView
//-----------------------------------------------------------------------
