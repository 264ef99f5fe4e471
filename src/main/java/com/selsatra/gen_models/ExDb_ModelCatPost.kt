package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPost
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLast

//-----------------------------------------------------------------------
//    ModelCatPost
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelCatPost>.withChildren() = onEach {
    it.lastActiveForum = ModelCatPostLast.findByForeignUid(it.uid).firstOrNull() ?: it.lastActiveForum
}

fun ModelCatPost.Companion.findById(id: String): List<ModelCatPost> = SelsatraModelsRoom.getDaoModelCatPost().findById(id).withChildren()

fun ModelCatPost.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelCatPost>.createOrUpdate() {
    this.forEach {
        // Entries with the same id are updated in place, keeping their stored uid
        val listItems = ModelCatPost.findById(it.id)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelCatPost().update(it)
            // Old children go first, so repeated saves replace rather than duplicate them.
            ModelCatPostLast.findByForeignUid(it.uid).delete()
            it.lastActiveForum.insert(it.uid)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid links its children.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelCatPost().insert(it)
            it.lastActiveForum.insert(it.uid)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

//-----------------------------------------------------------------------
//    END ModelCatPost
//-----------------------------------------------------------------------
