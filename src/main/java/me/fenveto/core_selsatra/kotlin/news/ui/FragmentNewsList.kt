/*
 * Shows a news feed for one thread menu entry, with a colour-configured toolbar, typed and voice
 * search, filter chips, pull-to-refresh and an add button. newInstance packs every setting into
 * the arguments bundle. providePresenter and onCreateView read that bundle back to build the
 * presenter, the adapter and the chips. After that, the ViewNewsList methods below update the
 * list, the spinner and the chips by reaching the views through the fragment's root view. Voice
 * search leaves through initSearch with request code 42 and comes back through onResult, which
 * submits the best match as if it had been typed.
 */
package me.fenveto.core_selsatra.kotlin.news.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.links.Links
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView

import kotlinx.android.synthetic.main.fragment_news_list.view.*

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.intentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin._intents.IntentNews
import me.fenveto.core_selsatra.kotlin._intents.updateNews
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class FragmentNewsList : BaseFragmentKt(R.layout.fragment_news_list), ViewNewsList {
    @InjectPresenter
    lateinit var presenter: PresenterNewsList
    var threadMenuId: String = ""

    @ProvidePresenter
    override fun providePresenter(): PresenterNewsList {
        // threadMenuId is assigned here and again in onCreateView. The adapter, the add button and
        // setAdapterItems all read it. An absent argument leaves it empty.
        threadMenuId = arguments?.getString(THREAD_MENU_ID) ?: ""
        return PresenterNewsList(threadMenuId)
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        threadMenuId = arguments?.getString(THREAD_MENU_ID) ?: ""
        initView {
            // The presenter receives the add button before it is tinted and hidden further down.
            // Nothing in this fragment shows the button again.
            presenter.setFabCommonAdd(fabCommonAdd)
            val newsName = arguments?.getString(NEWS_NAME_MENU) ?: ""
            // Each colour is read from the colour config at view creation and passed to
            // UtilsColor.parseColorConfig, even when the config or the field is null.
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))

            toolbarTitle.text = newsName
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
            toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
            toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

            toolbar.setNavigationOnClickListener {
                openMenuMain()
            }

            ivAction1.setImageResource(R.drawable.common_bar_search)
            ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
            ivAction1.visibility = View.VISIBLE
            ivAction1.setOnClickListener {
                // The search click is logged with the feed name before the search view opens.
                AnalyticsEvents.get().eventNewsFeedClickSearchFieldNewsFeed(newsName)
                searchView.openSearchCustom()
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            // Each display flag missing from the arguments defaults to true. A fragment built
            // without newInstance therefore shows comments, the likes button, views, likes and
            // comment counts.
            recyclerView.adapter = AdapterNewsFragment(
                    R.layout.item_news_list,
                    this@FragmentNewsList,
                    rxBus,
                    threadMenuId,
                    arguments?.getBoolean(NEWS_ENABLE_COMMENTS) ?: true,
                    arguments?.getBoolean(NEWS_LIKES_BUTTON) ?: true,
                    arguments?.getBoolean(DISPLAY_VIEWS) ?: true,
                    arguments?.getBoolean(DISPLAY_LIKES) ?: true,
                    arguments?.getBoolean(DISPLAY_COMMENTS_COUNT) ?: true,
                    object : AdapterNews.OnImageClickListener {
                        override fun onClick(url: String) {
                            Links.openImageViewer(url, requireActivity())
                        }
                    },
                    object : AdapterNews.OnVimeoFullScreenClickListener {
                        override fun onClick(vimeoPlayerView: VimeoPlayerView) {
                            // Starts the full-screen player for the tapped inline player, passing
                            // the string "REQUEST_ORIENTATION_AUTO" to
                            // VimeoPlayerActivity.createIntent.
                            startActivity(VimeoPlayerActivity.createIntent(requireContext(), "REQUEST_ORIENTATION_AUTO", vimeoPlayerView))
                        }
                    }
            )

            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
            // A pull asks the presenter to reload. The spinner keeps turning until
            // stateRefreshingView(false) is called.
            swipe.setOnRefreshListener { presenter.updateList() }
            initSearch()

            filterChips.setColorList(
                ModelConfigColor.getConfigColor()?.chipsSelectedBackground,
                ModelConfigColor.getConfigColor()?.chipsNormalBackground,
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.chipTextSelected),
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.chipTextNormal)
            )
            // The chips get the presenter, so chip taps reach it directly. Missing id or title
            // lists become empty lists.
            filterChips.initFilter(presenter, newsName,
                arguments?.getStringArrayList(FILTER_CHIPS_KEY) ?: emptyList(),
                arguments?.getStringArrayList(FILTER_CHIPS_TITLE_KEY) ?: emptyList())

            fabCommonAdd.backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
            fabCommonAdd.hide()
            // Reads threadMenuId at click time, so the activity from IntentNews.updateNews gets
            // the value assigned in onCreateView.
            fabCommonAdd.setOnClickListenerFixDouble {
                it.context.startActivity(IntentNews.updateNews(it.context, threadMenuId))
            }
        }
    }

    /**
     * Only request code 42, the code used in initSearch, with RESULT_OK is handled here. For
     * matches ["sports news", "sport news"], the first match is submitted. Because setQuery
     * submits it, the query listener logs analytics and calls presenter.updateSearch just as typed
     * input would. An empty result list or an empty first match changes nothing. Every other
     * result goes to super.onActivityResult.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val textMatchList: ArrayList<String>? = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!textMatchList.isNullOrEmpty()) {
                if (textMatchList[0].isNotEmpty()) {
                    // view!! throws if the view has already been destroyed when the result
                    // arrives.
                    view!!.searchView.setQuery(textMatchList[0], true)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initSearch() {
        initView {
            // On submit, the search is logged with the feed name, the text goes to
            // presenter.updateSearch, and the keyboard is hidden.
            searchView.setOnQueryTextListener(false) {
                AnalyticsEvents.get().eventNewsFeedClickFindSearchNewsFeed(arguments?.getString(NEWS_NAME_MENU) ?: "")
                presenter.updateSearch(it)
                UIUtil.hideKeyboard(activity)
            }
            // The voice button starts the speech intent through the navigator with request code
            // 42, which onResult checks for.
            searchView.setOnVoiceClickedListener {
                mNavigator.startActivityForResultFragment(
                    this@FragmentNewsList,
                    searchView.intentSpeech,
                    42
                )
            }
        }
    }

    override fun ivSearchViewClicked() {}

    override fun closeSearch() {
        view!!.searchView.closeSearch()
    }

    override fun stateRefreshingView(state: Boolean) {
        view!!.swipe.isRefreshing = state
    }

    /**
     * The delegate runs only when an adapter is set. With a null adapter it is never called.
     */
    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        view!!.recyclerView.adapter?.let(delegate)
    }

    override fun updateItem(model: Any) {
        // This method and the other list setters all assume the adapter is a BaseAdapter. That
        // holds for the adapter created in onCreateView.
        val adapter: BaseAdapter = view!!.recyclerView.adapter as BaseAdapter
        adapter.updateItem(model)
    }

    override fun setAdapterItems(items: List<Any>) {
        // The empty state follows the incoming items, before the member is prepended. An empty
        // feed in a category thread therefore shows "not found" while the list holds only the
        // member.
        view!!.noFound.setVisibilityNoFound(items.isEmpty())
        // Threads with a category show the current member as the first item
        if (ModelConfigAppCore.getThreadCategoryId(threadMenuId).isNotEmpty()) {
            // If there is no current member, the plain items are set unchanged.
            ModelMember.getMe()?.let { me ->
                val adapter = view!!.recyclerView.adapter as BaseAdapter
                // Items [a, b] become [me, a, b].
                val mutableList = mutableListOf<Any>()
                mutableList.add(me)
                mutableList.addAll(items)
                adapter.setItems(mutableList)
            } ?: (view!!.recyclerView.adapter as BaseAdapter).setItems(items)
        } else {
            val adapter = view!!.recyclerView.adapter as BaseAdapter
            adapter.setItems(items)
        }
    }

    override fun addAdapterItems(items: List<Any>) {
        // Appends items without prepending the member and without touching the empty state.
        val adapter = view!!.recyclerView.adapter as BaseAdapter
        adapter.addItems(items)
    }

    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        // Only type and list are forwarded to the chips.
        view!!.filterChips.changeFilter(type, list)
    }

    override fun enableAll() {
        // enableAll and disableAll toggle every chip together, by delegating to the chip view.
        view!!.filterChips.enableAll()
    }

    override fun disableAll() {
        view!!.filterChips.disableAll()
    }

    /**
     * These keys tie the bundle written by newInstance to the reads in providePresenter,
     * onCreateView and initSearch.
     */
    companion object {
        private const val NEWS_NAME_MENU = "NEWS_NAME_MENU"
        private const val NEWS_ENABLE_COMMENTS = "NEWS_ENABLE_COMMENTS"
        private const val NEWS_LIKES_BUTTON = "NEWS_LIKES_BUTTON"
        private const val DISPLAY_VIEWS = "DISPLAY_VIEWS"
        private const val DISPLAY_LIKES = "DISPLAY_LIKES"
        private const val DISPLAY_COMMENTS_COUNT = "DISPLAY_COMMENTS_COUNT"
        private const val THREAD_MENU_ID = "THREAD_MENU_ID"
        private const val FILTER_CHIPS_KEY = "FILTER_CHIPS_KEY"
        private const val FILTER_CHIPS_TITLE_KEY = "FILTER_CHIPS_TITLE_KEY"

        fun newInstance(
            threadMenuId: String,
            nameMenu: String,
            enableAllComment: Boolean,
            enableLikesButton: Boolean,
            displayViews: Boolean,
            displayLikes: Boolean,
            displayCommentsCount: Boolean,
            filterChips: List<String>,
            filterChipsTitle: List<String>
        ): FragmentNewsList = FragmentNewsList().apply {
            // Each parameter is stored under its own key. The two chip lists are stored as given
            // and later read back with getStringArrayList.
            arguments = bundleOf(
                NEWS_NAME_MENU to nameMenu,
                NEWS_ENABLE_COMMENTS to enableAllComment,
                NEWS_LIKES_BUTTON to enableLikesButton,
                DISPLAY_VIEWS to displayViews,
                DISPLAY_LIKES to displayLikes,
                DISPLAY_COMMENTS_COUNT to displayCommentsCount,
                THREAD_MENU_ID to threadMenuId,
                FILTER_CHIPS_KEY to filterChips,
                FILTER_CHIPS_TITLE_KEY to filterChipsTitle
            )
        }
    }
}
