/*
 * Shows a swipe-refreshable list of files for one event action, with the same presenter-driven
 * view callbacks as the agenda files screen. The presenter gets only the action id. The action
 * title and chapter id are read here for the analytics event, the toolbar title and the adapter.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._base.BaseSwipeRecyclerView
import com.selsatra.notfound.NotFound

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityEventFilesList : BaseActivityKt(R.layout.common_layout_list), ViewEventFilesList {

    @InjectPresenter
    lateinit var presenter: PresenterEventFilesList

    @ProvidePresenter
    override fun providePresenter(): PresenterEventFilesList {
        // A missing action id falls back to "0", and the presenter receives nothing else from the
        // intent.
        return PresenterEventFilesList(
            intent.getStringExtra("EVENTS_ACTION_ID") ?: "0"
        )
    }

    /**
     * The analytics event is sent every time onCreateView runs. An empty string is used when the
     * title or chapter id extra is missing.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        //GA
        AnalyticsEvents.get().eventEventViewActionListOfFile(intent.getStringExtra("EVENTS_ACTION_TITLE") ?: "", intent.getStringExtra("EVENTS_ACTION_CHAPTER_ID") ?: "")
        //GA

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        // A missing title extra gives null here, which leaves the title blank.
        findViewById<TextView>(R.id.toolbarTitle).text = intent.getStringExtra("EVENTS_ACTION_TITLE")
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))

        // The icon must be set before tinting, because setTint acts on the drawable that is
        // current at that moment.
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        findViewById<ConstraintLayout>(R.id.clBlock).setBackgroundColor(Color.parseColor("#FFFFFF"))

        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        // Unlike the agenda screen, this adapter also receives the chapter id, or an empty string
        // when that extra is missing.
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter = AdapterEventFiles(R.layout.item_events_file, this, intent.getStringExtra("EVENTS_ACTION_CHAPTER_ID") ?: "")

        findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateList() }
    }

    override fun stateRefreshingView(state: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
    }

    /**
     * Replaces the list, shows the empty-state view when items is empty, and scrolls back to the
     * top.
     */
    override fun setAdapterItems(items: List<Any>) {
        findViewById<NotFound>(R.id.noFound).setVisibilityNoFound(items.isEmpty())
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).setItems(items)
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    /**
     * Appends to the current items and leaves the empty-state view and the scroll position
     * unchanged.
     */
    override fun addAdapterItems(items: List<Any>) {
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).addItems(items)
    }
}
