/*
 * Shows a searchable, pull-to-refresh list of notes and passes user actions to PresenterNoteList,
 * which answers through the ViewNoteList methods. onCreateView colours the toolbar, swipe
 * indicator and action icons from the shared colour config, installs AdapterNotes and calls
 * initSearch. initSearch sends typed queries to the presenter, and starts voice search with
 * request code 42. onResult receives that voice result and feeds the first recognised phrase back
 * into the search view as a submitted query. setAdapterItems replaces the list and toggles the
 * empty placeholder, while addAdapterItems appends to it.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.mauker.materialsearchview.MaterialSearchView

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._base.BaseSwipeRecyclerView
import com.selsatra.notfound.NotFound

import java.util.ArrayList

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class ActivityNoteList : BaseActivityKt(R.layout.common_layout_list), ViewNoteList {

    /**
     * The Moxy binder fills this field, so it must not be read before injection or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: PresenterNoteList

    /**
     * The binder's providePresenter calls this whenever the library needs a new instance for this
     * screen.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterNoteList = PresenterNoteList()

    override fun onCreateView(savedInstanceState: Bundle?) {

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        findViewById<TextView>(R.id.toolbarTitle).setText(R.string.members_title_note)
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener{onBackPressed()}
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(getContext())
        // setAdapterItems and addAdapterItems cast the adapter to BaseAdapter, so any adapter set
        // here must be a BaseAdapter or those casts throw ClassCastException.
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter = AdapterNotes(R.layout.item_members_note_list, this)
        findViewById<SwipeRefreshLayout>(R.id.swipe).setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        // A pull asks the presenter to reload. The spinner keeps turning until the presenter calls
        // stateRefreshingView(false).
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener { presenter.updateList() }

        findViewById<ImageView>(R.id.ivAction2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivAction2).setImageResource(R.drawable.common_bar_action_add_24dp)
        findViewById<ImageView>(R.id.ivAction2).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        findViewById<ImageView>(R.id.ivAction2).setOnClickListener {
            // The add button opens a selection screen keyed by this adapter name and given an
            // empty starting list.
            it.context.startActivity(IntentSelect.viewArray(it.context, "ADAPTER_COMMON_USER_NOTE", ArrayList()))
        }

        initSearch()
    }

    // Result of the voice search started from the search view
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // 42 must equal the request code used by the voice listener in initSearch. Any other
        // result is passed up to the superclass.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.let {matches ->
                if (!matches.isNullOrEmpty() && matches[0].isNotEmpty()) {
                    // Passing true submits the phrase, so the query listener runs and the
                    // presenter searches exactly as for typed input.
                    findViewById<MaterialSearchView>(R.id.searchView).setQuery(matches[0], true)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initSearch() {

        findViewById<ImageView>(R.id.ivAction1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivAction1).setImageResource(R.drawable.common_bar_search)
        findViewById<ImageView>(R.id.ivAction1).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        // Each submitted query goes to the presenter and then the keyboard is hidden, so the
        // results are not covered.
        findViewById<MaterialSearchView>(R.id.searchView).setOnQueryTextListener { query: String? ->
            presenter.updateSearch(query)
            UIUtil.hideKeyboard(this)
        }
        findViewById<MaterialSearchView>(R.id.searchView).setOnVoiceClickedListener {
            // The speech intent comes from the search view, and its result returns to onResult
            // under code 42.
            mNavigator.startActivityForResult(this, findViewById<MaterialSearchView>(R.id.searchView).getIntentSpeech(), 42)
        }
    }

    override fun closeSearch() {findViewById<MaterialSearchView>(R.id.searchView).closeSearch()}

    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {findViewById<MaterialSearchView>(R.id.searchView).openSearchCustom()}

    override fun stateRefreshingView(state: Boolean) {findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state}

    override fun setAdapterItems(items: List<Any>) {
        // An empty list shows the NotFound placeholder, and a non-empty list hides it.
        findViewById<NotFound>(R.id.noFound).setVisibilityNoFound(items.isEmpty())
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).setItems(items)
        // The contents were replaced, so the view scrolls back to the first item.
        findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    override fun addAdapterItems(items: List<Any>) {
        (findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).addItems(items)
    }
}
