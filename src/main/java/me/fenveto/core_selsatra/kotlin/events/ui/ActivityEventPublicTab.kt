/*
 * Shows one public event on a tabbed screen. The toolbar, tab strip and icons are tinted from the
 * color config in onCreateView, which also creates an empty pager adapter. Each event view
 * delivered to onUpdateView either refreshes the existing general tab or stores the model in the
 * presenter and builds the tabs: general alone, or general, agenda and my agenda when the event
 * has an agenda. A page listener logs analytics for each tab and shows the search action only on
 * the agenda tab. Intent flags can open the screen on an agenda tab.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.tabs.TabLayout
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.data.local.models.events.eventView.EventView
import me.fenveto.core_selsatra.feature.events.fragments.EventsPublicGeneralFragment
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BasePagerAdapter
import me.fenveto.core_selsatra.kotlin._extensions.addOnPageChangeListener
import me.fenveto.core_selsatra.kotlin._interfaces.ModelByIdEvent
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityEventPublicTab: BaseActivityKt(R.layout.common_layout_tab, false), ViewEventPublicTab, ModelByIdEvent {

    @InjectPresenter
    lateinit var presenter: PresenterEventPublicTab

    @ProvidePresenter
    override fun providePresenter(): PresenterEventPublicTab =
            PresenterEventPublicTab()

    /**
     * Created in onCreateView; onUpdateView reads its count, so onCreateView must run first or the
     * lateinit access throws.
     */
    lateinit var adapter: BasePagerAdapter

    override fun onCreateView(savedInstanceState: Bundle?) {
        // Backgrounds use navigationBarTint, the tab indicator, tab text and title use
        // navbarTitle, and the action and back icons use navigationBarIconTint.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TabLayout>(R.id.tabLayout).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle)))
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // Hidden at start because the pager opens on page 0; the page listener shows it only on
        // page 1.
        findViewById<ImageView>(R.id.ivAction1).setVisibility(View.GONE)
        findViewById<ImageView>(R.id.ivAction1).setImageResource(R.drawable.common_bar_search)
        findViewById<ImageView>(R.id.ivAction1).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        adapter = BasePagerAdapter(supportFragmentManager)
    }

    /**
     * Falls back to "0" when the intent carries no id.
     */
    override fun getModelId(): String = intent.getStringExtra("EVENTS_EVENT_ID") ?: "0"

    override fun onUpdateView(model: EventView, isDb: Boolean) {
        // Tabs already built: only refresh the general tab
        if (presenter.model != null && adapter.count > 0) {
            // Index 0 is always the general fragment because it is added first. If it is some
            // other type, execution falls through and the code below appends tabs to the same
            // adapter.
            val fragment = adapter.getFragment(0)
            if (fragment is EventsPublicGeneralFragment) {
                // A refresh logs the details view again, as opening page 0 does.
                AnalyticsEvents.get().eventEventViewDetails(model.eventTitle, model.eventChapterId)
                fragment.setEventView(model, isDb)
                return
            }
        }

        presenter.model = model
        findViewById<TextView>(R.id.toolbarTitle).text = model.eventTitle
        adapter.addFragment(EventsPublicGeneralFragment.get(model), getString(R.string.events_tab_general))

        // Both agenda tabs share the event data and differ only in the boolean flag, which is true
        // for the my agenda list.
        if (model.isAgendaAvailable) {
            adapter.addFragment(FragmentAgendaList.get(model.eventId, model.eventTitle, false, model.eventStart, model.eventEnd), getString(R.string.events_tab_agenda))
            adapter.addFragment(FragmentAgendaList.get(model.eventId, model.eventTitle, true, model.eventStart, model.eventEnd), getString(R.string.events_tab_my_agenda))
        } else {
            // With only the general page, the strip is hidden.
            findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
        }

        findViewById<ViewPager>(R.id.vp).adapter = adapter
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.vp))

        // Pages 1 and 2 exist only when the agenda tabs were added.
        findViewById<ViewPager>(R.id.vp).addOnPageChangeListener { position ->
            when (position) {
                0 -> {
                    AnalyticsEvents.get().eventEventViewDetails(model.eventTitle, model.eventChapterId)
                    findViewById<ImageView>(R.id.ivAction1).setVisibility(View.GONE)
                }
                1 -> {
                    AnalyticsEvents.get().eventEventViewAgenda(model.eventTitle, model.eventChapterId)
                    findViewById<ImageView>(R.id.ivAction1).setVisibility(View.VISIBLE)
                }
                2 -> {
                    AnalyticsEvents.get().eventEventViewMyAgenda(model.eventTitle, model.eventChapterId)
                    findViewById<ImageView>(R.id.ivAction1).setVisibility(View.GONE)
                }
            }
        }

        // With agenda tabs the count is 3, so my agenda opens page 2 and not my agenda opens page
        // 1. Without them, the my agenda flag gives 1 - 1 = 0, the general page.
        if (intent.getBooleanExtra("EVENTS_EVENT_MY_AGENDA", false)) {
            findViewById<ViewPager>(R.id.vp).currentItem = adapter.count - 1
        } else if (intent.getBooleanExtra("EVENTS_EVENT_NOT_MY_AGENDA", false)) {
            // Guarded because without agenda tabs 1 - 2 would be -1.
            if (model.isAgendaAvailable) {
                findViewById<ViewPager>(R.id.vp).currentItem = adapter.count - 2
            }
        }
    }

    /**
     * Always an empty id.
     */
    override fun getThreadMenuId(): String = ""

}
