/*
 * Shows a pull-to-refresh list of discussion replies backed by PresenterDiscussionReplyList. The
 * companion factory stores the community and thread keys as arguments, and providePresenter reads
 * them back to build the presenter. onCreateView styles the toolbar and list and hands refresh
 * gestures to the presenter. The remaining overrides receive the refresh state and either a full
 * list or appended items.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.images.dpToPx

import kotlinx.android.synthetic.main.common_layout_list.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class FragmentDiscussionReplyList : BaseFragmentKt(R.layout.common_layout_list), ViewDiscussionReplyList {

    @InjectPresenter
    lateinit var presenter: PresenterDiscussionReplyList

    @ProvidePresenter
    override fun providePresenter(): PresenterDiscussionReplyList {
        // A missing argument falls back to "0", so a fragment made without get() still gets a
        // presenter with placeholder keys.
        val communityKey = arguments?.getString("HL_COMMUNITY_KEY") ?: "0"
        val discussionThreadKey = arguments?.getString("HL_DISCUSSION_THREAD_KEY") ?: "0"
        return PresenterDiscussionReplyList(communityKey, discussionThreadKey)
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            iToolbar.visibility = View.GONE
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = AdapterDiscussionReply(R.layout.item_hl_discussion_reply, this@FragmentDiscussionReplyList)
            recyclerView.setDividerItemDecoration()
            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
            // Pulling to refresh only asks the presenter to reload; the spinner is stopped later
            // through stateRefreshingView.
            swipe.setOnRefreshListener { presenter.updateList() }
        }
    }

    override fun stateRefreshingView(state: Boolean) {
        requireView().swipe.isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // The empty-state view is shown only when the new list is empty.
        requireView().noFound.setVisibilityNoFound(items.isEmpty())
        (requireView().recyclerView.adapter as BaseAdapter).setItems(items)
        // If the presenter holds a model, the list jumps to that item's position; otherwise it
        // smooth-scrolls back to the top.
        presenter.getModel()?.run {
            val indexById = (requireView().recyclerView.adapter as BaseAdapter).getIndexById(this.id)
            // The jump is posted to the main looper with a 5 ms delay, so it runs after this call
            // returns rather than straight after setItems.
            Handler(Looper.getMainLooper()).postDelayed({
                (requireView().recyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(indexById, -5.dpToPx())
            }, 5)
        }
        ?: requireView().recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Appends items without updating the empty-state view or changing the scroll position.
     */
    override fun addAdapterItems(items: List<Any>) {
        (requireView().recyclerView.adapter as BaseAdapter).addItems(items)
    }

    companion object {
        @JvmStatic
        fun get(communityKey: String, discussionThreadKey: String): FragmentDiscussionReplyList {
            val fragment = FragmentDiscussionReplyList()
            val arguments = Bundle()
            arguments.putString("HL_COMMUNITY_KEY", communityKey)
            arguments.putString("HL_DISCUSSION_THREAD_KEY", discussionThreadKey)
            fragment.arguments = arguments
            return fragment
        }
    }
}
