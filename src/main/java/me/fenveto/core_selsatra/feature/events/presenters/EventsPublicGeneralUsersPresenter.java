/*
 * Loads the user list of one event for a view, first from local storage and then from the network.
 * On the first view attach, the stored users for eventId go to setAdapterItems, and a
 * getEventUsers request passes its result to setAdapterItems again when it succeeds. A header
 * callback on that request records the X-Pagination-Total-Count value for getTotalUserCount.
 * Request errors are posted on the bus.
 */
package me.fenveto.core_selsatra.feature.events.presenters;

import com.selsatra.autogen.annotations.AutoInjectAppComponent;
import com.selsatra.module.utils._base.ThreadSchedulers;

import me.fenveto.core_selsatra.base.BasePresenter;
import me.fenveto.core_selsatra.kotlin.App;
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUser;
import me.fenveto.core_selsatra.kotlin.events.ui.ViewEventPublicGeneralUsers;

@AutoInjectAppComponent
public class EventsPublicGeneralUsersPresenter extends BasePresenter<ViewEventPublicGeneralUsers> {

    /**
     * Stays 0 until a response carries the total-count header.
     */
    private int totalUserCount = 0;
    private final String eventId;

    public EventsPublicGeneralUsersPresenter(String eventId) {
        this.eventId = eventId;
    }

    @Override
    protected void inject() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Stored rows reach the view before the network call starts, so the list has content while
        // the request is in flight.
        getEventUsersDb();
        getEventUsers();
    }

    public String getEventId() {
        return eventId;
    }

    public int getTotalUserCount() {
        return totalUserCount;
    }

    private void getEventUsersDb() {
        getViewState().setAdapterItems(ModelEventUser.Companion.findByEventIdSt(eventId));
    }

    private void getEventUsers() {
        addToUndisposable(mDataManager.getEvents().getEventUsers(eventId, null, 1, false, 50, headers -> {
            // The callback returns null as its required value. The count is parsed only when the
            // header is present; for example, "128" gives 128. Integer.parseInt throws
            // NumberFormatException on a non-numeric value.
            if (headers != null && headers.get("X-Pagination-Total-Count") != null)
                totalUserCount = Integer.parseInt(headers.get("X-Pagination-Total-Count"));
            return null;
        })
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(viewEventUsers -> getViewState().setAdapterItems(viewEventUsers),
                        throwable -> getRxBus().post(new RxBusShowMessageError(throwable))));
    }

}
