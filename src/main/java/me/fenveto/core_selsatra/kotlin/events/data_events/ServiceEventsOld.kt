/*
 * Wraps five ApiEvents requests (view, add to or remove from schedule, follow, unfollow) so each
 * one goes through checkErrorB with the app's RxBus and the same false flag.
 */
package me.fenveto.core_selsatra.kotlin.events.data_events

import com.selsatra.autogen.annotations.AutoInjectAppComponent
import com.selsatra.module.utils._base.RxBus
import javax.inject.Inject
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._extensions.checkErrorB

/** The event screen's calls (DataManager.eventsOld); the callers show their errors themselves. */
@AutoInjectAppComponent
class ServiceEventsOld(private val api: ApiEvents) {

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Injection runs in init, so rxBus is set before any method below reads it; a read before that
     * would throw for a lateinit property.
     */
    init {
        StaticVariable.STATIC_APP_COMPONENT.inject(this)
    }

    fun getViewEvent(eventId: String) = api.getViewEvent(eventId).checkErrorB(rxBus, false)
    fun eventsAddSchedule(eventId: String) = api.addSchedule(eventId).checkErrorB(rxBus, false)
    fun eventsDeleteSchedule(eventId: String) = api.delSchedule(eventId).checkErrorB(rxBus, false)
    fun eventFollow(eventId: String) = api.eventFollow(eventId).checkErrorB(rxBus, false)
    fun eventUnFollow(eventId: String) = api.eventUnFollow(eventId).checkErrorB(rxBus, false)
}
