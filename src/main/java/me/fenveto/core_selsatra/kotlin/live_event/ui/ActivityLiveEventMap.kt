/*
 * Hosts the map screen for a live event. On creation it tints the toolbar, title and back arrow
 * from the configured colors, takes the title from the LIVE_EVENT_TITLE_MAP extra, and puts a map
 * fragment built from the LIVE_EVENT_URL_MAP extra into the container.
 */
package me.fenveto.core_selsatra.kotlin.live_event.ui

import android.os.Bundle
import kotlinx.android.synthetic.main.activity_live_event_map.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.events.fragments.EventsPublicGeneralMapFragment
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityLiveEventMap : BaseActivityKt(R.layout.activity_live_event_map) {

    /**
     * No presenter is attached to this screen.
     */
    override fun providePresenter(): Any? = null

    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbarTitle.text = intent.getStringExtra("LIVE_EVENT_TITLE_MAP")
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The URL extra is passed on as given, so it is null when the intent has no such extra.
        mNavigator.replaceFragment(this, R.id.fragmentContainerEventMap,
                EventsPublicGeneralMapFragment.newInstance(intent.getStringExtra("LIVE_EVENT_URL_MAP")))
    }
}
