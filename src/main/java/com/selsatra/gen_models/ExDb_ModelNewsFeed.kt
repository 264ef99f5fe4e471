/*
 * Persists news-feed items, matched by the triple of list, type and id, with six kinds of child
 * rows linked by the item's uid: tags, uploads, a user, a poll, a chapter and a forum category.
 * Reading fills each child from its table. Saving updates a matched item and replaces its
 * children, or inserts a new item under a random uid. In both cases children are written only
 * after the parent has its final uid.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPoll
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedForumCategory
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedNewsChapter
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedNewsTag
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUpload
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUser

//-----------------------------------------------------------------------
//    ModelNewsFeed
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelNewsFeed>.withChildren() = onEach {
    // Tags are copied into a mutable list, while uploads are taken as returned.
    it.tags = ModelNewsFeedNewsTag.findByForeignUid(it.uid).toMutableList()
    it.uploads = ModelNewsFeedUpload.findByForeignUid(it.uid)
    // The four single-value children keep the object's current value when no stored row exists, so
    // a read never clears them.
    it.user = ModelNewsFeedUser.findByForeignUid(it.uid).firstOrNull() ?: it.user
    it.poll = ModelAgendaPoll.findByForeignUid(it.uid).firstOrNull() ?: it.poll
    it.chapter = ModelNewsFeedNewsChapter.findByForeignUid(it.uid).firstOrNull() ?: it.chapter
    it.category = ModelNewsFeedForumCategory.findByForeignUid(it.uid).firstOrNull() ?: it.category
}

fun ModelNewsFeed.Companion.findByListByTypeById(list: String, type: String, id: String): List<ModelNewsFeed> = SelsatraModelsRoom.getDaoModelNewsFeed().findByListByTypeById(list, type, id).withChildren()

fun ModelNewsFeed.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelNewsFeed>.createOrUpdate() {
    this.forEach {
        // Entries with the same list and type and id are updated in place, keeping their stored uid
        val listItems = ModelNewsFeed.findByListByTypeById(it.list, it.type, it.id)
        // The same id under a different list or type counts as a different item: an id saved under
        // two list values is stored twice, each copy with its own children.
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelNewsFeed().update(it)
            // Old children go first, so repeated saves replace rather than duplicate them.
            ModelNewsFeedNewsTag.findByForeignUid(it.uid).delete()
            ModelNewsFeedUpload.findByForeignUid(it.uid).delete()
            ModelNewsFeedUser.findByForeignUid(it.uid).delete()
            ModelAgendaPoll.findByForeignUid(it.uid).delete()
            ModelNewsFeedNewsChapter.findByForeignUid(it.uid).delete()
            ModelNewsFeedForumCategory.findByForeignUid(it.uid).delete()
            // New children are inserted only after all old ones are deleted, since both use the
            // same foreign uid.
            it.tags.insert(it.uid)
            it.uploads.insert(it.uid)
            it.user.insert(it.uid)
            it.poll.insert(it.uid)
            it.chapter.insert(it.uid)
            it.category.insert(it.uid)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid links its children.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelNewsFeed().insert(it)
            it.tags.insert(it.uid)
            it.uploads.insert(it.uid)
            it.user.insert(it.uid)
            it.poll.insert(it.uid)
            it.chapter.insert(it.uid)
            it.category.insert(it.uid)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

//-----------------------------------------------------------------------
//    END ModelNewsFeed
//-----------------------------------------------------------------------
