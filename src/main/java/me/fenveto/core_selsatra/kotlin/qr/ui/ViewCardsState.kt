/*
 * Each call becomes a command that run hands to the command store before it looks for views. The
 * command is then applied to every attached view and reported as applied. With no view attached,
 * run returns after the store step, so skip commands are lost while the refreshing and list
 * commands stay for the next view.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * The refreshing state and the list are replayed to a view that attaches later; the other calls
 * reach only the views attached now.
 */
class `ViewCards$$State` : MvpViewState<ViewCards>(), ViewCards {
    override fun deleteSuccess() = run(Skip("deleteSuccess") { it.deleteSuccess() })
    override fun saveCardsCSV(fileName: String, csv: String) = run(Skip("saveCardsCSV") { it.saveCardsCSV(fileName, csv) })
    override fun stateRefreshingView(state: Boolean) = run(StateRefreshingViewCommand(state))
    override fun setAdapterItems(items: List<Any>) = run(SetAdapterItemsCommand(items))
    override fun addAdapterItems(items: List<Any>) = run(AddAdapterItemsCommand(items))
    /**
     * With no view attached the delegate is never called, and it is not kept for a later view.
     */
    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) = run(Skip("getAdapter") { it.getAdapter(delegate) })
    override fun updateItem(model: Any) = run(Skip("updateItem") { it.updateItem(model) })

    private fun run(command: ViewCommand<ViewCards>) {
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest refreshing value is kept: true then false replays as false alone.
     */
    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewCards>("stateRefreshingView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewCards) = mvpView.stateRefreshingView(state)
    }

    /** Only the last full list is kept; on replay it comes after (and so replaces) the pages added before it. */
    inner class SetAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewCards>("setAdapterItems", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewCards) = mvpView.setAdapterItems(items)
    }

    /**
     * Every page is kept in order; pages added after the last full list replay after it and are
     * appended again.
     */
    inner class AddAdapterItemsCommand(val items: List<Any>) : ViewCommand<ViewCards>("addAdapterItems", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewCards) = mvpView.addAdapterItems(items)
    }

    /**
     * SkipStrategy keeps nothing, so deleteSuccess, the CSV save, getAdapter and updateItem run at
     * most once, on the views attached at call time.
     */
    inner class Skip(tag: String, val call: (ViewCards) -> Unit) : ViewCommand<ViewCards>(tag, SkipStrategy::class.java) {
        override fun apply(mvpView: ViewCards) = call(mvpView)
    }
}
