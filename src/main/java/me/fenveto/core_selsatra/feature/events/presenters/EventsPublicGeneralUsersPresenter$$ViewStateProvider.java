/*
 * Supplies the Moxy view state for EventsPublicGeneralUsersPresenter: each call to getViewState
 * returns a new ViewEventPublicGeneralUsers$$State instance as its MvpViewState.
 */
package me.fenveto.core_selsatra.feature.events.presenters;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import me.fenveto.core_selsatra.kotlin.events.ui.ViewEventPublicGeneralUsers$$State;

public class EventsPublicGeneralUsersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ViewEventPublicGeneralUsers$$State();
    }
}
