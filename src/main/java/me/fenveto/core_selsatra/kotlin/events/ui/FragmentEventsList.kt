/*
 * Shows a list of events in a fragment with a toolbar styled from ModelConfigColor, search and
 * calendar buttons, pull-to-refresh and filter chips. PresenterEventsList drives the screen
 * through the ViewEventsList callbacks: setAdapterItems and addAdapterItems fill the RecyclerView,
 * stateRefreshingView toggles the swipe spinner, and the filter callbacks go to filterChips. User
 * actions flow back to the presenter: swipe calls updateList, a submitted query calls
 * updateSearch, and filterChips receives the presenter in initFilter and setDay. Voice search
 * starts a recognizer with request code 42, and onResult submits the first phrase it returns as
 * the query. The menu name stored by newInstance becomes the toolbar title and the analytics
 * label.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.timeZoneGMT.TimeZoneGMT
import com.prolificinteractive.materialcalendarview.CalendarDay

import java.util.Calendar

import kotlinx.android.synthetic.main.fragment_events_list.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin._intents.IntentEvents
import me.fenveto.core_selsatra.kotlin._intents.viewCalendar
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class FragmentEventsList : BaseFragmentKt(R.layout.fragment_events_list), ViewEventsList {

    @InjectPresenter
    lateinit var presenter: PresenterEventsList

    @ProvidePresenter
    override fun providePresenter(): PresenterEventsList {
        return PresenterEventsList()
    }

    /**
     * All views are set up inside initView. The adapter is assigned here, and the later callbacks
     * cast recyclerView.adapter to BaseAdapter, so they depend on this having run first.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            // The title comes from the argument written by newInstance, so it is null if the
            // fragment was built another way.
            toolbarTitle.text = arguments?.getString("EVENTS_NAME_MENU")
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
            toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
            toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            toolbar.setNavigationOnClickListener {
                openMenuMain()
            }
            ivAction1.setImageResource(R.drawable.common_bar_search)
            ivAction2.setImageResource(R.drawable.common_bar_calendar)
            ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            ivAction2.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            ivAction1.visibility = View.VISIBLE
            ivAction2.visibility = View.VISIBLE
            ivAction1.setOnClickListener {
                AnalyticsEvents.get().eventEventClickSearchFieldList(arguments?.getString("EVENTS_NAME_MENU").orEmpty())
                searchView.openSearchCustom()
            }
            ivAction2.setOnClickListener {
                // The calendar screen receives the presenter's current tags and cats.
                context.startActivity(IntentEvents.viewCalendar(context, presenter.tags, presenter.cats))
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = AdapterEventsList(R.layout.item_events_list, this@FragmentEventsList, rxBus)
            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
            // Pull-to-refresh only asks the presenter to reload. The spinner is switched off
            // later, when the presenter calls stateRefreshingView.
            swipe.setOnRefreshListener { presenter.updateList() }
            initSearch()
            filterChips.setColorList(
                    ModelConfigColor.getConfigColor()?.chipsSelectedBackground,
                    ModelConfigColor.getConfigColor()?.chipsNormalBackground,
                    UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.chipTextSelected),
                    UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.chipTextNormal))
            filterChips.initFilter(presenter)
        }
    }

    /**
     * Updates a single item through BaseAdapter.updateItem without replacing the rest of the list.
     */
    override fun stateChangeEvent(model: Any) {
        (requireView().recyclerView.adapter as BaseAdapter).updateItem(model)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // 42 is the same request code passed when voice input starts in initSearch. Any other
        // result goes to super.onActivityResult.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val arrayResult = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first recognition result is used, and only when it is non-empty. It is set
            // with the submit flag true, so the query is run as a submitted search.
            if (arrayResult != null && arrayResult.isNotEmpty()) {
                if (arrayResult[0].isNotEmpty()) {
                    requireView().searchView.setQuery(arrayResult[0], true)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initSearch() {
        initView {
            // On each submitted query, the search is logged to analytics, the text is handed to
            // presenter.updateSearch, and the keyboard is hidden.
            searchView.setOnQueryTextListener {
                AnalyticsEvents.get().eventEventClickSearchEventList(arguments?.getString("EVENTS_NAME_MENU").orEmpty(), it.orEmpty())
                presenter.updateSearch(it)
                UIUtil.hideKeyboard(activity)
            }
            searchView.setOnVoiceClickedListener {
                mNavigator.startActivityForResultFragment(this@FragmentEventsList, searchView.getIntentSpeech(), 42)
            }
        }
    }

    override fun closeSearch() {
        requireView().searchView.closeSearch()
    }

    override fun stateRefreshingView(state: Boolean) {
        requireView().swipe.isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // An empty list shows the no-found view. The scroll then resets to the top so a replaced
        // list starts at its first item.
        requireView().noFound.setVisibilityNoFound(items.isEmpty())
        (requireView().recyclerView.adapter as BaseAdapter).setItems(items)
        requireView().recyclerView.layoutManager?.scrollToPosition(0)
    }

    /**
     * Appends to the current items and leaves the scroll position alone, unlike setAdapterItems.
     */
    override fun addAdapterItems(items: List<Any>) {
        (requireView().recyclerView.adapter as BaseAdapter).addItems(items)
    }

    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        requireView().filterChips.changeFilter(type, list)
    }

    override fun enableAll() {
        requireView().filterChips.enableAll()
    }

    override fun disableAll() {
        requireView().filterChips.disableAll()
    }

    /**
     * Turns a picked day into a range from 00:00:00 to 23:59:59 in Unix seconds, passed as strings
     * to filterChips.setDay. A null timeZone uses the device default; otherwise the zone comes
     * from TimeZoneGMT.getUtc.
     */
    override fun selectDate(calendarDay: CalendarDay, timeZone: String?) {
        var start: Calendar = if (timeZone == null) {
            Calendar.getInstance()
        } else {
            Calendar.getInstance(TimeZoneGMT.getUtc(timeZone))
        }
        start.set(Calendar.YEAR, calendarDay.year)
        // CalendarDay's month is treated as 1-based here while Calendar.MONTH is 0-based, so month
        // 3 becomes Calendar.MONTH 2 (March).
        start.set(Calendar.MONTH, calendarDay.month - 1)
        start.set(Calendar.DATE, calendarDay.day)
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)

        var end: Calendar = if (timeZone == null) {
            Calendar.getInstance()
        } else {
            Calendar.getInstance(TimeZoneGMT.getUtc(timeZone))
        }
        end.set(Calendar.YEAR, calendarDay.year)
        end.set(Calendar.MONTH, calendarDay.month - 1)
        end.set(Calendar.DATE, calendarDay.day)
        end.set(Calendar.HOUR_OF_DAY, 23)
        end.set(Calendar.MINUTE, 59)
        end.set(Calendar.SECOND, 59)

        // Integer division by 1000 drops the leftover milliseconds, so 1700000000456 ms becomes
        // 1700000000 s.
        val startUnix = (start.time.time / 1000).toInt() //start calendar
        val endUnix = (end.time.time / 1000).toInt() //end calendar

        requireView().filterChips.setDay(presenter, startUnix.toString(), endUnix.toString())
    }

    override fun ivSearchViewClicked() {

    }

    companion object {
        /**
         * Stores the menu name under EVENTS_NAME_MENU, the key read for the title and the
         * analytics calls.
         */
        fun newInstance(nameMenu: String): FragmentEventsList {
            val fragmentEventsList = FragmentEventsList()
            val bundle = bundleOf("EVENTS_NAME_MENU" to nameMenu)
            fragmentEventsList.arguments = bundle
            return fragmentEventsList
        }
    }
}
