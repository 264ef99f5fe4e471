/*
 * Lists the items of a news poll in a swipe-to-refresh RecyclerView. providePresenter builds
 * PresenterPollView from Intent extras: poll id, comment and like switches, display switches and a
 * deep-link flag. onCreateView reads those switches back from the presenter to configure
 * AdapterNewsActivity. The presenter then pushes data through setAdapterItems to replace the list
 * and addAdapterItems to append to it, and toggles the spinner through stateRefreshingView. A pull
 * to refresh calls updateList.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.Links
import com.selsatra.module.utils._base.BaseSwipeRecyclerView
import com.selsatra.notfound.NotFound
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityPollView : BaseActivityKt(R.layout.common_layout_list), ViewPollView {

    @InjectPresenter
    lateinit var presenter : PresenterPollView

    /**
     * The extra keys are literal strings, so they must match whatever starts this screen. Missing
     * extras give poll id "0", true for every comment, like and display flag, and false for the
     * deep-link flag.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterPollView {

        return PresenterPollView(
            intent.getStringExtra("NEWS_POLL_PUBLIC_ID") ?: "0",
            intent.getBooleanExtra("NEWS_ENABLE_COMMENTS", true),
            intent.getBooleanExtra("NEWS_LIKES_BUTTON", true),
            intent.getBooleanExtra("DISPLAY_VIEWS", true),
            intent.getBooleanExtra("DISPLAY_LIKES", true),
            intent.getBooleanExtra("DISPLAY_COMMENTS_COUNT", true),
            intent.getBooleanExtra("NEWS_POLL_DEEPLINK_CLICKED", false)
        )
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).text = resources.getString(R.string.news_poll_public)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // The adapter reads the presenter's flags, so the presenter property must already be bound
        // when onCreateView runs, or the lateinit access throws.
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).setAdapter(
            AdapterNewsActivity(
                R.layout.item_news_list,
                this,
                rxBus,
                intent.getStringExtra("THREAD_MENU_ID") ?: "",
                presenter.enableAllComment,
                presenter.enableLikesButton,
                presenter.displayViews,
                presenter.displayLikes,
                presenter.displayCommentsCount,
                object: AdapterNews.OnImageClickListener {
                    // Image taps inside a list item open the image viewer with this activity as
                    // the context.
                    override fun onClick(url: String) {
                        Links.openImageViewer(url, this@ActivityPollView)
                    }
                }
            )
        )

        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).setDividerItemDecoration()

        // The spinner color is the active tab text color; with no config loaded, null is passed to
        // parseColorConfig.
        findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive ?: null))
        // A pull only asks the presenter to reload; the spinner stays on until
        // stateRefreshingView(false) is called.
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            presenter.updateList()
        }
    }

    override fun stateRefreshingView(state: Boolean) {
        findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
    }

    /**
     * This replaces the whole list: an empty list shows the NotFound view, and the list then
     * scrolls back to the first item.
     */
    override fun setAdapterItems(items: List<Any>) {
        findViewById<NotFound>(R.id.noFound).setVisibilityNoFound(items.isEmpty())
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).setItems(items)
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    /**
     * This appends after the existing items and, unlike setAdapterItems, neither updates the
     * NotFound view nor scrolls.
     */
    override fun addAdapterItems(items: List<Any>) {
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).addItems(items)
    }

    /**
     * This closes with finish directly rather than through onBackPressed, which the toolbar arrow
     * uses.
     */
    override fun onBackClicked() {
        finish()
    }
}
