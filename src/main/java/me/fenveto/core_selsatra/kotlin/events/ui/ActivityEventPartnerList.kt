/*
 * Lists the partners of one group, with pull-to-refresh, typed search and voice search, coloured
 * from the colour config. The group id from the intent seeds the presenter. The toolbar's
 * ivAction1 opens the search view, and every submitted query, typed or spoken, goes to the
 * presenter's updateSearch. Spoken input comes back through onResult under request code 42, which
 * fills in the search view and submits it. The presenter answers through stateRefreshingView,
 * setAdapterItems and addAdapterItems.
 */
package me.fenveto.core_selsatra.kotlin.events.ui

import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.analytics.data_analytics.AnalyticsEvents
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class ActivityEventPartnerList : BaseActivityKt(R.layout.common_layout_list), ViewEventPartnerList {

    @InjectPresenter
    lateinit var presenter: PresenterEventPartnerList

    @ProvidePresenter
    override fun providePresenter(): PresenterEventPartnerList {
        // Without the EVENTS_PARTNER_GROUP_ID extra, the presenter is built with "0".
        return PresenterEventPartnerList(intent.getStringExtra("EVENTS_PARTNER_GROUP_ID") ?: "0")
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        AnalyticsEvents.get().eventEventClickExhibitorList(intent.getStringExtra("EVENTS_PARTNER_GROUP_NAME") ?: "",
                intent.getStringExtra("EVENTS_PARTNER_CHAPTER_ID") ?: "")
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))
        toolbarTitle.text = intent.getStringExtra("EVENTS_PARTNER_GROUP_NAME")
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // The safe call skips the tint when the toolbar has no navigation icon.
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        // ivAction1 is reused as the search button; its click is handled by ivSearchViewClicked.
        ivAction1.visibility = View.VISIBLE
        ivAction1.setImageResource(R.drawable.common_bar_search)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = AdapterPartner(R.layout.item_events_partner, this, intent.getStringExtra("EVENTS_PARTNER_CHAPTER_ID") ?: "")
        recyclerView.setDividerItemDecoration()

        swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive ?: null))
        swipe.setOnRefreshListener { presenter.updateList() }

        // Wires both the typed and the voice search paths of searchView.
        initSearch()
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // 42 is the request code of the voice search intent
        if (requestCode == 42 && resultCode == AppCompatActivity.RESULT_OK) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first recognition result is used, and only when it is non-empty. Passing
            // true submits it, so it takes the same path as a typed query through the listener set
            // in initSearch.
            if (result != null && result.isNotEmpty() && result[0].isNotEmpty()) {
                searchView.setQuery(result[0], true)
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initSearch() {
        // For each submitted query, this logs it, hands it to the presenter's updateSearch, then
        // hides the keyboard. A null query is logged as an empty string but passed to the
        // presenter unchanged.
        searchView.setOnQueryTextListener { query ->
            AnalyticsEvents.get().eventEventClickExhibitorListFind(intent.getStringExtra("EVENTS_PARTNER_GROUP_NAME") ?: "",
                    query ?: "", intent.getStringExtra("EVENTS_PARTNER_CHAPTER_ID") ?: "")
            presenter.updateSearch(query)
            UIUtil.hideKeyboard(this)
        }
        searchView.setOnVoiceClickedListener {
            // The request code 42 must match the check in onResult, or the spoken result is not
            // used.
            mNavigator.startActivityForResult(this, searchView.intentSpeech, 42)
        }
    }

    override fun closeSearch() {
        searchView.closeSearch()
    }

    /**
     * Bound to the toolbar's ivAction1 button; logs the search tap before opening the search view.
     */
    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        AnalyticsEvents.get().eventEventClickExhibitorListSearch(intent.getStringExtra("EVENTS_PARTNER_GROUP_NAME") ?: "",
                intent.getStringExtra("EVENTS_PARTNER_CHAPTER_ID") ?: "")
        searchView.openSearchCustom()
    }

    override fun stateRefreshingView(state: Boolean) {
        swipe.isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // Passes true for an empty list, so the no-found state follows each replacement of the
        // items.
        noFound.setVisibilityNoFound(items.isEmpty())
        (recyclerView.adapter as BaseAdapter).setItems(items)
        // Returns to the top after a full replacement; appended items keep the current scroll
        // position.
        recyclerView.smoothScrollToPosition(0)
    }

    override fun addAdapterItems(items: List<Any>) {
        (recyclerView.adapter as BaseAdapter).addItems(items)
    }
}
