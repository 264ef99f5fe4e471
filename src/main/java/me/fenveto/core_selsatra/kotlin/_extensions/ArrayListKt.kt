/*
 * Extension helpers on lists: one copies a slice into a new ArrayList, and the other follows reply
 * parent ids upward through a list to find the top-level reply.
 */
package me.fenveto.core_selsatra.kotlin._extensions

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies

/**
 * Only toIndex is clamped to size, so a negative or too-large fromIndex still throws.
 */
fun <T> ArrayList<T>.subListBounds(fromIndex: Int, toIndex: Int) = ArrayList(this.subList(
    fromIndex,
    if (toIndex > size) size else toIndex
))


// Walks up the parent chain until a reply with parentId "0" is reached
fun List<*>.findRootParent(model: ModelReplies): ModelReplies? {
    if (model.parentId == "0") {
        return model
    }
    this.forEach { item ->
        val parent = item as? ModelReplies
        if (parent != null && parent.id == model.parentId) {
            return findRootParent(parent)
        }
    }
    return null
}
