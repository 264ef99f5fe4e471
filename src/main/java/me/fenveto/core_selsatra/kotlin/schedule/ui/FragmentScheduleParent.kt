/*
 * Builds the schedule screen: a toolbar coloured from the config colours, and a two-page pager
 * that holds the schedule list and the calendar. The menu name that newInstance stores in the
 * fragment arguments becomes the toolbar title. The second action icon is the only way to change
 * pages, because swiping is disabled. Each tap flips the page and shows or hides the search icon
 * to match. The presenter does no work for this screen.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.addCircleRipple

import kotlinx.android.synthetic.main.fragment_schedule_parent.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BasePagerAdapterDelay
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class FragmentScheduleParent : BaseFragmentKt(R.layout.fragment_schedule_parent), ViewScheduleParent {

    @InjectPresenter
    lateinit var presenter: PresenterScheduleParent

    @ProvidePresenter
    override fun providePresenter(): PresenterScheduleParent {
        return PresenterScheduleParent()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            // The getConfigColor() result is nullable, so each colour read in this block can reach
            // parseColorConfig as null. The colour used in that case depends on that helper.
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            // This reads the same key that newInstance writes. If the fragment was created without
            // newInstance, it has no arguments and the title is null.
            toolbarTitle.text = this@FragmentScheduleParent.arguments?.getString("SCHEDULE_NAME_MENU")
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
            toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
            toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            toolbar.setNavigationOnClickListener {
                openMenuMain()
            }

            ivAction1.visibility = View.VISIBLE
            ivAction1.setImageResource(R.drawable.common_bar_search)
            ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

            ivAction2.visibility = View.VISIBLE
            ivAction2.setImageResource(R.drawable.common_bar_timeline)
            ivAction2.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

            // Toggles between the schedule list (page 0) and the calendar (page 1)
            ivAction2.setOnClickListener {
                // Only indices 0 and 1 exist, so any other value does nothing. For example,
                // tapping on page 0 moves to the calendar on page 1 and hides the search icon. A
                // second tap returns to page 0 and shows the search icon again.
                when(vp.currentItem) {
                    0 -> {
                        vp.setCurrentItem(1, true)
                        ivAction1.visibility = View.GONE
                        ivAction2.setBackgroundResource(R.drawable.schedule_background_calendar)
                    }
                    1 -> {
                        vp.setCurrentItem(0, true)
                        ivAction1.visibility = View.VISIBLE
                        ivAction2.addCircleRipple()
                    }
                }
            }

            // The order of the addFragment calls fixes the indices that the click handler relies
            // on: FragmentSchedule is 0 and the calendar is 1. Swapping them would invert the
            // toggle. childFragmentManager makes both pages children of this fragment.
            BasePagerAdapterDelay( childFragmentManager).apply {
                addFragment(FragmentSchedule(), "")
                addFragment(FragmentScheduleCalendar(), "")
                setViewPager(vp)
            }

            // Swiping must stay off. A swipe would change the page without updating ivAction1 or
            // the ivAction2 background, and the icons would then disagree with the page shown.
            vp.setSwipePagingEnabled(false)
        }
    }

    companion object {
        fun newInstance(nameMenu: String): FragmentScheduleParent {
            // The name is stored under the key that onCreateView reads for the toolbar title.
            val fragmentScheduleParent = FragmentScheduleParent()
            fragmentScheduleParent.arguments = bundleOf( "SCHEDULE_NAME_MENU" to nameMenu)

            return fragmentScheduleParent
        }
    }

}
