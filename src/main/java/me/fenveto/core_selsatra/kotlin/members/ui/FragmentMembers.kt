/*
 * Builds the members list screen: a toolbar with search and near-me actions, a pull-to-refresh
 * list, and optional filter chips. Loading is delegated to PresenterMembers, which pushes results
 * and refresh state back through the ViewMembers callbacks further down. The menu name passed to
 * newInstance titles the toolbar and tags every analytics event. Colors come from
 * ModelConfigColor. The chip views are set up only when ModelConfigUser lists at least one filter
 * chip, so each chip-forwarding callback repeats that check.
 */
package me.fenveto.core_selsatra.kotlin.members.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.isDisableNearMe
import com.selsatra.images.dpToPx
import kotlinx.android.synthetic.main.fragment_users_recommended.*
import kotlinx.android.synthetic.main.fragment_users_recommended.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._base.InitAfterLogin
import me.fenveto.core_selsatra.kotlin._base.updateLocation
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin._intents.IntentMembers
import me.fenveto.core_selsatra.kotlin._intents.viewNearMe
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class FragmentMembers : BaseFragmentKt(R.layout.fragment_users_recommended), ViewMembers {

    @InjectPresenter
    lateinit var presenter: PresenterMembers

    companion object {
        /**
         * Keeps the menu name in the arguments bundle under "MEMBERS_NAME_MENU" so it survives
         * fragment recreation; the title, the search analytics and the chip setup read it back
         * from there.
         */
        fun newInstance(nameMenu: String): FragmentMembers {
            val fragmentMembers = FragmentMembers()

            fragmentMembers.arguments = bundleOf("MEMBERS_NAME_MENU" to nameMenu)

            return fragmentMembers
        }
    }

    @ProvidePresenter
    override fun providePresenter(): PresenterMembers {
        return PresenterMembers()
    }

    override fun onCreateView(savedInstanceState: Bundle?) = initView {
        // The cast requires the host to be a BaseActivity; in any other activity this throws
        // ClassCastException.
        InitAfterLogin.updateLocation(activity as BaseActivity)

        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        toolbarTitle.text = arguments?.getString("MEMBERS_NAME_MENU")
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        toolbar.setNavigationOnClickListener { openMenuMain() }
        ivAction1.setImageResource(R.drawable.common_bar_search)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        ivAction1.visibility = View.VISIBLE
        ivAction2.setImageResource(R.drawable.common_bar_near_me)
        ivAction2.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        // Forces the near-me icon to 21 dp square, converted to pixels for the current density.
        ivAction2.layoutParams.height = 21.dpToPx()
        ivAction2.layoutParams.width = 21.dpToPx()
        // The near-me icon is shown only when coarse location permission is granted and the config
        // does not disable near-me. If configUser is null, the visibility from the layout is left
        // unchanged.
        ModelConfigUser.configUser?.let { configUser ->
            ivAction2.visibility = if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    android.content.pm.PackageManager.PERMISSION_GRANTED && !configUser.isDisableNearMe()) View.VISIBLE else View.GONE
        }
        ivAction1.setOnClickListener {
            // Falls back to an empty string when no menu name was supplied, so the analytics call
            // never gets null.
            AnalyticsEvents.get().eventUserClickSearchFieldAppUsers(arguments?.getString("MEMBERS_NAME_MENU") ?: "")
            searchView.openSearchCustom()
        }
        ivAction2.setOnClickListener {
            AnalyticsEvents.get()
                    .eventUserClickNearMeAppUsers()

            context.startActivity(IntentMembers.viewNearMe(context))
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        // The fragment itself is handed to the adapter along with the row layout.
        recyclerView.adapter = AdapterMembersList(R.layout.item_members_list, this@FragmentMembers)
        swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.tabbarTextActive))
        // A swipe only asks the presenter to reload; the spinner is stopped when the presenter
        // calls stateRefreshingView(false).
        swipe.setOnRefreshListener { presenter.updateList() }
        initSearch()
        // With a null or empty chip list, filterChips is never initialised, and changeFilter,
        // enableAll and disableAll below skip it by the same test.
        ModelConfigUser.configUser?.filterChips?.let { chips ->
            if (chips.isNotEmpty()) {
                filterChips.setColorList(
                        ModelConfigColor.configColor?.chipsSelectedBackground,
                        ModelConfigColor.configColor?.chipsNormalBackground,
                        UtilsColor.parseColorConfig(ModelConfigColor.configColor?.chipTextSelected),
                        UtilsColor.parseColorConfig(ModelConfigColor.configColor?.chipTextNormal)
                )
                // The presenter is passed in so chip selections reach it directly, tagged with the
                // menu name.
                filterChips.initFilter(presenter, arguments?.getString("MEMBERS_NAME_MENU") ?: "")
            }
        }
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // 42 is the request code used for the voice search intent
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (result != null && result.isNotEmpty() && result[0].isNotEmpty()) {
                searchView.setQuery(result[0], true)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initSearch() = initView {
        // For each query: log it with the menu name, forward the possibly-null query to the
        // presenter, then hide the keyboard.
        searchView.setOnQueryTextListener { query ->
            AnalyticsEvents.get()
                    .eventUserClickFindSearchAppUsers(arguments?.getString("MEMBERS_NAME_MENU") ?: "", query ?: "")
            presenter.updateSearch(query)
            UIUtil.hideKeyboard(activity)
        }
        searchView.setOnVoiceClickedListener {
            // Uses the same request code that onResult checks, so the speech result comes back
            // there.
            mNavigator.startActivityForResultFragment(this@FragmentMembers, searchView.getIntentSpeech(), 42)
        }
    }

    override fun closeSearch() {
        searchView.closeSearch()
    }

    /**
     * Deliberately does nothing for this screen.
     */
    override fun ivSearchViewClicked() {}

    override fun stateRefreshingView(state: Boolean) {
        swipe.isRefreshing = state
    }

    /**
     * Replaces the whole list, shows the no-found view exactly when the new list is empty, and
     * scrolls back to the top.
     */
    override fun setAdapterItems(items: List<Any>) {
        noFound.setVisibilityNoFound(items.isEmpty())
        (recyclerView.adapter as BaseAdapter).setItems(items)
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Appends to the current list without touching the no-found view or the scroll position.
     */
    override fun addAdapterItems(items: List<Any>) {
        (recyclerView.adapter as BaseAdapter).addItems(items)
    }

    /**
     * Forwards the filter change only when chips were initialised in onCreateView.
     */
    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        ModelConfigUser.configUser?.filterChips?.let {
            if (it.isNotEmpty()) {
                filterChips.changeFilter(type, list, customKey)
            }
        }
    }

    override fun enableAll() {
        ModelConfigUser.configUser?.filterChips?.let {
            if (it.isNotEmpty()) {
                filterChips.enableAll()
            }
        }
    }

    override fun disableAll() {
        ModelConfigUser.configUser?.filterChips?.let {
            if (it.isNotEmpty()) {
                filterChips.disableAll()
            }
        }
    }
}
