/*
 * Implements ViewUpdate by wrapping each call in a Moxy ViewCommand and passing it through run,
 * where the command's strategy records it before the attached views execute it. The strategy each
 * command carries decides whether it is kept for replay, replaces an earlier command, or is
 * dropped.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui.updateprofile.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1

/**
 * The last member, the list choices made since and the refreshing state are replayed to a view that
 * attaches later; asking for a photo and the save result reach only the views attached now.
 */
class `ViewUpdate$$State` : MvpViewState<ViewUpdate>(), ViewUpdate {
    override fun setModel(model: ModelMember?) = run(SetModelCommand(model))
    override fun updateModel(model: ModelMemberUpdateLine1) = run(UpdateModelCommand(model))
    override fun updatePhoto(key: String) = run(Skip("updatePhoto") { it.updatePhoto(key) })
    override fun stateRefreshingView(state: Boolean) = run(StateRefreshingViewCommand(state))
    override fun saveInfo(error: String?) = run(Skip("saveInfo") { it.saveInfo(error) })

    private fun run(command: ViewCommand<ViewUpdate>) {
        // beforeApply comes before the empty check, so the strategy can store the command even
        // when no view is attached; that stored queue is what a later view gets replayed.
        mViewCommands.beforeApply(command)
        // With no view attached the call ends here, so afterApply runs only for commands that some
        // view actually executed.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps one setModel: a new one drops the earlier one and goes to the
     * end. For example, setModel(A), updateModel(x), setModel(B) leaves updateModel(x),
     * setModel(B), replayed in that order.
     */
    inner class SetModelCommand(val model: ModelMember?) : ViewCommand<ViewUpdate>("setModel", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewUpdate) = mvpView.setModel(model)
    }

    /**
     * AddToEndStrategy appends every call and never replaces one, so three field changes replay as
     * three commands.
     */
    inner class UpdateModelCommand(val model: ModelMemberUpdateLine1) : ViewCommand<ViewUpdate>("updateModel", AddToEndStrategy::class.java) {
        override fun apply(mvpView: ViewUpdate) = mvpView.updateModel(model)
    }

    inner class StateRefreshingViewCommand(val state: Boolean) : ViewCommand<ViewUpdate>("stateRefreshingView", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewUpdate) = mvpView.stateRefreshingView(state)
    }

    /**
     * One class serves both skipped calls, and the lambda captures their arguments; the tag only
     * names the command, because SkipStrategy keeps nothing in the queue.
     */
    inner class Skip(tag: String, val call: (ViewUpdate) -> Unit) : ViewCommand<ViewUpdate>(tag, SkipStrategy::class.java) {
        override fun apply(mvpView: ViewUpdate) = call(mvpView)
    }
}
