/*
 * Shows a list of resources for one category, with a toolbar, pull-to-refresh, search and filter
 * chips, all tinted from the configured colours, and passes user actions to PresenterResCategory.
 * The presenter updates the screen through the ViewResCategory callbacks. Each callback looks up
 * its view in the current view every time, so the view must exist when it is called. Voice search
 * starts a speech intent with request code 42. onResult puts the recognised text into the search
 * view, which submits the query to the presenter. The toolbar title comes from the argument stored
 * by newInstance.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import br.com.mauker.materialsearchview.MaterialSearchView

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._base.BaseSwipeRecyclerView
import com.selsatra.module.utils._extensions.Keyboard
import com.selsatra.notfound.NotFound

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.intentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class FragmentResCategory : BaseFragmentKt(R.layout.fragment_resources_category), ViewResCategory {

    companion object {
        /**
         * Stores the menu name under "RESOURCE_NAME_MENU", which onCreateView reads back as the
         * toolbar title. The "RESOURCE_TAB_DOUBLE" flag checked there is not set here, so it is
         * false unless a caller adds it.
         */
        fun newInstance(nameMenu: String): FragmentResCategory {
            val fragment = FragmentResCategory()
            fragment.arguments = bundleOf("RESOURCE_NAME_MENU" to nameMenu)
            return fragment
        }
    }

    /**
     * Set by the binder's bind with the instance from providePresenter, so it must not be read
     * before binding.
     */
    @InjectPresenter
    lateinit var presenter: PresenterResCategory

    @ProvidePresenter
    override fun providePresenter(): PresenterResCategory {
        return PresenterResCategory()
    }

    override fun onCreateView(savedInstanceState: Bundle?) = initView {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val toolbarTitle = findViewById<TextView>(R.id.toolbarTitle)
        val ivAction1 = findViewById<ImageView>(R.id.ivAction1)
        val recyclerView = findViewById<BaseSwipeRecyclerView>(R.id.recyclerView)
        val swipe = findViewById<SwipeRefreshLayout>(R.id.swipe)
        val filterChips = findViewById<FilterResourcesList>(R.id.filterChips)

        // Every colour here is read through a safe call on getConfigColor(), so a missing config
        // passes null to UtilsColor.parseColorConfig.
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbarTitle.text = arguments?.getString("RESOURCE_NAME_MENU")
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        toolbar.setNavigationOnClickListener { openMenuMain() }

        ivAction1.visibility = View.VISIBLE
        ivAction1.setImageResource(R.drawable.common_bar_search)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@initView.context)
            // The adapter gets this fragment, and setAdapterItems and addAdapterItems later cast
            // it to BaseAdapter.
            adapter = AdapterResCategory(R.layout.item_resources_category, this@FragmentResCategory)
            setDividerItemDecoration()
        }
        swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        // The spinner stops only when the presenter calls stateRefreshingView(false).
        swipe.setOnRefreshListener { presenter.updateList() }

        // If the arguments or the key are missing, getBoolean gives false and include3 stays
        // visible.
        if (arguments?.getBoolean("RESOURCE_TAB_DOUBLE") == true) {
            findViewById<View>(R.id.include3).visibility = View.GONE
        }

        initSearch()
        filterChips.setColorList(
                ModelConfigColor.getConfigColor()?.chipsSelectedBackground,
                ModelConfigColor.getConfigColor()?.chipsNormalBackground,
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.chipTextSelected),
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.chipTextNormal))
        // The chips send filter taps to the presenter, which answers through changeFilter,
        // enableAll and disableAll.
        filterChips.initFilter(presenter)
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Handles only code 42, which initSearch starts, when the result is OK. Every other result
        // goes to super.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Uses the first recognised phrase and skips a null list, an empty list or an empty
            // first string. setQuery with true submits it, so the query listener runs as for typed
            // text.
            if (result != null && !result.isEmpty() && result[0].isNotEmpty()) {
                view!!.findViewById<MaterialSearchView>(R.id.searchView).setQuery(result[0], true)
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initSearch() = initView {
        val searchView = findViewById<MaterialSearchView>(R.id.searchView)
        // Each submitted query goes to the presenter, and then the keyboard is hidden.
        searchView.setOnQueryTextListener { query ->
            presenter.updateSearch(query)
            Keyboard.hideKeyboard(searchView)
        }
        searchView.setOnVoiceClickedListener {
            mNavigator.startActivityForResultFragment(this@FragmentResCategory, searchView.intentSpeech, 42)
        }
    }

    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        view!!.findViewById<MaterialSearchView>(R.id.searchView).openSearchCustom()
    }

    override fun closeSearch() {
        view!!.findViewById<MaterialSearchView>(R.id.searchView).closeSearch()
    }

    override fun stateRefreshingView(state: Boolean) {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // An empty list shows the NotFound placeholder. The items are replaced and the list
        // scrolls back to the top.
        view!!.findViewById<NotFound>(R.id.noFound).setVisibilityNoFound(items.isEmpty())
        (view!!.findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).setItems(items)
        view!!.findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    /**
     * Appends to the current items without the placeholder check or the scroll that
     * setAdapterItems does.
     */
    override fun addAdapterItems(items: List<Any>) {
        (view!!.findViewById<BaseSwipeRecyclerView>(R.id.recyclerView).adapter as BaseAdapter).addItems(items)
    }

    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        view!!.findViewById<FilterResourcesList>(R.id.filterChips).changeFilter(type, list)
    }

    override fun enableAll() {
        view!!.findViewById<FilterResourcesList>(R.id.filterChips).enableAll()
    }

    override fun disableAll() {
        view!!.findViewById<FilterResourcesList>(R.id.filterChips).disableAll()
    }
}
