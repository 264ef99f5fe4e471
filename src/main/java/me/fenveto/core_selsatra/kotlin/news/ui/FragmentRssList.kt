/*
 * Shows the podcast list for one RSS source. The source id and menu title arrive in the arguments
 * set by newInstance, and the presenter is built from that id. The presenter drives the view
 * through the refresh-state, set-items and add-items callbacks, and pull-to-refresh asks it to
 * reload. Play and pause requests pass the podcast to the one HolderPlayer the fragment holds,
 * together with a lambda that calls the adapter's opposite method. Toolbar, title, icon and
 * refresh colors all come from the color config.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.fragmenty_news_rss_list.*
import kotlinx.android.synthetic.main.fragmenty_news_rss_list.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcast
import me.fenveto.core_selsatra.kotlin.news.utils.HolderPlayer

class FragmentRssList: BaseFragmentKt(R.layout.fragmenty_news_rss_list), ViewRssList {
    @InjectPresenter lateinit var presenter: PresenterRssList
    @ProvidePresenter override fun providePresenter(): PresenterRssList {
        // A missing argument becomes an empty id rather than null, so PresenterRssList always
        // receives a non-null String.
        val rssId = arguments?.getString(NEWS_RSS_ID) ?: ""
        return PresenterRssList(rssId)
    }

    companion object {
        const val NEWS_RSS_ID = "NEWS_RSS_ID"
        const val NEWS_RSS_NAME_MENU = "NEWS_RSS_NAME_MENU"

        /**
         * Only this factory fills both bundle keys; a fragment created another way gets a null
         * title and an empty id.
         */
        fun newInstance(nameMenu: String, rssId: String): FragmentRssList {
            return FragmentRssList().apply { arguments = bundleOf(NEWS_RSS_NAME_MENU to nameMenu, NEWS_RSS_ID to rssId) }
        }
    }

    /**
     * Created only inside onCreateView, so until then play and pause do nothing because of the
     * safe calls.
     */
    private var player: HolderPlayer? = null

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            toolbarTitle.text = arguments?.getString(NEWS_RSS_NAME_MENU)
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
            toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
            toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            toolbar.setNavigationOnClickListener { openMenuMain() }

            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = AdapterRssList(R.layout.item_other_podcast_rss_list, this@FragmentRssList)
            recyclerView.setDividerItemDecoration()

            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
            swipe.setOnRefreshListener{ presenter.updateList() }

            // Releases the player from an earlier view before replacing it, so recreating the view
            // leaves no old instance holding resources.
            player?.release()
            player = HolderPlayer(context)
        }
    }

    /**
     * Passes true to request playback, and the lambda puts the adapter into its paused state;
     * pause mirrors this with false and the adapter's play.
     */
    override fun play(model: ModelPodcast) {
        player?.player(playerView, true, model) {
            (recyclerView.adapter as AdapterRssList).pause()
        }
    }

    override fun pause(model: ModelPodcast) {
        player?.player(playerView,  false, model) {
            (recyclerView.adapter as AdapterRssList).play(model)
        }
    }

    override fun stateRefreshingView(state: Boolean) { swipe.isRefreshing = state }

    override fun setAdapterItems(items: List<Any>) {
        // An empty list shows the not-found view, and a non-empty one hides it.
        noFound.setVisibilityNoFound(items.isEmpty())
        (recyclerView.adapter as BaseAdapter).setItems(items)
        // After the whole list is replaced, the view scrolls back to the first item.
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Appends items without scrolling and leaves the not-found view as it is, unlike
     * setAdapterItems.
     */
    override fun addAdapterItems(items: List<Any>) {
        (recyclerView.adapter as BaseAdapter).addItems(items)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is freed when the view builds a new one or when the fragment itself is destroyed.
        player?.release()
    }

}
