/*
 * Persists members, matched by userId and type, with six kinds of child rows linked by the
 * member's uid. Reading loads each child set from its table. Saving takes the uid of a matching
 * stored member, updates it and swaps its children for the object's own, or inserts under a fresh
 * uid. Deleting removes the member row and then the child rows it carries. Private entries share
 * the ModelMemberPublic table with public ones and differ only by a foreign uid with "-private"
 * appended.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberCard
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberChapter
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberDms
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberQr

//-----------------------------------------------------------------------
//    ModelMember
//-----------------------------------------------------------------------
// Child rows are stored separately and attached by the row's uid.
private fun List<ModelMember>.withChildren() = onEach {
    it.chapters = ModelMemberChapter.findByForeignUid(it.uid)
    it.publicList = ModelMemberPublic.findByForeignUid(it.uid)
    // Example: a member with uid abc reads its public entries under abc and its private ones under
    // abc-private, so the two lists never mix.
    it.privateList = ModelMemberPublic.findByForeignUid(it.uid + "-private")
    it.qrList = ModelMemberQr.findByForeignUid(it.uid)
    it.dmcProfileFields = ModelMemberDms.findByForeignUid(it.uid)
    // The card is a single child: the first stored card wins, and with none stored the object's
    // current card is kept.
    it.userCard = ModelMemberCard.findByForeignUid(it.uid).firstOrNull() ?: it.userCard
}

fun ModelMember.Companion.findByType(type: String): List<ModelMember> = SelsatraModelsRoom.getDaoModelMember().findByType(type).withChildren()
fun ModelMember.Companion.findByUserIdByType(userId: String, type: String): List<ModelMember> = SelsatraModelsRoom.getDaoModelMember().findByUserIdByType(userId, type).withChildren()

/**
 * Loads the children first, so delete also removes them.
 */
fun ModelMember.Companion.deleteByType(type: String) = findByType(type).delete()

fun ModelMember.createOrUpdate() = listOf(this).createOrUpdate()

fun List<ModelMember>.createOrUpdate() {
    this.forEach {
        // Entries with the same userId and type are updated in place, keeping their stored uid
        val listItems = ModelMember.findByUserIdByType(it.userId, it.type)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelMember().update(it)
            // Old children go first, so repeated saves replace rather than duplicate them.
            ModelMemberChapter.findByForeignUid(it.uid).delete()
            ModelMemberPublic.findByForeignUid(it.uid).delete()
            ModelMemberPublic.findByForeignUid(it.uid + "-private").delete()
            ModelMemberQr.findByForeignUid(it.uid).delete()
            ModelMemberDms.findByForeignUid(it.uid).delete()
            // This removes every stored card under the uid, though a read takes only the first
            // one.
            ModelMemberCard.findByForeignUid(it.uid).delete()
            it.chapters.insert(it.uid)
            it.publicList.insert(it.uid)
            it.privateList.insert(it.uid + "-private")
            it.qrList.insert(it.uid)
            it.dmcProfileFields.insert(it.uid)
            it.userCard.insert(it.uid)
        }
        if (listItems.isEmpty()) {
            // New row: a fresh random uid links its children.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelMember().insert(it)
            it.chapters.insert(it.uid)
            it.publicList.insert(it.uid)
            it.privateList.insert(it.uid + "-private")
            it.qrList.insert(it.uid)
            it.dmcProfileFields.insert(it.uid)
            it.userCard.insert(it.uid)
        }
    }
}

/**
 * Each read yields a new random UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelMember.delete() = listOf(this).delete()

fun List<ModelMember>.delete() {
    this.forEach {
        SelsatraModelsRoom.getDaoModelMember().deleteByUid(it.uid)
        // Only the children held on each object are deleted, so members must come from a find call
        // that filled them. A member built elsewhere leaves its stored children in place.
        it.chapters.delete()
        it.publicList.delete()
        it.privateList.delete()
        it.qrList.delete()
        it.dmcProfileFields.delete()
        it.userCard.delete()
    }
}
//-----------------------------------------------------------------------
//    END ModelMember
//-----------------------------------------------------------------------
