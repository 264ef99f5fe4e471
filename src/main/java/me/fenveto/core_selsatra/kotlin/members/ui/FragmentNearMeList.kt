/*
 * Shows PresenterNearMeList's pages in a RecyclerView. A swipe reloads page 1, setAdapterItems
 * replaces the rows and sets the not-found view, and addAdapterItems appends a later page. The
 * refresh spinner follows the presenter's stateRefreshingView calls.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.notfound.NotFound
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView

/** The near-me list tab: members nearest first, with their distance in miles. */
class FragmentNearMeList : BaseFragmentKt(R.layout.fragment_near_me_list), ViewNearMeList {

    /**
     * Filled by the MVP library through providePresenter below, not set by hand.
     */
    @InjectPresenter
    lateinit var presenter: PresenterNearMeList

    @ProvidePresenter
    override fun providePresenter() = PresenterNearMeList()

    override fun onCreateView(savedInstanceState: Bundle?) = initView {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter is created with miles = true and this fragment; the later calls cast it
            // back to BaseAdapter.
            adapter = AdapterMembersList(R.layout.item_members_list, this@FragmentNearMeList, miles = true)
        }
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateList() }
    }

    override fun stateRefreshingView(state: Boolean) {
        // Looks the view up on each call; requireView throws if the fragment's view is gone.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // Shows or hides the not-found view according to whether page 1 is empty.
        requireView().findViewById<NotFound>(R.id.noFound).setVisibilityNoFound(items.isEmpty())
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseAdapter).setItems(items)
    }

    /**
     * Later pages only append and leave the not-found view as it is, so an empty later page
     * changes nothing visible.
     */
    override fun addAdapterItems(items: List<Any>) {
        (requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseAdapter).addItems(items)
    }
}
