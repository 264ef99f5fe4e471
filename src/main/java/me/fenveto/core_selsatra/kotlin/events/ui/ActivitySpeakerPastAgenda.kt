/*
 * Screen showing one speaker's past agenda. The presenter is built from the SPEAKER_ID extra,
 * falling back to "0". onCreateView colors the toolbar and tab strip from the shared color config
 * and sets the title and back navigation. It then fills a pager with a single
 * FragmentAgendaSpeakerList, created from the presenter's speakerId and the "past" argument. The
 * tab strip is hidden but still linked to the pager.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.tabs.TabLayout

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BasePagerAdapterDelay
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivitySpeakerPastAgenda : BaseActivityKt(R.layout.common_layout_tab), ViewSpeakerPastAgenda {

    @InjectPresenter
    lateinit var presenter: PresenterSpeakerPastAgenda

    @ProvidePresenter
    override fun providePresenter(): PresenterSpeakerPastAgenda {
        return PresenterSpeakerPastAgenda(intent.getStringExtra("SPEAKER_ID") ?: "0")
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        findViewById<TabLayout>(R.id.tabLayout).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        findViewById<TabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(ColorStateList.valueOf(
                UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle)))

        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.events_public_agenda_speaker_past)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(
                UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint)
        )
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // Only one page is added below, so the tab strip is hidden. Its styling above still
        // applies if it is shown again.
        findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE

        BasePagerAdapterDelay(supportFragmentManager).let {
            // The page title is empty, so a visible tab for this page would have no text.
            it.addFragment(FragmentAgendaSpeakerList.get(presenter.speakerId, "past"), "")
            it.setViewPager(findViewById<ViewPager>(R.id.vp))
            // Setting the limit to the page count keeps every page alive when swiping; with one
            // fragment it is 1.
            findViewById<ViewPager>(R.id.vp).offscreenPageLimit = it.count
        }

        // Linking happens after the adapter is attached, so the tabs are built from that adapter's
        // pages.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.vp))
    }

}
