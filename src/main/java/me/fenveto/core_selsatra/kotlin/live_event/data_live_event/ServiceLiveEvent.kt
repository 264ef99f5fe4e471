/*
 * Fetches an event's live data and passes the response through checkErrorB. It then calls
 * ModelLiveEventList.clearTable() and createOrUpdate on the body, in that order, before emitting
 * the body.
 */
package me.fenveto.core_selsatra.kotlin.live_event.data_live_event

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.autogen.annotations.AutoInjectServiceClass
import com.selsatra.gen_models.clearTable
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.module.utils._base.RxBus
import io.reactivex.Single
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB

@AutoInjectAppComponent
@AutoInjectServiceClass(entity = ApiLiveEvent::class)
class ServiceLiveEvent(private val api: ApiLiveEvent) {

    @Inject
    lateinit var rxBus: RxBus

    init {
        // This runs in the constructor, so rxBus is set before getEventsViewLive uses it.
        // STATIC_APP_COMPONENT must already exist at that point.
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    fun getEventsViewLive(eventId: String): Single<ModelLiveEventList> {
        return api.getEventsViewLive(eventId).checkErrorB(rxBus)
                .map {
                    // Storage runs only on subscription and only for a non-null body, so a null
                    // body leaves the table untouched.
                    if (it.body() != null) {
                        ModelLiveEventList.clearTable()
                        it.body()!!.createOrUpdate()
                    }
                    it.body()
                }
    }
}
