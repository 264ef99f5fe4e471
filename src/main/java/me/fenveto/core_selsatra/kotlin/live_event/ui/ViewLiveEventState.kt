/*
 * Moxy view state for ViewLiveEvent that sits between PresenterLiveEvent and the attached views.
 * Every method wraps its call in a ViewCommand, registers it with mViewCommands through
 * beforeApply, forwards the call to each attached view and then calls afterApply. All commands use
 * AddToEndStrategy, so each one is appended to the command queue and replayed in order on views
 * that attach later. The methods cover ViewLiveEvent's own calls as well as those it inherits from
 * BaseMvpView and FiltersListView.
 */
package me.fenveto.core_selsatra.kotlin.live_event.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList
import java.util.ArrayList

open class `ViewLiveEvent$$State` : MvpViewState<ViewLiveEvent>(), ViewLiveEvent {
    override fun stateProgressBar(state: Boolean) {
        val statePostCommand = StateProgressBarCommand(state)
        // The command is queued before the view check, so a call made while no view is attached is
        // not lost; it is replayed once a view attaches.
        mViewCommands.beforeApply(statePostCommand)

        // With no views the method returns before afterApply, and the queued command waits for the
        // next attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.stateProgressBar(state)
        }

        mViewCommands.afterApply(statePostCommand)
    }

    /**
     * Holds the flag so the queue can replay it; AddToEndStrategy keeps every toggle, so on replay
     * true then false leaves the bar hidden, as it was for the earlier view.
     */
    inner class StateProgressBarCommand(val state: Boolean) : ViewCommand<ViewLiveEvent>("stateProgressBar", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLiveEvent) {
            mvpView.stateProgressBar(state)
        }
    }

    override fun initLiveEvent(model: ModelLiveEventList) {
        val statePostCommand = InitLiveEventCommand(model)
        mViewCommands.beforeApply(statePostCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.initLiveEvent(model)
        }

        mViewCommands.afterApply(statePostCommand)
    }

    /**
     * Keeps a reference to the model it was given, so replay hands a later view that same object.
     */
    inner class InitLiveEventCommand(val model: ModelLiveEventList) : ViewCommand<ViewLiveEvent>("initLiveEvent", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLiveEvent) {
            mvpView.initLiveEvent(model)
        }
    }

    override fun stateRefreshingView(refreshing: Boolean) {
        val statePostCommand = StateRefreshingViewCommand(refreshing)
        mViewCommands.beforeApply(statePostCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.stateRefreshingView(refreshing)
        }

        mViewCommands.afterApply(statePostCommand)
    }

    inner class StateRefreshingViewCommand(val refreshing: Boolean) : ViewCommand<ViewLiveEvent>("stateRefreshingView", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLiveEvent) {
            mvpView.stateRefreshingView(refreshing)
        }
    }

    override fun setAdapterItems(items: List<*>) {
        val statePostCommand = SetAdapterItemsCommand(items)
        mViewCommands.beforeApply(statePostCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAdapterItems(items)
        }

        mViewCommands.afterApply(statePostCommand)
    }

    /**
     * Items are held as passed; replaying setAdapterItems for page 1 and then addAdapterItems for
     * page 2 rebuilds the list in the same order as the first time.
     */
    inner class SetAdapterItemsCommand(val items: List<*>) : ViewCommand<ViewLiveEvent>("setAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLiveEvent) {
            mvpView.setAdapterItems(items)
        }
    }

    override fun addAdapterItems(items: List<*>) {
        val statePostCommand = AddAdapterItemsCommand(items)
        mViewCommands.beforeApply(statePostCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.addAdapterItems(items)
        }

        mViewCommands.afterApply(statePostCommand)
    }

    inner class AddAdapterItemsCommand(val items: List<*>) : ViewCommand<ViewLiveEvent>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLiveEvent) {
            mvpView.addAdapterItems(items)
        }
    }

    override fun changeFilter(key: String, values: ArrayList<String>) {
        val statePostCommand = ChangeFilterCommand(key, values)
        mViewCommands.beforeApply(statePostCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeFilter(key, values)
        }

        mViewCommands.afterApply(statePostCommand)
    }

    /**
     * The values list is stored by reference, not copied, so changes made to it after the call
     * also show up when the command is replayed.
     */
    inner class ChangeFilterCommand(val key: String, val values: ArrayList<String>) : ViewCommand<ViewLiveEvent>("changeFilter", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLiveEvent) {
            mvpView.changeFilter(key, values)
        }
    }

    override fun enableAll() {
        val statePostCommand = EnableAllCommand()
        mViewCommands.beforeApply(statePostCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.enableAll()
        }

        mViewCommands.afterApply(statePostCommand)
    }

    /**
     * Carries no data; since both enable and disable commands are queued, replay applies them in
     * call order and the last one decides the final state.
     */
    inner class EnableAllCommand : ViewCommand<ViewLiveEvent>("enableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLiveEvent) {
            mvpView.enableAll()
        }
    }

    override fun disableAll() {
        val statePostCommand = DisableAllCommand()
        mViewCommands.beforeApply(statePostCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.disableAll()
        }

        mViewCommands.afterApply(statePostCommand)
    }

    inner class DisableAllCommand : ViewCommand<ViewLiveEvent>("disableAll", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewLiveEvent) {
            mvpView.disableAll()
        }
    }
}
