package me.fenveto.core_selsatra.kotlin.qr.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

/**
 * The selection count and the toolbar mode are replayed to a view that attaches later (the last of
 * each); the one-off actions reach only the views attached now.
 */
class `ViewQrTab$$State` : MvpViewState<ViewQrTab>(), ViewQrTab {
    override fun updateSelectCount(value: Int) = run(UpdateSelectCountCommand(value))
    override fun setDefaultToolbar() = run(ToolbarCommand("setDefaultToolbar") { it.setDefaultToolbar() })
    override fun setProgressToolbar() = run(ToolbarCommand("setProgressToolbar") { it.setProgressToolbar() })
    override fun shareQr() = run(SkipCommand("shareQr") { it.shareQr() })
    override fun saveQr() = run(SkipCommand("saveQr") { it.saveQr() })
    override fun initSearch() = run(SkipCommand("initSearch") { it.initSearch() })
    override fun ivSearchViewClicked() = run(SkipCommand("ivSearchViewClicked") { it.ivSearchViewClicked() })
    override fun closeSearch() = run(SkipCommand("closeSearch") { it.closeSearch() })

    private fun run(command: ViewCommand<ViewQrTab>) {
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) command.apply(view)
        mViewCommands.afterApply(command)
    }

    inner class UpdateSelectCountCommand(val value: Int) : ViewCommand<ViewQrTab>("updateSelectCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewQrTab) = mvpView.updateSelectCount(value)
    }

    /** Both toolbar modes are one command class, so AddToEndSingle keeps only the latest. */
    inner class ToolbarCommand(tag: String, val call: (ViewQrTab) -> Unit) : ViewCommand<ViewQrTab>(tag, AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: ViewQrTab) = call(mvpView)
    }

    inner class SkipCommand(tag: String, val call: (ViewQrTab) -> Unit) : ViewCommand<ViewQrTab>(tag, SkipStrategy::class.java) {
        override fun apply(mvpView: ViewQrTab) = call(mvpView)
    }
}
