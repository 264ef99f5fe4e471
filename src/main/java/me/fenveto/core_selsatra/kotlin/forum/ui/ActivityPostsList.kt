/*
 * Shows the posts of one forum category as a list with pull-to-refresh, text and voice search, and
 * a button that opens the add-post screen. The presenter made in providePresenter gets the
 * category id and title from the intent. The activity passes refreshes and search queries to it,
 * and the view methods at the end take back full lists, appended pages, single changed items and
 * the refresh-spinner state. Toolbar, icon and spinner colours all come from ModelConfigColor.
 * Search filters are cleared on back by onBackPressed below API 33 and by a callback registered in
 * initSearch from API 33.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import kotlinx.android.synthetic.main.common_layout_list.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._intents.IntentForum
import me.fenveto.core_selsatra.kotlin._intents.addPostWithParams
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class ActivityPostsList: BaseActivityKt(R.layout.common_layout_list), ViewPostsList {

    /**
     * Assigned by the presenter binder with the result of providePresenter; as a lateinit
     * property, reading it before that assignment throws.
     */
    @InjectPresenter
    lateinit var presenter: PresenterPostsList

    // Read from the intent, so they stay set when the screen is recreated with its presenter.
    val title: String get() = intent.getStringExtra("FORUM_CATEGORY_TITLE") ?: ""
    /**
     * In the shown code it is only sent with the analytics event in onCreateView.
     */
    val chapterIds: String get() = intent.getStringExtra("FORUM_CATEGORY_CHAPTER") ?: ""

    @ProvidePresenter
    override fun providePresenter(): PresenterPostsList {
        // Missing extras become an empty string, and a missing category id becomes "0".
        return PresenterPostsList(
                categoryId = intent.getStringExtra("FORUM_CATEGORY_ID") ?: "0",
                categoryTitle = title
        )
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        AnalyticsEvents.get().eventForumViewCategory(title, chapterIds)

        // Each colour lookup uses a safe call, so when getConfigColor returns null,
        // parseColorConfig receives null and picks the colour itself.
        toolbar.setBackgroundColor(
                UtilsColor.parseColorConfig(
                        ModelConfigColor.getConfigColor()?.navigationBarTint
                )

        )

        // Same text as title, because the presenter was built with title as categoryTitle.
        toolbarTitle.text = presenter.categoryTitle
        toolbarTitle.setTextColor(
                UtilsColor.parseColorConfig(
                        ModelConfigColor.getConfigColor()?.navbarTitle
                )
        )

        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.navigationIcon?.setTint(
                UtilsColor.parseColorConfig(
                        ModelConfigColor.getConfigColor()?.navigationBarIconTint
                )
        )
        // ivAction1 opens search and ivAction2 opens the add-post screen, through the @OnClick
        // methods further down.
        ivAction1.visibility = View.VISIBLE
        ivAction1.setImageResource(R.drawable.common_bar_search)
        ivAction1.setColorFilter(
                UtilsColor.parseColorConfig(
                        ModelConfigColor.getConfigColor()?.navigationBarIconTint
                )
        )
        ivAction2.setImageResource(R.drawable.common_bar_action_add_24dp)
        ivAction2.setColorFilter(
                UtilsColor.parseColorConfig(
                        ModelConfigColor.getConfigColor()?.navigationBarIconTint
                )
        )
        ivAction2.visibility = View.VISIBLE

        recyclerView.layoutManager = LinearLayoutManager(this)
        // updateItem, setAdapterItems and addAdapterItems cast this adapter to BaseAdapter, so any
        // adapter set here must be a BaseAdapter.
        recyclerView.adapter = AdapterPostsList(R.layout.item_posts_list, this)
        recyclerView.setDividerItemDecoration()
        swipe.setColorSchemeColors(
                UtilsColor.parseColorConfig(
                        ModelConfigColor.getConfigColor()?.tabbarTextActive
                )
        )
        // The spinner is shown or hidden only through stateRefreshingView, not here.
        swipe.setOnRefreshListener {
            presenter.updateList()
        }

        initSearch()
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // 42 is the request code of the voice search
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val matches: ArrayList<String>? = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first recognizer result is used; a null or empty list, or an empty first
            // string, leaves the query as it was.
            if (!matches.isNullOrEmpty()) {
                val searchWrd = matches[0]
                if (searchWrd.isNotEmpty()) {
                    // Passing true submits the query as well as showing it, so the voice search
                    // runs like a typed one.
                    searchView.setQuery(matches[0], true)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Same version split as in initSearch, so that only one of the two paths clears the
        // filters for a given API level.
        if (Build.VERSION.SDK_INT < 33) {
            presenter.clearFilters()
        }
    }

    override fun initSearch() {
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                presenter.clearFilters()
            }
        }

        // Every submitted query goes to the presenter, and then the keyboard is hidden.
        searchView.setOnQueryTextListener {
            presenter.updateSearch(it)
            UIUtil.hideKeyboard(this)
        }
        searchView.setOnVoiceClickedListener{
            // The recognizer's answer comes back through onResult under request code 42.
            mNavigator.startActivityForResult(
                    this,
                    searchView.getIntentSpeech(),
                    42
            )
        }
    }

    override fun closeSearch() {
        searchView.closeSearch()
    }

    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        searchView.openSearchCustom()
    }

    @OnClick(R.id.ivAction2)
    fun onClickAddPost() {
        // The new post is tied to this list's category by passing its id and title.
        startActivity(IntentForum.addPostWithParams(
                context,
                presenter.categoryId,
                presenter.categoryTitle
        ))
    }

    override fun stateRefreshingView(state: Boolean) {
        swipe.isRefreshing = state
    }

    override fun getAdapter(delegate: (adp: RecyclerView.Adapter<*>) -> Unit) {
        // The delegate runs only when an adapter is set; otherwise nothing happens.
        recyclerView.adapter?.let(delegate)
    }

    override fun updateItem(model: Any) {
        val adapter = recyclerView.adapter as BaseAdapter
        adapter.updateItem(model)

    }

    override fun setAdapterItems(items: List<Any>) {
        // An empty list shows the no-found view; after the items are replaced the list scrolls
        // back to the top.
        noFound.setVisibilityNoFound(items.isEmpty())
        val adapter = recyclerView.adapter as BaseAdapter
        adapter.setItems(items)
        recyclerView.smoothScrollToPosition(0)
    }

    override fun addAdapterItems(items: List<Any>) {
        val adapter = recyclerView.adapter as BaseAdapter

        // Appends the items without scrolling and without changing the no-found view.
        adapter.addItems(items)
    }
}
