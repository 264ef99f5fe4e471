/*
 * Shows a list of items in a swipe-refreshable recycler whose adapter is created once in
 * onCreateView and then filled by the presenter. setAdapterItems replaces the contents, passes the
 * list's emptiness to the not-found view and scrolls back to the top. addAdapterItems appends a
 * further batch without scrolling. Pulling down asks the presenter to reload, and
 * stateRefreshingView only drives the swipe spinner.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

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

class ActivityWhatNew : BaseActivityKt(R.layout.activity_settings_what_new), ViewWhatNew {

    @InjectPresenter
    lateinit var presenter: PresenterWhatNew

    @ProvidePresenter
    override fun providePresenter() = PresenterWhatNew()

    override fun onCreateView(savedInstanceState: Bundle?) {

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.settings_what_new_settings)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        // Both adapter methods below cast this adapter to BaseAdapter, so they must run after
        // onCreateView and the adapter set here must stay a BaseAdapter, or the cast throws.
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).setAdapter(AdapterWhatNew(R.layout.item_what_new, this))

        findViewById<SwipeRefreshLayout>(R.id.swipe)
                .setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateList() }
    }

    override fun stateRefreshingView(state: Boolean){
        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // Passes true for an empty list and false otherwise.
        findViewById<NotFound>(R.id.noFound).setVisibilityNoFound(items.isEmpty())

        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).setItems(items)
        // After a full replace the view returns to the first item.
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    /**
     * Appends without scrolling and without updating the not-found view, so that view keeps the
     * state the last setAdapterItems call gave it.
     */
    override fun addAdapterItems(items: List<Any>) {
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).addItems(items)
    }

}
