/*
 * Handles a public event view: it loads a banner, toggles the user's schedule and follow flags for
 * an event on the server, and broadcasts progress on the bus. Each action first shows the refresh
 * indicator on the view. It then runs its request through ThreadSchedulers.singleSchedulers and
 * keeps the subscription with addToUndisposable. When a toggle succeeds, the EventView flag is
 * flipped in place, the matching button is updated and an RxBusPushEventsPublicUpdate carrying the
 * changed event is posted. When a toggle fails, an RxBusShowMessageError is posted. updateBanner
 * reads mEventId, which only setEventId assigns.
 */
package me.fenveto.core_selsatra.feature.events.presenters;

import com.selsatra.autogen.annotations.AutoInjectAppComponent;
import com.selsatra.module.utils._base.ThreadSchedulers;

import me.fenveto.core_selsatra.base.BasePresenter;
import me.fenveto.core_selsatra.data.local.mappers.events.EventViewToEvent;
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventView;
import me.fenveto.core_selsatra.kotlin.App;
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError;
import me.fenveto.core_selsatra.kotlin.events.base.RxBusEventsPublicProgress;
import me.fenveto.core_selsatra.kotlin.events.base.RxBusPushEventsPublicUpdate;
import me.fenveto.core_selsatra.kotlin.events.base.RxBusStateChangeEvent;
import me.fenveto.core_selsatra.kotlin.events.ui.ViewEventPublicGeneral;

@AutoInjectAppComponent
public class EventsPublicGeneralPresenter extends BasePresenter<ViewEventPublicGeneral> {

    /**
     * Event id for the banner lookup; it stays null until setEventId is called.
     */
    private String mEventId;

    @Override
    protected void inject() {
        // Fills the data manager, the buses and the context that the requests below read.
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    public String getEventId() {
        return mEventId;
    }

    public void setEventId(String mEventId) {
        this.mEventId = mEventId;
    }

    public void updateBanner() {
        getViewState().stateRefreshingView(true);
        // Asks for banners for the "event_general" slot and this event id. Only the first item of
        // a non-empty list is shown, and an empty list leaves the current banner as it is.
        // doFinally hides the indicator after either success or error.
        addToUndisposable(getDataManager().getCommon().getBanner("event_general", mEventId)
                .compose(ThreadSchedulers.singleSchedulers())
                .doFinally(() -> getViewState().stateRefreshingView(false))
                .subscribe(bannerResponses -> {
                    if (!bannerResponses.isEmpty()) {
                        getViewState().setBanner(bannerResponses.get(0));
                    }
                }, throwable -> {
                }));
    }

    public void sendSchedule(EventView eventView) {
        getViewState().stateRefreshingView(true);
        // The current flag chooses the call: a scheduled event is removed from the schedule and
        // any other event is added, so this one method works as a toggle.
        addToUndisposable((eventView.isSchedule() ?
                mDataManager.getEventsOld().eventsDeleteSchedule(eventView.getEventId()) :
                mDataManager.getEventsOld().eventsAddSchedule(eventView.getEventId()))
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(response -> {
                    // The flag flips only after the server accepts the change. For example,
                    // isSchedule true becomes false, and the button is then set to the unscheduled
                    // state.
                    eventView.setIsSchedule(!eventView.isSchedule());
                    getViewState().changeStateBtnSchedule(eventView.isSchedule());
                    // The update is built from the already flipped EventView, so listeners get the
                    // new state. The state-change event that follows carries only the id.
                    mRxBus.post(new RxBusPushEventsPublicUpdate(new EventViewToEvent().transform(eventView)));
                    getRxBus().post(new RxBusStateChangeEvent(eventView.getEventId()));
                    getViewState().stateRefreshingView(false);
                }, throwable -> {
                    // On error the flag keeps its old value, and the indicator is hidden before
                    // the error is posted for display.
                    getViewState().stateRefreshingView(false);
                    getRxBus().post(new RxBusShowMessageError(throwable));
                }));
    }

    public void sendFollow(EventView eventView) {
        getViewState().stateRefreshingView(true);
        // Same toggle rule as sendSchedule: a followed event is unfollowed and any other event is
        // followed.
        addToUndisposable((eventView.isFollow() ?
                mDataManager.getEventsOld().eventUnFollow(eventView.getEventId()) :
                mDataManager.getEventsOld().eventFollow(eventView.getEventId()))
                .compose(ThreadSchedulers.singleSchedulers())
                .subscribe(response -> {
                    // The flag flips only on success, as in sendSchedule. Here no
                    // RxBusStateChangeEvent is posted, and the update is posted before the button
                    // changes.
                    eventView.setIsFollow(!eventView.isFollow());
                    mRxBus.post(new RxBusPushEventsPublicUpdate(new EventViewToEvent().transform(eventView)));
                    getViewState().changeStateBtnFollow(eventView.isFollow());
                    getViewState().stateRefreshingView(false);
                }, throwable -> {
                    getViewState().stateRefreshingView(false);
                    getRxBus().post(new RxBusShowMessageError(throwable));
                }));
    }

    public void setRefreshing(boolean stateRefreshing) {
        // Leaves this presenter's view alone and only broadcasts the state as
        // RxBusEventsPublicProgress for other bus listeners.
        mRxBus.post(new RxBusEventsPublicProgress(stateRefreshing));
    }

}
