/*
 * Shows a list of replies for either a news item or a forum post, driven by PresenterReplies
 * through the ViewReplies callbacks. providePresenter reads the host activity's intent extras to
 * choose the content id and type, and onCreateView builds the adapter from that presenter's state
 * plus the news title and chapter id. The presenter then pushes whole lists, appended pages,
 * single updates and removals back into the adapter. Whether a reply id was passed decides both
 * whether pull-to-refresh is live and whether progress shows in the swipe spinner or through an
 * rxBus event.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.images.dpToPx
import com.selsatra.module.utils._base.BaseSwipeRecyclerView
import com.selsatra.notfound.NotFound
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin.common.base.RxBusStatusProgressActionBar
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.forum.base.RxBusUpdateViewPostPublicShowInput
import me.fenveto.core_selsatra.kotlin.forum.ui.ActivityPostView
import me.fenveto.core_selsatra.kotlin.news.ui.ActivityNewsView

class FragmentReplies: BaseFragmentKt(R.layout.common_layout_list), ViewReplies{

    @InjectPresenter
    lateinit var presenter: PresenterReplies
    @ProvidePresenter
    override fun providePresenter(): PresenterReplies {

        // When both NEWS_ID and POST_ID extras exist, POST_ID is read second and wins, so the type
        // becomes TYPE_POST while newsTitle and chapterId keep their news values. With neither
        // extra, id and type stay empty strings.
        val activity = requireActivity()
        var id: String = ""
        var type = ""
        val optNewsId = activity.intent.getStringExtra("NEWS_ID")
        if (optNewsId != null) {
            id = optNewsId
            type = TYPE_NEWS
            // These two fields are only filled here, from arguments set by newInstance, and the
            // adapter in onCreateView reads them.
            newsTitle = arguments?.getString("NEWS_TITLE").orEmpty()
            chapterId = arguments?.getString("NEWS_CHAPTER_ID").orEmpty()
        }

        val optPostId = activity.intent.getStringExtra("POST_ID")
        if (optPostId != null) {
            id = optPostId
            type = TYPE_POST
        }

        val optReplyId = activity.intent.getStringExtra("REPLY_ID")
        // A missing REPLY_ID extra gives a null reply id, which later keeps pull-to-refresh off.
        return PresenterReplies(id, optReplyId, type)
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(
                ModelConfigColor.getConfigColor()?.navigationBarTint))
            findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(
                ModelConfigColor.getConfigColor()?.navbarTitle))
            // The inner toolbar is hidden on this screen.
            findViewById<View>(R.id.iToolbar).visibility = View.GONE


            val recyclerView = findViewById<BaseSwipeRecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = AdapterReplies(
                    R.layout.item_list_reply,
                    this@FragmentReplies,
                    presenter.isPublic,
                    presenter.type,
                    newsTitle,
                    chapterId) { contentId ->
                activity?.let {
                    // Hosts other than these two activities get no menu when an item asks for one.
                    when(it) {
                        is ActivityPostView -> {
                            // The news screen marks the content as a comment (isComment).
                            it.openMenuDialogBottom(2, contentId)
                        }
                        is ActivityNewsView -> {
                            it.openMenuDialogBottom(2, contentId, true)
                        }
                    }
                }
            }
            findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).setDividerItemDecoration()
            findViewById<SwipeRefreshLayout>(R.id.swipe).isEnabled = false
            // Pull-to-refresh is only offered when a reply id was passed in
            if (presenter.replyId != null) {
                findViewById<SwipeRefreshLayout>(R.id.swipe).isEnabled = true
                findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeColors(
                    UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
                findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
                    presenter.updateList()
                }
            } else {
                findViewById<SwipeRefreshLayout>(R.id.swipe).isEnabled = false
                // Without a reply id the swipe layout is forced off again on every scroll event.
                findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        this@initView.findViewById<SwipeRefreshLayout>(R.id.swipe).isEnabled = false
                    }
                })
            }
        }
    }

    var newsTitle: String = ""
    var chapterId: String = ""


    /**
     * With a reply id the progress shows as the swipe spinner; otherwise it is sent over rxBus as
     * a progress event for the action bar.
     */
    override fun stateRefreshingView(state: Boolean) {
        if (presenter.replyId != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
        } else {
            rxBus.post(RxBusStatusProgressActionBar(state))
        }
    }

    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        // The delegate runs only if the list already has an adapter.
        requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter?.let(delegate)
    }

    override fun updateItem(model: Any) {
        // The adapter gets the first chance to take the model; when its updateItem returns true
        // nothing is inserted.
        val layoutManager = requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter
        if (layoutManager.updateItem(model)) return
        if (model is ModelReplies) {
            // A new comment goes last. A new reply goes after its parent's last child, or right
            // after the parent if it has none. For example, a parent at 3 with children at 4 and 5
            // gives insertion at 6; with no children it gives 4.
            val insetPosId = if (model.parentId == "0") layoutManager.itemCount - 1
                else layoutManager.findChildrenIndexes(model.parentId).lastOrNull() ?: layoutManager.getIndexById(model.parentId)
            val insetPos = insetPosId + 1
            layoutManager.addItem(insetPos, model)
            // The scroll is posted to the main looper with a 5 ms delay so it runs after this call
            // returns; the negative 5 dp offset puts the item's top edge 5 dp above the list's top
            // edge.
            Handler(Looper.getMainLooper()).postDelayed({
                val indexInserted = insetPos
                (requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(indexInserted, 5.dpToPx() * -1)
            }, 5)
        }
    }

    override fun removeById(id: String) {
        (requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).removeById(id)
    }

    /**
     * Replaces the whole list, shows the not-found view only for an empty list, scrolls back to
     * the top and posts an event about the post's public input.
     */
    override fun setAdapterItems(items: List<Any>) {
        requireView().findViewById<NotFound>(R.id.noFound).setVisibilityNoFound(items.isEmpty())
        (requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).setItems(items)
        requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
        rxBus.post(RxBusUpdateViewPostPublicShowInput())
    }

    override fun addAdapterItems(items: List<Any>) {
        (requireView().findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).addItems(items)
    }

    override fun hideInput() {
        // Turning the swipe layout off stops pull-to-refresh while the input is hidden.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isEnabled = false
    }

    override fun showInput() {
        // Without a reply id the swipe layout stays off, matching the setup in onCreateView.
        if (presenter.replyId != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isEnabled = true
        }
    }

    companion object {
        /**
         * These values are passed to PresenterReplies as the content type chosen in
         * providePresenter.
         */
        const val TYPE_NEWS = "TYPE_NEWS"
        const val TYPE_POST = "TYPE_POST"

        /**
         * The arguments are read back in providePresenter only when the host intent carries
         * NEWS_ID.
         */
        fun newInstance(newsTitle: String, chapterId: String): FragmentReplies {
            val args = Bundle()
            args.putString("NEWS_TITLE", newsTitle)
            args.putString("NEWS_CHAPTER_ID", chapterId)
            val fragmentReplies = FragmentReplies()
            fragmentReplies.arguments = args
            return fragmentReplies
        }
    }
}
