/*
 * Shows the user's bookmark list as a Moxy MVP view: onCreateView sets up the toolbar, recycler,
 * pull-to-refresh and search, and from then on the screen sends user actions to
 * PresenterBookmarkList. Pull-to-refresh calls updateList and a submitted query calls
 * updateSearch. The list and spinner change only through the ViewBookmarkList callbacks
 * setAdapterItems, addAdapterItems and stateRefreshingView. Voice search starts an activity with
 * request code 42, and onResult puts the first recognized phrase into the search field.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.common_layout_list.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.intentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

/**
 *
 * Activity для отображения списка закладок пользователей
 */
class ActivityBookmarkList : BaseActivityKt(R.layout.common_layout_list), ViewBookmarkList {

    /**
     * Moxy fills this lateinit field through the PresentersBinder using providePresenter; reading
     * it before that binding throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: PresenterBookmarkList

    @ProvidePresenter
    override fun providePresenter(): PresenterBookmarkList = PresenterBookmarkList()

    /**
     * Инициализация view
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        initToolbar()
        // initRecycler installs the adapter that setAdapterItems and addAdapterItems later cast to
        // BaseAdapter, so it has to run before any items arrive.
        initRecycler()
        initSwipe()
        initSearch()
    }

    /**
     * Инициализация toolbar
     */
    private fun initToolbar() {
        // Each color comes from the optional color config; when getConfigColor returns null, the
        // safe call passes null to parseColorConfig.
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbarTitle.setText(R.string.members_title_bookmarks)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // If the toolbar has no navigation icon, the safe call skips the tint.
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
    }

    /**
     * Инициализация списка
     */
    private fun initRecycler() {
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.adapter = AdapterBookmarks(R.layout.item_members_bookmark_list, this, rxBus)
    }

    /**
     * Инициализация обновления списка свайпом
     */
    private fun initSwipe() {
        swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        // The spinner started by the pull stays on until stateRefreshingView(false) is called.
        swipe.setOnRefreshListener { presenter.updateList() }
    }

    /**
     * Инициализация поиска
     */
    override fun initSearch() {
        ivAction1.visibility = View.VISIBLE
        ivAction1.setImageResource(R.drawable.common_bar_search)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        // Submitting a query sends it to the presenter and then hides the soft keyboard.
        searchView.setOnQueryTextListener { query ->
            presenter.updateSearch(query)
            UIUtil.hideKeyboard(this@ActivityBookmarkList)
        }
        // The voice button starts the speech intent with request code 42, the same code onResult
        // checks for.
        searchView.setOnVoiceClickedListener {
            // 42 - код запроса голосового ввода
            mNavigator.startActivityForResult(
                    this@ActivityBookmarkList,
                    searchView.intentSpeech,
                    42
            )
        }
    }

    /**
     * Закрываем поиск
     */
    override fun closeSearch() {
        searchView.closeSearch()
    }

    /**
     * Нажатие на кнопку поиска
     */
    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        searchView.openSearchCustom()
    }

    /**
     * Состояние списка
     */
    override fun stateRefreshingView(state: Boolean) {
        swipe.isRefreshing = state
    }

    /**
     * Установка адаптеру списка
     */
    override fun setAdapterItems(items: List<Any>) {
        // An empty list shows the no-results view. The items are replaced, not appended, and the
        // list scrolls back to the top, so a new search result never sits below the old one.
        noFound.setVisibilityNoFound(items.isEmpty())
        (recyclerView.adapter as BaseAdapter).setItems(items)
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Добавление в адаптер списка
     */
    override fun addAdapterItems(items: List<Any>) {
        (recyclerView.adapter as BaseAdapter).addItems(items)
    }

    /**
     * Callback получения голосового сообщения
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Only a successful voice request (code 42 with RESULT_OK) is handled here; a cancelled
        // voice request or any other request code goes to super.onActivityResult.
        if (requestCode == 42 && resultCode == RESULT_OK) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // The first entry is used. A null list, an empty list or an empty first string leaves
            // the query unchanged.
            if (results != null && results.isNotEmpty() && results[0].isNotEmpty())
                searchView.setQuery(results[0], true)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
