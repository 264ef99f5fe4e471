/*
 * Puts a FragmentScanQr into the container view under the tag "FragmentScanQr" and sets up the
 * toolbar with colors from the color config. The back arrow calls onBackPressed.
 */
package me.fenveto.core_selsatra.kotlin.qr.ui

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityFile
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityMyScanQr: BaseActivityFile(R.layout.activity_scan_qr) {

    override fun providePresenter() = String.Companion

    override fun onCreateView(savedInstanceState: Bundle?) {

        // The fragment is placed in the container before the toolbar is styled, so the screen has
        // content as soon as it is created.
        mNavigator.replaceFragmentTagNotCopy(
            this,
            com.selsatra.elfa.R.id.container,
            FragmentScanQr(),
            "FragmentScanQr"
        )

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)

        // Every color is read again from ModelConfigColor.getConfigColor() and passed through
        // UtilsColor.parseColorConfig, so changing the config changes this toolbar.
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))

        toolbarTitle.text = getString(R.string.qr_hub_tab_scan)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))

        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        // navigationIcon is nullable, so the tint is applied with a safe call only after
        // setNavigationIcon has set it.
        toolbar
            .navigationIcon
            ?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

}
