/*
 * Shows a refreshable, searchable list of users inside a styled toolbar screen. The presenter is
 * built from the MODEL_ID, QUERY and TYPE intent extras. onCreateView colours the toolbar from
 * config, chooses the title from the query kind, sets up the recycler and swipe-refresh, and then
 * wires search. Pull-to-refresh, typed search and voice search all feed requests into the
 * presenter. The presenter answers through stateRefreshingView, setAdapterItems and
 * addAdapterItems, which the ViewCommonUserList contract requires.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import java.util.ArrayList
import kotlinx.android.synthetic.main.common_layout_list.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class ActivityCommonUserList : BaseActivityKt(R.layout.common_layout_list), ViewCommonUserList {

    companion object {
        const val TYPE_SHORT = "TYPE_SHORT"
        const val TYPE_FULL = "TYPE_FULL"
        const val QUERY_TYPE_NEWS = "TYPE_NEWS"
        const val QUERY_TYPE_EVENT = "TYPE_EVENT"
        const val QUERY_TYPE_CHAT = "TYPE_CHAT"
    }

    @InjectPresenter
    lateinit var presenter: PresenterCommonUserList

    @ProvidePresenter
    override fun providePresenter(): PresenterCommonUserList {
        // A missing extra becomes "0". A query of "0" matches no title branch below, and a type of
        // "0" is not TYPE_FULL, so the search icon is not made visible.
        return PresenterCommonUserList(intent.getStringExtra("MODEL_ID") ?: "0", intent.getStringExtra("QUERY") ?: "0", intent.getStringExtra("TYPE") ?: "0")
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))

        // There is no else branch, so an unrecognised query leaves the toolbar title as the layout
        // set it. Each branch falls back to its own string resource when TITLE is null or empty.
        when (presenter.query) {
            QUERY_TYPE_NEWS -> {
                toolbarTitle.text = if (intent.getStringExtra("TITLE").isNullOrEmpty()) {
                    getString(R.string.news_title_members_list_like)
                } else {
                    intent.getStringExtra("TITLE")
                }
            }
            QUERY_TYPE_EVENT -> {
                val title = if (intent.getStringExtra("TITLE").isNullOrEmpty()) {
                    getString(R.string.events_event_public_users)
                } else {
                    intent.getStringExtra("TITLE") ?: ""
                }
                // Only event lists log the attendees-list click. A missing CHAPTER_IDS is sent as
                // an empty string.
                AnalyticsEvents.get().eventEventClickAttendeesList(title, intent.getStringExtra("CHAPTER_IDS") ?: "")
                toolbarTitle.text = title
            }
            QUERY_TYPE_CHAT -> {
                toolbarTitle.text = if (intent.getStringExtra("TITLE").isNullOrEmpty()) {
                    getString(R.string.chat_title_members_list)
                } else {
                    intent.getStringExtra("TITLE")
                }
            }
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        clBlock.setBackgroundColor(Color.WHITE)

        // Only full lists get the search action. Other types leave ivAction1 at its layout
        // visibility.
        if (presenter.type == TYPE_FULL) {
            ivAction1.visibility = View.VISIBLE
            ivAction1.setImageResource(R.drawable.common_bar_search)
            ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter receives the type, the query and the chapter ids. setAdapterItems and
        // addAdapterItems later cast it to BaseAdapter.
        recyclerView.adapter = AdapterCommonUserList(R.layout.item_common_user_list, this, presenter.type, presenter.query, intent.getStringExtra("CHAPTER_IDS") ?: "")
        recyclerView.setDividerItemDecoration()
        swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        // A swipe asks the presenter to reload. The spinner stays until the presenter calls
        // stateRefreshingView(false).
        swipe.setOnRefreshListener { presenter.updateList() }

        // This runs last, after searchView is available from the inflated layout.
        initSearch()
    }

    // Request code 42 is the voice search started from the search view
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val result: ArrayList<String>? = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first recognition result is used. A null list, an empty list or an empty
            // first string is ignored. Passing true submits the query, which triggers the listener
            // in initSearch.
            if (result != null && result.isNotEmpty() && result[0].length > 0) {
                searchView.setQuery(result[0], true)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initSearch() {
        searchView.setOnQueryTextListener {
            // When TITLE is absent, the fallback is the event-attendees string for every query
            // kind.
            val title = if (intent.getStringExtra("TITLE").isNullOrEmpty()) getString(R.string.events_event_public_users) else intent.getStringExtra("TITLE") ?: ""
            AnalyticsEvents.get().eventEventClickAttendeesListFind(title, it ?: "", intent.getStringExtra("CHAPTER_IDS") ?: "")
            // The submitted text goes to the presenter unchanged, even when it is null.
            presenter.updateSearch(it)
            // The keyboard is hidden after every submit, including voice-driven ones.
            UIUtil.hideKeyboard(this)
        }
        // Request code 42 ties this launch to the branch in onResult that fills the search box.
        searchView.setOnVoiceClickedListener { this.mNavigator.startActivityForResult(this, searchView.getIntentSpeech(), 42) }
    }

    override fun closeSearch() {
        this@ActivityCommonUserList.searchView.closeSearch()
    }

    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        // The search-open event is logged only for event lists, but the search view opens for
        // every query kind.
        if (presenter.query == QUERY_TYPE_EVENT) {
            val title = if (intent.getStringExtra("TITLE").isNullOrEmpty()) getString(R.string.events_event_public_users) else intent.getStringExtra("TITLE") ?: ""
            AnalyticsEvents.get().eventEventClickAttendeesListSearch(title, intent.getStringExtra("CHAPTER_IDS") ?: "")
        }
        searchView.openSearchCustom()
    }

    override fun stateRefreshingView(state: Boolean) {
        swipe.isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // The flag passed is true exactly when the new list is empty.
        noFound.setVisibilityNoFound(items.isEmpty())
        (recyclerView.adapter as BaseAdapter).setItems(items)
        // The list jumps back to the top so that replaced results start from the first row.
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * This appends without touching the no-found state or the scroll position, unlike
     * setAdapterItems.
     */
    override fun addAdapterItems(items: List<Any>) {
        (recyclerView.adapter as BaseAdapter).addItems(items)
    }
}
