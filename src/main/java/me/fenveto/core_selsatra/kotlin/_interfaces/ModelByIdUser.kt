/*
 * Loads a member for modelId. The stored record type depends on whether the id equals
 * ModelCacheSecurity.userId: "TYPE_ME" for that user and "TYPE_BY_ID" for anyone else. The remote
 * path chains three requests: user, then bookmark count, then note count. Each flatMap receives
 * the previous emission, and only the final result reaches onUpdateView.
 */
package me.fenveto.core_selsatra.kotlin._interfaces

import com.selsatra.gen_models.findByUserIdByType
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.members.data_members.getUserBookmarksCount
import me.fenveto.core_selsatra.kotlin.members.data_members.getUserNotesCount

interface ModelByIdUser : ModelByIdBaseOnStart<ModelMember> {

    override fun getModel(db: Boolean) {
        modelId?.let {
            if (db){
                // Whichever type is looked up, a missing stored record leads to showLoading(1).
                // The remote fetch below still runs.
                if (it == ModelCacheSecurity.userId){
                    val list = ModelMember.findByUserIdByType(it, "TYPE_ME")
                    val member = list.firstOrNull()
                    member?.let { member ->
                        onUpdateView(member, true)
                    }?: run{ showLoading(1) }
                }else{
                    val member = ModelMember.findByUserIdByType(it, "TYPE_BY_ID").firstOrNull()
                    member?.let {
                        onUpdateView(it, true)
                    }?: run{
                        showLoading(1)
                    }
                }
            }
            val disposable = dm.members.getUser(it)
                .flatMap { dm.members.getUserBookmarksCount(it) }
                .flatMap { dm.members.getUserNotesCount(it) }
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({
                    onUpdateView(it, false)
                    // Here showLoading(3) is called straight after the update, without the 200 ms
                    // main-looper delay used for posts and speakers.
                    showLoading(3)
                }, {
                    showLoading(2)
                })
            pr.addToUndisposable(disposable)
        }
    }
}
