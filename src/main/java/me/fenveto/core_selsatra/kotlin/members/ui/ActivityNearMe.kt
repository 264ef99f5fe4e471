/*
 * Builds the near-me screen: a toolbar and a tab strip colored from the color config, over a view
 * pager with a list page and a map page. setupWithViewPager links the tabs to the pager, and each
 * page change sends a list or map analytics event. Moxy injects the presenter, but this class does
 * not use it any further.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.content.res.ColorStateList
import android.os.Bundle

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.common_layout_tab.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BasePagerAdapter
import me.fenveto.core_selsatra.kotlin._extensions.addOnPageChangeListener
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityNearMe : BaseActivityKt(R.layout.common_layout_tab), ViewNearMe {

    @InjectPresenter
    lateinit var presenter: PresenterNearMe

    @ProvidePresenter
    override fun providePresenter() = PresenterNearMe()

    override fun onCreateView(savedInstanceState: Bundle?) {
        // Конфигурация отображения toolbar
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        tabLayout.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        tabLayout.setTabTextColors(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle)))
        tabLayout.setSelectedTabIndicatorColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbarTitle.text = resources.getString(R.string.members_title_near_me)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        // The back arrow is set here before tinting, because the tint call below skips a missing
        // icon.
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // Init вкладки списка и карты
        val adapter = BasePagerAdapter(supportFragmentManager)
        adapter.addFragment(FragmentNearMeList(), getString(R.string.members_near_me_list))
        adapter.addFragment(FragmentNearMeMap(), getString(R.string.members_near_me_map))
        vp.adapter = adapter
        // setupWithViewPager takes the tab titles from the adapter, so the adapter has to be
        // assigned first.
        tabLayout.setupWithViewPager(vp)

        vp.addOnPageChangeListener {
            // The indexes follow the addFragment order, so 0 is the list and 1 is the map, and any
            // other value sends no event. Reordering the addFragment calls would swap the two
            // events.
            when (it) {
                0 -> AnalyticsEvents.get().eventUserClickListTabNearMe()
                1 -> AnalyticsEvents.get().eventUserClickMapTabNearMe()
            }
        }
    }
}
