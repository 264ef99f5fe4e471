/*
 * Shows a swipe-refreshable list of an agenda item's files, using an MVP split in which the
 * presenter holds the data and calls back into this activity. The presenter is built from the
 * agenda id and uploads list passed in the intent. It fills the list through setAdapterItems and
 * addAdapterItems and drives the spinner through stateRefreshingView. Both item callbacks cast the
 * adapter installed in onCreateView, so they rely on onCreateView having run first.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._base.BaseSwipeRecyclerView
import com.selsatra.notfound.NotFound

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityAgendaResource  : BaseActivityKt(R.layout.common_layout_list), ViewAgendaResource {

    @InjectPresenter
    lateinit var presenter: PresenterAgendaResource

    /**
     * The MVP library calls this to create the presenter, so the intent extras are read only at
     * that point. A missing id becomes "0", and a missing or mistyped uploads extra becomes an
     * empty list.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterAgendaResource {
        // The typed getSerializableExtra overload exists only from API 33. Older versions use the
        // untyped call with a safe cast, which gives null instead of throwing on a wrong type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PresenterAgendaResource(
                intent.getStringExtra("EVENTS_AGENDA_ID") ?: "0",
                intent.getSerializableExtra("UPLOADS_LIST", ModelPostUploads::class.java)?.uploads ?: listOf()
            )
        } else {
            PresenterAgendaResource(
                intent.getStringExtra("EVENTS_AGENDA_ID") ?: "0",
                (intent.getSerializableExtra("UPLOADS_LIST") as? ModelPostUploads)?.uploads ?: listOf()
            )
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        //TOOLBAR
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.events_public_agenda_session_files)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        //TOOLBAR

        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter = AdapterEventFiles(R.layout.item_events_file, this)

        findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        // A swipe only asks the presenter to reload, and the spinner stays visible until
        // stateRefreshingView(false) is called.
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateList() }
    }

    override fun stateRefreshingView(state: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
    }

    /**
     * Replaces the whole list, shows the empty-state view when items is empty, and scrolls back to
     * the first row.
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
