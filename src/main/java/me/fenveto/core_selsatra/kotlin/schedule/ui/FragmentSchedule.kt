/*
 * Shows the schedule screen: a themed button that switches to the schedule menu item, a
 * pull-to-refresh list with an empty-state view, and a shared search view that takes typed or
 * spoken queries. User actions go to PresenterSchedule as refreshes and search queries. The
 * presenter answers through the ViewSchedule methods, which replace or append list items and show
 * or hide the refresh spinner. searchView is lateinit and is only assigned in initSearch, so every
 * search call depends on onCreateView having run initSearch at the end of its setup.
 */
package me.fenveto.core_selsatra.kotlin.schedule.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.mauker.materialsearchview.MaterialSearchView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.getViewContent
import com.google.android.material.button.MaterialButton
import kotlinx.android.synthetic.main.fragment_schedule.*
import kotlinx.android.synthetic.main.fragment_schedule.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BaseMenu
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.searchMaterialSearchView
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.events.base.CONFIG_MENU_ITEM_OPEN_SCHEDULE
import me.fenveto.core_selsatra.kotlin.other.ui.ActivityMain
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class FragmentSchedule : BaseFragmentKt(R.layout.fragment_schedule), ViewSchedule {

    @InjectPresenter
    lateinit var presenter: PresenterSchedule

    @ProvidePresenter
    override fun providePresenter() = PresenterSchedule()

    private lateinit var searchView: MaterialSearchView

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            findViewById<MaterialButton>(R.id.btnMain).text = getString(R.string.schedule_btn_add_events)
            // Background and stroke both take the secondary button background config color, so the
            // outline blends into the fill, while the text takes the secondary button color.
            findViewById<MaterialButton>(R.id.btnMain).backgroundTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonSecondaryBackground))
            findViewById<MaterialButton>(R.id.btnMain).strokeColor = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonSecondaryBackground))
            findViewById<MaterialButton>(R.id.btnMain).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.buttonSecondary))
            findViewById<MaterialButton>(R.id.btnMain).setOnClickListener {
                // The search view belongs to the activity layout, so it is closed here or it would
                // stay open over the screen opened by the menu.
                searchView.closeSearch()
                (activity as ActivityMain).findViewById<BaseMenu>(R.id.baseMenu).onClick(CONFIG_MENU_ITEM_OPEN_SCHEDULE, false)
            }

            recyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter is given this fragment along with the row layout.
            recyclerView.adapter = AdapterSchedule(R.layout.item_schedule, this@FragmentSchedule)
            recyclerView.setDividerItemDecoration()

            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
            // A pull only asks the presenter to reload; the spinner stays until the presenter
            // calls stateRefreshingView(false).
            swipe.setOnRefreshListener { presenter.updateList() }

            initSearch()
        }
    }

    /**
     * Receives the action-bar ImageView with id ivAction1 and makes a tap on it open the search
     * view.
     */
    @BaseFragmentKt.ActionBar(id = R.id.ivAction1)
    fun ivSearchGet(view: ImageView) {
        view.setOnClickListener { ivSearchViewClicked() }
    }

    // Result of the voice search started with request code 42
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Only voice results for request code 42 with RESULT_OK are handled here; any other
        // request or a cancelled one goes to the superclass.
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first, best-ranked recognition result is used; a null or empty list, or an
            // empty first string, leaves the query unchanged.
            if (results != null && results.isNotEmpty() && results[0]!!.isNotEmpty()) {
                // Passing true submits the query, so the query listener runs and
                // presenter.updateSearch gets it just as it gets typed text.
                searchView.setQuery(results[0], true)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initSearch() {
        initView {
            // The search view is looked up in the activity's content view rather than in this
            // fragment's layout.
            searchView = requireActivity().getViewContent().searchMaterialSearchView()
            searchView.setOnQueryTextListener { query -> presenter.updateSearch(query); UIUtil.hideKeyboard(activity) }
            // Starts the speech recognizer for request code 42, so the spoken result comes back in
            // onResult.
            searchView.setOnVoiceClickedListener { mNavigator.startActivityForResultFragment(this@FragmentSchedule, searchView.getIntentSpeech(), 42) }
        }
    }

    override fun closeSearch() { searchView.closeSearch() }
    override fun ivSearchViewClicked() { searchView.openSearchCustom() }
    override fun stateRefreshingView(state: Boolean) { swipe.isRefreshing = state }

    /**
     * Replaces the whole list and scrolls back to the top; the empty-state view shows exactly when
     * the new list is empty.
     */
    override fun setAdapterItems(items: List<Any>) {
        clScheduleEmpty.isVisible = items.isEmpty()
        (recyclerView.adapter as BaseAdapter).setItems(items); recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Appends to the current list without showing the empty state or scrolling, so the user keeps
     * their place.
     */
    override fun addAdapterItems(items: List<Any>) = (recyclerView.adapter as BaseAdapter).addItems(items)
}
