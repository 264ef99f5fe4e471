/*
 * Shows a searchable, filterable and paged list of directory entries for one menu category, as a
 * Moxy MVP view driven by PresenterDirectory. newInstance puts the menu title and category id into
 * the arguments. onViewCreated passes them to the presenter through initFilters, sets up the cell
 * adapter with an endless-scroll listener, then asks for the first page. The presenter answers
 * through setAdapterItems for a fresh list and addAdapterItems for a further page. Typed search,
 * voice results and swipe refresh all lead back to presenter calls, and chip calls are forwarded
 * only when this category has filter chips.
 */
package me.fenveto.core_selsatra.kotlin.directory.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.arellomobile.mvp.presenter.InjectPresenter
import com.selsatra.gen_models.isCustomFlag
import com.selsatra.module.utils._base.EndlessRecyclerListener
import io.erva.celladapter.x.Cell
import io.erva.celladapter.x.CellAdapter
import kotlinx.android.synthetic.main.fragment_directory.*
import kotlinx.android.synthetic.main.fragment_directory.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore.Companion.configMenuItems
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor.Companion.configColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser.Companion.configUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ModelDirectory
import me.fenveto.core_selsatra.kotlin.other.utils.diffutil.DeviceUtils
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class FragmentDirectory: BaseFragmentKt(R.layout.fragment_directory), ViewDirectory {

    companion object {
        /**
         * These two argument keys must match the ones read in onCreateView and initFilters, since
         * arguments are the only way the title and category reach this screen.
         */
        fun newInstance(nameMenu: String, categoryId: String): FragmentDirectory {
            val fragment = FragmentDirectory()
            fragment.arguments = bundleOf(
                    "DIRECTORY_NAME_MENU" to nameMenu,
                    "DIRECTORY_CATEGORY_ID" to categoryId
            )
            return fragment
        }
    }

    @InjectPresenter
    lateinit var presenter: PresenterDirectory

    override fun providePresenter(): PresenterDirectory {
        return PresenterDirectory()
    }

    private val adapter: CellAdapter = CellAdapter()

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(configColor?.navigationBarTint))
            toolbarTitle.text = arguments?.getString("DIRECTORY_NAME_MENU")
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(configColor?.navbarTitle))
            toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
            toolbar.navigationIcon?.apply {
                setTint(UtilsColor.parseColorConfig(configColor?.navigationBarIconTint))
            }

            toolbar.setNavigationOnClickListener { openMenuMain() }
            ivAction1.setImageResource(R.drawable.common_bar_search)
            ivAction1.setColorFilter(UtilsColor.parseColorConfig(configColor?.navigationBarIconTint))
            ivAction1.visibility = View.VISIBLE

            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(configColor?.tabbarTextActive))

            // The spinner started by the pull is stopped in setAdapterItems, once the presenter
            // delivers the reloaded list.
            swipe.setOnRefreshListener {
                presenter.updateList()
            }

            initSearch()
        }
    }

    /**
     * Must run before the first updateList, because it is what sets the presenter's categoryId;
     * with no argument the id becomes an empty string. Chips and their title each come from the
     * first menu item with this category and a non-empty value for that field, so they may come
     * from different items.
     */
    override fun initFilters() {
        presenter.categoryId = arguments?.getString("DIRECTORY_CATEGORY_ID") ?: ""
        presenter.filterChips = configMenuItems.firstOrNull { menuItem ->
            (menuItem.paramsAppCore.categoryId == presenter.categoryId && !menuItem.paramsAppCore.directoryFilterChips.isNullOrEmpty())
        }?.paramsAppCore?.directoryFilterChips
        presenter.filterChipsTitle = configMenuItems.firstOrNull { menuItem ->
            (menuItem.paramsAppCore.categoryId == presenter.categoryId && !menuItem.paramsAppCore.directory_FilterChipsTitle.isNullOrEmpty())
        }?.paramsAppCore?.directory_FilterChipsTitle
        // When the user config has no chips list yet and the presenter has not fetched it, the
        // presenter is asked to fetch it and the chip view is left unbound in this call; otherwise
        // the chips are coloured and bound only if this category has any.
        if (configUser?.chipsList.isNullOrEmpty() && !presenter.chipsListUpdated) {
            presenter.updateChipsList()
        } else {
            if (!presenter.filterChips.isNullOrEmpty()) {
                filterChips.apply {
                    setColorList(configColor?.chipsSelectedBackground,
                            configColor?.chipsNormalBackground,
                            UtilsColor.parseColorConfig(configColor?.chipTextSelected),
                            UtilsColor.parseColorConfig(configColor?.chipTextNormal))
                }
                filterChips.initFilter(presenter)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filters come first so that categoryId and the chips are set before the list request
        // below.
        initFilters()
        initAdapter()

        presenter.updateList()
    }

    private fun initAdapter() {
        adapter.cell(CellDirectory::class) {
            item(CellDirectory.Model::class)
            listener(object : Cell.Listener<CellDirectory.Model> {
                override fun onCellClicked(item: CellDirectory.Model) {
                    super.onCellClicked(item)
                    // A missing title is passed on as an empty string.
                    startActivity(ActivityFullDirectory.create(requireActivity(), item.id, item.title?: ""))
                }
            })
        }

        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(object : EndlessRecyclerListener(recyclerView?.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // A total that is a multiple of 20 is treated as a full page with more possibly to
                // come: with 40 items shown and a total of 40, page + 1 is requested; with 47, the
                // remainder 7 stops further loading.
                if (adapter.items.size >= totalItemsCount && totalItemsCount % 20 == 0)
                        presenter.updateListPage(page + 1)
            }
        })
    }

    // 42 is the request code of the voice search started from the search view
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Only voice-search results are handled here; every other result goes on to the
        // superclass.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val result = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS
            )

            // The recognizer's first match is used, and submitting it fires the query listener, so
            // it reaches presenter.updateSearch just like typed text.
            if (!result.isNullOrEmpty() && result[0].isNotEmpty()) {
                searchView.setQuery(result[0], true)
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initSearch() {
        initView {
            searchView.apply {
                setOnQueryTextListener {
                    // Each submitted query is sent to the presenter and the keyboard is then
                    // hidden.
                    presenter.updateSearch(it)
                    UIUtil.hideKeyboard(activity)
                }

                setOnVoiceClickedListener {
                    // The request code 42 must equal the one checked in onResult, or the
                    // recognized speech is never put into the search view.
                    mNavigator.startActivityForResultFragment(this@FragmentDirectory, getIntentSpeech(this), 42)
                }
            }
        }
    }

    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        searchView.openSearchCustom()
    }

    override fun closeSearch() {
        searchView.closeSearch()
    }

    override fun stateRefreshingView(state: Boolean) {
        swipe.isRefreshing = state
    }

    /**
     * Replaces the whole list: stops the refresh spinner, shows the empty placeholder for an empty
     * list, maps each item to a cell model and scrolls back to the top. Every item must be a
     * ModelDirectory, or the cast throws.
     */
    override fun setAdapterItems(items: List<Any>) {
        stateRefreshingView(false)
        noFound.setVisibilityNoFound(items.isEmpty())
        DeviceUtils.setItemsToAdapter(items.map {
            it as ModelDirectory
            CellDirectory.Model(it.directoryId, it.directoryLogo, it.directoryFirstRow, it.directorySecondRow, it.directoryThirdRow, it.directoryForthRow, it.isCustomFlag(), it.customFlagColor, it.customFlagName)
        }, adapter)
        recyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Appends a page by copying the current items and adding the new ones before handing the
     * combined list to the adapter, so the rows already shown stay; for example, 20 shown plus 20
     * new gives 40.
     */
    override fun addAdapterItems(items: List<Any>) {
        val list = ArrayList(adapter.items
                .toList())

        val itemsCells = items.map {
            it as ModelDirectory
            CellDirectory.Model(it.directoryId, it.directoryLogo, it.directoryFirstRow, it.directorySecondRow, it.directoryThirdRow, it.directoryForthRow, it.isCustomFlag(), it.customFlagColor, it.customFlagName)
        }

        list.addAll(itemsCells)
        DeviceUtils.setItemsToAdapter(list, adapter)
    }

    /**
     * This and the two methods below reach the chip view only when the category has chips, since
     * initFilters binds the chip view only in that case.
     */
    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        if (!presenter.filterChips.isNullOrEmpty()) {
            filterChips.changeFilter(type, list, customKey)
        }
    }

    override fun enableAll() {
        if (!presenter.filterChips.isNullOrEmpty()) {
            filterChips.enableAll()
        }
    }

    override fun disableAll() {
        if (!presenter.filterChips.isNullOrEmpty()) {
            filterChips.disableAll()
        }
    }
}
