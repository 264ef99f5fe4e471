/*
 * Screen listing the speakers of one event, with text and voice search and pull-to-refresh.
 * onCreateView logs a view event and colors the toolbar, search icon and refresh spinner from the
 * shared color config. It then installs AdapterSpeakers in the recycler, wires refresh to the
 * presenter and calls initSearch. The presenter is built from the event id extra. The chapter ids
 * extra is read again for analytics and the adapter. The ViewEventSpeakerList overrides at the end
 * are the entry points for replacing or appending list items, showing refresh state and closing
 * search.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.mauker.materialsearchview.MaterialSearchView

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._base.BaseSwipeRecyclerView
import com.selsatra.notfound.NotFound

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class ActivityEventSpeakerList : BaseActivityKt(R.layout.common_layout_list), ViewEventSpeakerList {

    @InjectPresenter
    lateinit var presenter: PresenterEventSpeakerList

    @ProvidePresenter
    override fun providePresenter(): PresenterEventSpeakerList {
        // A missing event id extra falls back to "0", so the presenter always receives a non-null
        // id.
        return PresenterEventSpeakerList(intent.getStringExtra("EVENTS_EVENT_ID") ?: "0")
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // Analytics gets the localized screen title plus the chapter ids extra, or an empty string
        // when that extra is absent.
        AnalyticsEvents.get().eventEventViewSpeakersList(
                getString(R.string.events_title_speakers),
                intent.getStringExtra("EVENTS_SPEAKERS_CHAPTER_IDS") ?: ""
        )

        // configColor may be null, and then parseColorConfig receives null for every color read in
        // this method.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.events_title_speakers)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(
                UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint)
        )
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        findViewById<ConstraintLayout>(R.id.clBlock).setBackgroundColor(Color.WHITE)
        findViewById<ImageView>(R.id.ivAction1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivAction1).setImageResource(R.drawable.common_bar_search)
        findViewById<ImageView>(R.id.ivAction1).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))

        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // The adapter gets the item layout, this activity and the chapter ids, again defaulting to
        // an empty string.
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter = AdapterSpeakers(
                R.layout.item_agenda_speaker,
                this,
                intent.getStringExtra("EVENTS_SPEAKERS_CHAPTER_IDS") ?: ""
        )
        findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeColors(UtilsColor.parseColorConfig(
                ModelConfigColor.configColor?.tabbarTextActive))
        // A pull asks the presenter to reload; the spinner stays visible until
        // stateRefreshingView(false) is called.
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateList() }

        initSearch()
    }

    /**
     * Handles the voice search result. Request code 42 with RESULT_OK puts the first recognized
     * phrase into the search view and submits it, since the second setQuery argument is true.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val recognizedSpeech = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // A null list, an empty list or an empty first phrase submits nothing, but the result
            // is still consumed by the return below.
            if (recognizedSpeech != null && recognizedSpeech.isNotEmpty() && recognizedSpeech[0].isNotEmpty()) {
                findViewById<MaterialSearchView>(R.id.searchView).setQuery(recognizedSpeech[0], true)
            }
            return
        }

        // Other request codes, and code 42 when the user cancels, go to the default activity
        // handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initSearch() {
        // Each submitted query is logged with the chapter ids and passed to the presenter,
        // possibly null. Then the keyboard is hidden.
        findViewById<MaterialSearchView>(R.id.searchView).setOnQueryTextListener { query ->
            AnalyticsEvents.get().eventEventClickSpeakersListFind(
                    "Speakers",
                    query ?: "",
                    intent.getStringExtra("EVENTS_SPEAKERS_CHAPTER_IDS") ?: ""
            )
            presenter.updateSearch(query)
            UIUtil.hideKeyboard(this)
        }

        // Speech recognition result comes back to onResult with request code 42
        findViewById<MaterialSearchView>(R.id.searchView).setOnVoiceClickedListener {  mNavigator.startActivityForResult(this, getIntentSpeech(findViewById<MaterialSearchView>(R.id.searchView)), 42) }
    }

    /**
     * The toolbar search icon logs a click event and then opens the search view.
     */
    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        AnalyticsEvents.get().eventEventClickSpeakersListSearch(
                "Speakers",
                intent.getStringExtra("EVENTS_SPEAKERS_CHAPTER_IDS") ?: ""
        )
        openSearchCustom(findViewById<MaterialSearchView>(R.id.searchView))
    }

    override fun closeSearch() {
        findViewById<MaterialSearchView>(R.id.searchView).closeSearch()
    }

    override fun stateRefreshingView(state: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
    }

    /**
     * Replaces all items and shows the NotFound view only when the new list is empty. Scrolling to
     * position 0 means a new search or refresh starts at the top.
     */
    override fun setAdapterItems(items: List<Any>) {
        findViewById<NotFound>(R.id.noFound).setVisibilityNoFound(items.isEmpty())
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).setItems(items)
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    /**
     * Appends to the current items without touching the empty-state view or the scroll position.
     */
    override fun addAdapterItems(items: List<Any>) {
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).addItems(items)
    }

}
