/*
 * Loads a partner event model for the id. When db is true, it first shows the copy found by
 * findById, with the flag true. It then shows the version from getEventPartnerView with false. A
 * null id skips both.
 */
package me.fenveto.core_selsatra.kotlin._interfaces

import com.selsatra.gen_models.findById
import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartner
import me.fenveto.core_selsatra.kotlin.events.data_events.getEventPartnerView

interface ModelByIdEventPartner : ModelByIdBaseOnStart<ModelEventPartner>{

    override fun getModel(db: Boolean) {
        getModelId()?.let {
            if (db) {
                ModelEventPartner.findById(it).firstOrNull()?.let { model ->
                    onUpdateView(model, true)
                } ?: showLoading(1)
            }

            // The remote fetch is not skipped on a stored hit, and a remote failure leaves any
            // stored copy on screen.
            val disposable = dm.events.getEventPartnerView(it)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({ model ->
                    onUpdateView(model, false)
                    showLoading(3)
                }, {
                    showLoading(2)
                })
            pr.addToUndisposable(disposable)
        }
    }
}
