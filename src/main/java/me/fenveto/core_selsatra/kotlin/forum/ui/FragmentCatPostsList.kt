/*
 * Shows the posts of a forum category under a toolbar with search, add-post and menu buttons, plus
 * pull-to-refresh, a search view with voice input and filter chips. The fragment acts as the
 * passive view: refresh, search text, follow toggles and chip filters go to PresenterCatPostsList.
 * The presenter answers through the ViewCatPostsList methods below, which replace, append or
 * update adapter items, drive the refresh spinner and enable or disable the chips. Every color
 * comes from the shared configColor via parseColorConfig. The toolbar title is the menu name
 * passed to newInstance.
 */
package me.fenveto.core_selsatra.kotlin.forum.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.mauker.materialsearchview.MaterialSearchView

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.Keyboard

import kotlinx.android.synthetic.main.fragment_cat_posts_list.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._extensions.intentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin._intents.IntentForum
import me.fenveto.core_selsatra.kotlin._intents.addPost
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor.Companion.configColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor.parseColorConfig

class FragmentCatPostsList :
    BaseFragmentKt(R.layout.fragment_cat_posts_list),
    ViewCatPostsList
{

    // Set by the presenter binder, so it must not be read before binding has happened.
    @InjectPresenter
    lateinit var presenter: PresenterCatPostsList

    @ProvidePresenter
    override fun providePresenter(): PresenterCatPostsList {
        return PresenterCatPostsList()
    }

    companion object {
        /**
         * Create the fragment through this factory so the title is stored under FORUM_NAME_MENU;
         * otherwise arguments is null and the title stays empty.
         */
        fun newInstance(nameMenu: String): FragmentCatPostsList {
            val fragment = FragmentCatPostsList()
            fragment.arguments = bundleOf("FORUM_NAME_MENU" to nameMenu)
            return fragment
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(parseColorConfig(configColor?.navigationBarTint))
            findViewById<TextView>(R.id.toolbarTitle).apply {
                text = arguments?.getString("FORUM_NAME_MENU")
                setTextColor(parseColorConfig(configColor?.navbarTitle))
            }
            findViewById<Toolbar>(R.id.toolbar).apply {
                setNavigationIcon(R.drawable.common_bar_menu_white)
                navigationIcon?.setTint(parseColorConfig(configColor?.navigationBarIconTint))
                setNavigationOnClickListener { openMenuMain() }
            }
            findViewById<ImageView>(R.id.ivAction1).apply {
                setImageResource(R.drawable.common_bar_search)
                setColorFilter(parseColorConfig(configColor?.navigationBarIconTint))
                visibility = View.VISIBLE
            }
            findViewById<ImageView>(R.id.ivAction2).apply {
                setImageResource(R.drawable.common_bar_action_add_24dp)
                setColorFilter(parseColorConfig(configColor?.navigationBarIconTint))
                visibility = View.VISIBLE
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // Each row's follow toggle hands the new following flag and its threadCategoryId
                // to presenter.updateFollow.
                adapter = AdapterCatPostsList(R.layout.item_cat_posts_list, this@FragmentCatPostsList) {
                        following: Boolean, threadCategoryId: String ->
                    presenter.updateFollow(following, threadCategoryId)
                }
                setDividerItemDecoration()
            }
            swipe.apply {
                setColorSchemeColors(parseColorConfig(configColor?.tabbarTextActive))
                // A pull-down asks the presenter to reload the list; the spinner is driven by
                // stateRefreshingView.
                setOnRefreshListener { presenter.updateList() }
            }
            initSearch()
            // apply returns the chips view, so initFilter(presenter) runs on the same view after
            // its colors are set.
            filterChips.apply {
                setColorList(
                    configColor?.chipsSelectedBackground,
                    configColor?.chipsNormalBackground,
                    parseColorConfig(configColor?.chipTextSelected),
                    parseColorConfig(configColor?.chipTextNormal))
            }.initFilter(presenter)
        }
    }

    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        // Both !! assertions require a live view whose adapter was set in onCreateView.
        delegate(view!!.recyclerView.adapter!!)
    }

    override fun updateItem(model: Any) {
        (view!!.recyclerView.adapter as BaseAdapter).updateItem(model)
    }

    // 42 is the request code of the voice search started from the search view
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Handles only a successful voice-search result; a cancelled recognition or any other
        // request code goes to the superclass.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Uses the first recognition match, which is the most likely one; a missing, empty or
            // blank first result leaves the query alone.
            if (matches != null && matches.isNotEmpty() && matches[0].isNotEmpty()) {
                // The true flag submits the query, so it reaches the query listener set in
                // initSearch.
                view!!.searchView.setQuery(matches[0], true)
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initSearch() {
        initView {
            findViewById<MaterialSearchView>(R.id.searchView).apply {
                // Each submitted query goes to the presenter, and then the keyboard is hidden so
                // the list is visible again.
                setOnQueryTextListener { query ->
                    presenter.updateSearch(query)
                    Keyboard.hideKeyboard(this@initView.findViewById<MaterialSearchView>(R.id.searchView))
                }
                setOnVoiceClickedListener {
                    // Starts speech recognition for a result, which returns to onResult with
                    // request code 42.
                    mNavigator.startActivityForResultFragment(
                        this@FragmentCatPostsList,
                        this@initView.findViewById<MaterialSearchView>(R.id.searchView).intentSpeech,
                        42
                    )
                }
            }
        }
    }

    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        // Opens the search view; its queries then go to the listener set in initSearch.
        view!!.searchView.openSearchCustom()
    }

    @OnClick(R.id.ivAction2)
    fun onClickAddPost() {
        startActivity(IntentForum.addPost(context!!))
    }

    override fun stateRefreshingView(state: Boolean) {
        view!!.swipe.isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // An empty list shows the no-results view. The items are then replaced and the list
        // scrolls back to its top.
        view!!.noFound.setVisibilityNoFound(items.isEmpty())
        (view!!.recyclerView.adapter as BaseAdapter).setItems(items)
        view!!.recyclerView.smoothScrollToPosition(0)
    }

    // Appends to the existing items without scrolling or touching the no-results view.
    override fun addAdapterItems(items: List<Any>) {
        (view!!.recyclerView.adapter as BaseAdapter).addItems(items)
    }

    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        view!!.filterChips.changeFilter(type, list)
    }

    override fun closeSearch() {
        view!!.searchView.closeSearch()
    }

    override fun enableAll() {
        view!!.filterChips.enableAll()
    }

    // Lets the presenter lock every chip, paired with enableAll above.
    override fun disableAll() {
        view!!.filterChips.disableAll()
    }
}
