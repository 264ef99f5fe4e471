/*
 * Records each openScan call as a queued command and forwards it to attached views, so a view that
 * attaches later has it replayed.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `ViewProfileQr$$State` : MvpViewState<ViewProfileQr>(), ViewProfileQr {

    override fun openScan() {
        val command = OpenScanCommand()
        mViewCommands.beforeApply(command)

        // Returning here skips only the forwarding and afterApply; beforeApply has already queued
        // the command.
        if (mViews == null || mViews.isEmpty()) return

        for (qr in mViews) {
            qr.openScan()
        }

        mViewCommands.afterApply(command)
    }

    inner class OpenScanCommand :
        ViewCommand<ViewProfileQr>(
            "openScan", AddToEndStrategy::class.java
        ) {
        override fun apply(mvpView: ViewProfileQr) {
            mvpView.openScan()
        }
    }
}
