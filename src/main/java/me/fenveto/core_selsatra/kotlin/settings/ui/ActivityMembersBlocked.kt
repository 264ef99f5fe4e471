/*
 * Shows blocked members in a list with pull-to-refresh, plus a toolbar delete action that sends
 * the adapter's items to PresenterMembersBlocked.deleteUserBlock. The ViewMembersBlocked overrides
 * carry results back: setAdapterItems replaces the list and toggles the empty view,
 * addAdapterItems appends, and stateRefreshingView drives the swipe spinner. stateRefreshingView
 * shows the delete icon only when no refresh is running and the adapter reports a checked row.
 */
package me.fenveto.core_selsatra.kotlin.settings.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.activity_settings_blocked_members.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor.Companion.getConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor.parseColorConfig

class ActivityMembersBlocked : BaseActivityKt(R.layout.activity_settings_blocked_members), ViewMembersBlocked {

    @InjectPresenter
    lateinit var presenter: PresenterMembersBlocked

    @ProvidePresenter
    override fun providePresenter(): PresenterMembersBlocked {
        return PresenterMembersBlocked()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(parseColorConfig(getConfigColor()?.navigationBarTint))
        toolbarTitle.setText(R.string.settings_blocked_members)
        toolbarTitle.setTextColor(parseColorConfig(getConfigColor()?.navbarTitle))

        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(parseColorConfig(getConfigColor()?.navigationBarIconTint))

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = AdapterMembersBlocked(R.layout.item_settings_blocked_members, this)
        swipe.setColorSchemeColors(parseColorConfig(getConfigColor()?.tabbarTextActive))
        // Each swipe asks the presenter to reload the list.
        swipe.setOnRefreshListener({ presenter.updateList() })

        ivAction1.setImageResource(R.drawable.common_bar_delete)
        ivAction1.setColorFilter(parseColorConfig(getConfigColor()?.navigationBarIconTint))
        // The icon starts hidden and stays so until stateRefreshingView finds refreshing off and a
        // checked row.
        ivAction1.visibility = View.GONE
    }

    @OnClick(R.id.ivAction1)
    fun onIvConfirm() {
        val adapter = recyclerView.adapter as BaseAdapter
        // The whole item list is passed, not a subset filtered to the checked rows.
        presenter.deleteUserBlock(adapter.items)
    }

    override fun stateRefreshingView(state: Boolean) {
        swipe.isRefreshing = state
        // For example, a finished refresh (state false) with one row checked shows the icon. A
        // running refresh, or no checked row, hides it.
        ivAction1.visibility = if (state || !(recyclerView.adapter as AdapterMembersBlocked).isChecked()) View.GONE else View.VISIBLE
    }

    override fun setAdapterItems(items: List<Any>) {
        // An empty list shows the no-found view in place of rows.
        noFound.setVisibilityNoFound(items.isEmpty())
        val adapter = recyclerView.adapter as BaseAdapter
        adapter.setItems(items)
        // After a full replacement the list scrolls back to the top; addAdapterItems keeps the
        // current position.
        recyclerView.smoothScrollToPosition(0)
    }

    override fun addAdapterItems(items: List<Any>) {
        val adapter = recyclerView.adapter as BaseAdapter
        adapter.addItems(items)
    }
}
