/*
 * Shows one event action's links in a list that can be pulled to refresh, with colours taken from
 * the colour config. The action id from the intent is passed to a presenter. The presenter drives
 * the screen through the view callbacks: stateRefreshingView turns the refresh spinner on and off,
 * setAdapterItems replaces the list, and addAdapterItems appends to it. Pull-to-refresh goes back
 * to the presenter via updateList.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import kotlinx.android.synthetic.main.common_layout_list.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityEventLinksList : BaseActivityKt(R.layout.common_layout_list), ViewEventLinksList {

    @InjectPresenter
    lateinit var presenter: PresenterEventLinksList

    @ProvidePresenter
    override fun providePresenter(): PresenterEventLinksList {
        // A missing EVENTS_ACTION_ID extra falls back to "0", so the presenter always gets a
        // non-null id.
        return PresenterEventLinksList(intent.getStringExtra("EVENTS_ACTION_ID") ?: "0")
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // Logged on every onCreateView call, with empty strings for an absent title or chapter
        // extra.
        AnalyticsEvents.get().eventEventViewActionListOfLinks(intent.getStringExtra("EVENTS_ACTION_TITLE") ?: "",
                intent.getStringExtra("EVENTS_ACTION_CHAPTER_ID") ?: "")
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbarTitle.text = intent.getStringExtra("EVENTS_ACTION_TITLE")
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        toolbar.setNavigationOnClickListener { onBackPressed() }

        clBlock.setBackgroundColor(Color.WHITE)

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter receives the chapter id, or an empty string when the extra is absent.
        recyclerView.adapter = AdapterEventLinks(R.layout.item_events_link, this, intent.getStringExtra("EVENTS_ACTION_CHAPTER_ID") ?: "")
        recyclerView.setDividerItemDecoration()

        swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive ?: null))
        // The spinner itself is switched on and off only through stateRefreshingView.
        swipe.setOnRefreshListener { presenter.updateList() }
    }

    override fun stateRefreshingView(state: Boolean) {
        swipe.isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // Passes true for an empty list, so the no-found state follows each replacement of the
        // items.
        noFound.setVisibilityNoFound(items.isEmpty())
        (recyclerView.adapter as BaseAdapter).setItems(items)
        // Jumps back to the first row after a full replacement; addAdapterItems appends without
        // scrolling.
        recyclerView.smoothScrollToPosition(0)
    }

    override fun addAdapterItems(items: List<Any>) {
        (recyclerView.adapter as BaseAdapter).addItems(items)
    }

}
