package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelRepliesUser

//-----------------------------------------------------------------------
//    ModelReplies
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelReplies>.withChildren() = onEach {
    it.user = ModelRepliesUser.findByForeignUid(it.uid).firstOrNull() ?: it.user
}

fun ModelReplies.Companion.findByParentIdByType(parentId: String, type: String): List<ModelReplies> = SelsatraModelsRoom.getDaoModelReplies().findByParentIdByType(parentId, type).withChildren()
fun ModelReplies.Companion.findById(id: String): List<ModelReplies> = SelsatraModelsRoom.getDaoModelReplies().findById(id).withChildren()

/**
 * Loads the children first, so delete also removes them.
 */
fun ModelReplies.Companion.deleteByParentIdByType(parentId: String, type: String) = findByParentIdByType(parentId, type).delete()

fun ModelReplies.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelReplies>.createOrUpdate() {
    this.forEach {
        // Entries with the same id are updated in place, keeping their stored uid
        val listItems = ModelReplies.findById(it.id)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelReplies().update(it)
            // Old children go first, so repeated saves replace rather than duplicate them.
            ModelRepliesUser.findByForeignUid(it.uid).delete()
            it.user.insert(it.uid)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid links its children.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelReplies().insert(it)
            it.user.insert(it.uid)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelReplies.delete() = listOf(this).delete()

fun List<ModelReplies>.delete() {
    this.forEach {
        SelsatraModelsRoom.getDaoModelReplies().deleteByUid(it.uid)
        it.user.delete()
    }
}
//-----------------------------------------------------------------------
//    END ModelReplies
//-----------------------------------------------------------------------
