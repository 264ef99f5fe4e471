package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostCategory
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUser

//-----------------------------------------------------------------------
//    ModelPost
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelPost>.withChildren() = onEach {
    it.user = ModelPostUser.findByForeignUid(it.uid).firstOrNull() ?: it.user
    it.category = ModelPostCategory.findByForeignUid(it.uid).firstOrNull() ?: it.category
    it.uploads = ModelPostUpload.findByForeignUid(it.uid).toMutableList()
}

fun ModelPost.Companion.findByCategoryId(categoryId: String): List<ModelPost> = SelsatraModelsRoom.getDaoModelPost().findByCategoryId(categoryId).withChildren()
fun ModelPost.Companion.findByListById(list: String, id: String): List<ModelPost> = SelsatraModelsRoom.getDaoModelPost().findByListById(list, id).withChildren()

fun ModelPost.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelPost>.createOrUpdate() {
    this.forEach {
        // Entries with the same list and id are updated in place, keeping their stored uid
        val listItems = ModelPost.findByListById(it.list, it.id)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelPost().update(it)
            // Old children go first, so repeated saves replace rather than duplicate them.
            ModelPostUser.findByForeignUid(it.uid).delete()
            ModelPostCategory.findByForeignUid(it.uid).delete()
            ModelPostUpload.findByForeignUid(it.uid).delete()
            it.user.insert(it.uid)
            it.category.insert(it.uid)
            it.uploads.insert(it.uid)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid links its children.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelPost().insert(it)
            it.user.insert(it.uid)
            it.category.insert(it.uid)
            it.uploads.insert(it.uid)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

//-----------------------------------------------------------------------
//    END ModelPost
//-----------------------------------------------------------------------
