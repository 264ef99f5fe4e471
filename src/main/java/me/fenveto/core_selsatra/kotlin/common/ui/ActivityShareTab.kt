/*
 * Sets up a share screen with a toolbar and a pager of recipient lists. The users tab is always
 * present, and the groups tab is added only when group chats are enabled. Toolbar and tab colors
 * come from the color config. The search action opens a search view whose query text goes to the
 * presenter. Voice search launches a speech intent with request code 42, and onResult puts the
 * first recognized phrase back into the search view. The done action asks the presenter to save
 * only when the lists are not all empty; otherwise it posts a "select" message.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.Keyboard
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import kotlinx.android.synthetic.main.common_layout_tab.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BasePagerAdapterDelay
import me.fenveto.core_selsatra.kotlin._extensions.addOnPageChangeListener
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageInfo
import me.fenveto.core_selsatra.kotlin.common.base.RxBusStateSearch
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigMessage
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class ActivityShareTab : BaseActivityKt(R.layout.common_layout_tab, false), ViewShareTab {

    /**
     * Assigned near the end of onCreateView. The click handlers read it only when tapped, after it
     * has been set.
     */
    lateinit var adapter: BasePagerAdapterDelay
    @InjectPresenter
    lateinit var presenter: PresenterShareTab

    @ProvidePresenter
    override fun providePresenter() = PresenterShareTab()

    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        tabLayout.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        tabLayout.setSelectedTabIndicatorColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        tabLayout.setTabTextColors(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle)))

        toolbarTitle.text = resources.getString(R.string.share_tab_title)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))

        toolbar.setNavigationOnClickListener { onBackPressed() }

        ivAction1.setImageResource(R.drawable.common_bar_search)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        ivAction1.visibility = View.VISIBLE

        ivAction2.setImageResource(R.drawable.common_bar_done)
        ivAction2.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        ivAction2.visibility = View.VISIBLE

        ivAction1.setOnClickListenerFixDouble {
            // Posts the search-open state before the view opens; initSearch posts the matching
            // false state once the search closes.
            rxBusRoot.post(RxBusStateSearch(true))
            openSearchCustom(searchView)
        }

        // Fragments are looked up by position: 0 is users and 1 is groups, matching the order they
        // are added below. If a lookup returns a different type, the tap does nothing. With groups
        // enabled, saving goes ahead when at least one of the two lists is non-empty.
        ivAction2.setOnClickListenerFixDouble {
            if (ModelConfigMessage.isGroupChatsEnabled) {
                val fragmentUsers = adapter.getFragment(0)
                val fragmentGroups = adapter.getFragment(1)
                if (fragmentUsers is FragmentShareUsersList && fragmentGroups is FragmentShareGroupList) {
                    if (fragmentUsers.isEmpty() && fragmentGroups.isEmpty()) {
                        rxBus.post(RxBusShowMessageInfo(R.string.common_models_select))
                    } else {
                        presenter.onClickSave()
                    }
                }
            } else {
                val fragmentUsers = adapter.getFragment(0)
                if (fragmentUsers is FragmentShareUsersList) {
                    if (fragmentUsers.isEmpty()) {
                        rxBus.post(RxBusShowMessageInfo(R.string.common_models_select))
                    } else {
                        presenter.onClickSave()
                    }
                }
            }
        }

        initSearch()
        adapter = BasePagerAdapterDelay(supportFragmentManager).also { adapter ->
            adapter.addFragment(FragmentShareUsersList(), getString(R.string.share_tab_users))
            if (ModelConfigMessage.isGroupChatsEnabled) {
                adapter.addFragment(FragmentShareGroupList(), getString(R.string.share_tab_groups))
            }
            adapter.setViewPager(vp)
            // The limit equals the page count (1 or 2), so the pager keeps every page alive and
            // neither list is torn down while the other is shown.
            vp.offscreenPageLimit = adapter.count
        }
        tabLayout.setupWithViewPager(vp)
        // With a single users tab the tab strip is hidden.
        tabLayout.visibility = if (!ModelConfigMessage.isGroupChatsEnabled) View.GONE else View.VISIBLE

        // Any page switch closes an open search. The search action is shown only on page 0, the
        // users list.
        vp.addOnPageChangeListener {
            closeSearch()
            ivAction1.visibility = if (it == 0) View.VISIBLE else View.GONE
        }
    }


    /**
     * Only a successful voice-search result is handled here. A null or empty results list, or an
     * empty first phrase, is ignored. Any other request is passed to onActivityResult.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // 42 is the request code used for the voice search intent
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (results != null && !results.isEmpty() && results[0].isNotEmpty()) {
                // The second argument submits the query, so it reaches the query listener set up
                // in initSearch.
                searchView.setQuery(results[0], true)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun initSearch() {
        searchView.setOnQueryTextListener(false) {
            // The elvis branch runs only when the query is null. After 100 ms it reports search as
            // closed, unless the view has been reopened in the meantime. The presenter still
            // receives the null query below.
            it ?: Handler(Looper.getMainLooper()).postDelayed({
                if (!searchView.isOpen) rxBusRoot.post(RxBusStateSearch(false))
            }, 100)

            presenter.updateSearch(it)

            Keyboard.hideKeyboard(searchView)
        }

        searchView.setOnVoiceClickedListener {
            // This request code must match the 42 checked in onResult.
            mNavigator.startActivityForResult(this, getIntentSpeech(searchView), 42)
        }
    }

    override fun closeSearch() {
        searchView.closeSearch()
    }
}
