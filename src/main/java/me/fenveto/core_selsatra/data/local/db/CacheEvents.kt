package me.fenveto.core_selsatra.data.local.db

import io.reactivex.Flowable
import io.realm.Realm
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventView

/** The event views shown before, kept in Realm (DataManager.cache): an event screen shows its cached view first. */
class CacheEvents {

    /** The cached view of the event [id]; none if it was never shown. */
    fun getEventViewDb(id: String): Flowable<EventView> = Realm.getDefaultInstance().use { realm ->
        realm.where(EventView::class.java).equalTo("eventId", id).findFirst()?.let { Flowable.just(realm.copyFromRealm(it)) } ?: Flowable.empty()
    }

    fun saveEventViewDb(model: EventView) = Realm.getDefaultInstance().use { it.executeTransaction { realm -> realm.copyToRealmOrUpdate(model) } }
}
