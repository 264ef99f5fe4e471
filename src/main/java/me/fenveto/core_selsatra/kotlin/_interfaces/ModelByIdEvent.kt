/*
 * Loads an event view by id along two paths. One is an optional read from the local cache. The
 * other is a remote request whose response body is mapped to EventView, saved back to the cache
 * and then shown. Here showLoading(1) is called before the cache read whatever it finds. Cache
 * errors are posted as RxBusShowMessageError, while remote errors only call showLoading(2).
 */
package me.fenveto.core_selsatra.kotlin._interfaces

import com.selsatra.module.utils._base.ThreadSchedulers
import me.fenveto.core_selsatra.data.local.mappers.events.EventResponseToEventView
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventView
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError

interface ModelByIdEvent : ModelByIdBaseOnStart<EventView>{

    override fun getModel(db: Boolean) {
        getModelId()?.let { eventId ->
            if (db) {
                showLoading(1)
                // firstElement keeps just the first emission, so later cache changes do not
                // re-render; an empty source calls neither callback.
                val disposable = dm.cache.getEventViewDb(eventId)
                    .firstElement()
                    .subscribe({ model ->
                        onUpdateView(model, true)
                        showLoading(3)
                    }, { throwable ->
                        rb.post(RxBusShowMessageError(throwable))
                    })
                pr.addToUndisposable(disposable)
            }

            val disposable = dm.eventsOld
                .getViewEvent(eventId)
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe({ eventViewResponse ->
                    val model = EventResponseToEventView().transform(eventViewResponse.body())
                    // Saving before onUpdateView means a later db read here finds this fresh copy.
                    dm.cache.saveEventViewDb(model)
                    onUpdateView(model, false)
                    showLoading(3)
                }, {
                    showLoading(2)
                })
            // Keeping the returned disposable is the only handle for cancelling the request.
            pr.addToUndisposable(disposable)
        }
    }
}
