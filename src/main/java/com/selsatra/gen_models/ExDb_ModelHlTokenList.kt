/*
 * Extension functions persist ModelHlTokenList through Room, keyed by type, and keep each list's
 * tokens as child rows that point to the parent's uid. Reads attach those tokens to every loaded
 * parent. Writes either update the stored match for a type or insert the entry under a fresh UUID,
 * and then replace its tokens.
 */
package com.selsatra.gen_models

import java.util.UUID

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelHlToken
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHlTokenList

//-----------------------------------------------------------------------
//    ModelHlTokenList
//-----------------------------------------------------------------------
fun ModelHlTokenList.Companion.findByType(type: String): List<ModelHlTokenList> = SelsatraModelsRoom.getDaoModelHlTokenList().findByType(type).onEach {
    // The tokens come from the child rows stored under this row's uid, so callers get each parent
    // with its children filled in.
    it.tokenHLList = ModelHlToken.findByForeignUid(it.uid)
}
/**
 * This goes through findByType, so tokenHLList is loaded before delete removes the child tokens.
 */
fun ModelHlTokenList.Companion.deleteByType(type: String) = findByType(type).delete()
fun ModelHlTokenList.Companion.findAll() : List<ModelHlTokenList> = SelsatraModelsRoom.getDaoModelHlTokenList().findAll().onEach {
    it.tokenHLList = ModelHlToken.findByForeignUid(it.uid)
}



fun ModelHlTokenList.createOrUpdate() = listOf(this).createOrUpdate()
fun List<ModelHlTokenList>.createOrUpdate() {
    this.forEach {
        // Entries with the same type are updated in place, keeping their stored uid
        val listItems = ModelHlTokenList.findByType(it.type)
        listItems.forEach { localObject ->
            it.uid = localObject.uid
            SelsatraModelsRoom.getDaoModelHlTokenList().update(it)
            // Old tokens are removed before the incoming ones go in, so the child set is replaced,
            // not merged.
            ModelHlToken.findByForeignUid(it.uid).delete()
            it.tokenHLList.insert(it.uid)
                  }
        if (listItems.isEmpty()) {
            // The uid is read once into it.uid, because each read of the getter gives a different
            // random UUID.
            it.uid = uid
            SelsatraModelsRoom.getDaoModelHlTokenList().insert(it)
            it.tokenHLList.insert(it.uid)
        }
    }
}

/**
 * This is a getter, not a stored value: every access returns a new UUID string.
 */
private val uid: String
    get() = UUID.randomUUID().toString()

fun ModelHlTokenList.Companion.clearTable() {
    SelsatraModelsRoom.getDaoModelHlTokenList().clearTable()
    ModelHlToken.clearTable()
}

fun ModelHlTokenList.delete() = listOf(this).delete()

fun List<ModelHlTokenList>.delete() {
    this.forEach {
        SelsatraModelsRoom.getDaoModelHlTokenList().deleteByUid(it.uid)
        it.tokenHLList.delete()
    }
}
//-----------------------------------------------------------------------
//    END ModelHlTokenList
//-----------------------------------------------------------------------
