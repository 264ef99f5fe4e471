/*
 * Shows a list of models whose kind comes from the launching intent, and posts the chosen ids on
 * the rx bus when the user confirms. The intent extras build the presenter in providePresenter.
 * onCreateView styles the toolbar from the color config and gives the adapter the ids and disabled
 * ids from the intent. The presenter then pushes data back through the view methods:
 * setAdapterItems replaces the rows, addAdapterItems appends more, and the filter and refresh
 * callbacks drive the chips and the swipe spinner. Typed or spoken search goes to
 * presenter.querySearch, and both confirm controls end in onClickDone.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import br.com.mauker.materialsearchview.MaterialSearchView

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.dpToPx
import com.selsatra.module.utils._extensions.toHashMap
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_common_select.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin.common.base.RxBusModelSelectCommon
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageInfo
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.utils.beforeSelect
import me.fenveto.core_selsatra.kotlin.common.utils.getType
import me.fenveto.core_selsatra.kotlin.common.utils.getTypeAdapter
import me.fenveto.core_selsatra.kotlin.common.utils.getTypeTitle
import me.fenveto.core_selsatra.kotlin.common.utils.isSearch
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

import org.json.JSONObject

class ActivityCommonSelect : BaseActivityKt(R.layout.activity_common_select), ViewCommonSelect {

    /**
     * Assigned through the presenters binder's bind call, and onCreateView already reads
     * presenter.type, so it must be bound before then.
     */
    @InjectPresenter
    lateinit var presenter: PresenterCommonSelect

    @ProvidePresenter
    override fun providePresenter(): PresenterCommonSelect {
        // The params extra is a JSON string; when it is absent an empty JSONObject is used, and
        // malformed text makes the JSONObject constructor throw JSONException.
        val params = intent.getStringExtra("COMMON_ACTIVITY_SELECT_MODEL_PARAMS")
        // With no type extra, the screen falls back to the plain user list.
        val type = intent.getStringExtra("COMMON_ACTIVITY_SELECT_MODEL") ?: "ADAPTER_COMMON_USER"
        val key = intent.getStringExtra("COMMON_CUSTOM_KEY") ?: ""
        val isCustomSearchable = intent.getBooleanExtra("COMMON_IS_CUSTOM_SEARCHABLE", false)
        val customTitle = intent.getStringExtra("COMMON_CUSTOM_TITLE") ?: ""
        return if (params != null) {
            PresenterCommonSelect(type, JSONObject(params), key, isCustomSearchable, customTitle)
        } else {
            PresenterCommonSelect(type, JSONObject(), key, isCustomSearchable, customTitle)

        }
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        toolbarTitle.text = getTypeTitle()
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        ivAction1.visibility = if (isSearch()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ivAction2.visibility = View.GONE
        ivAction1.setImageResource(R.drawable.common_bar_search)
        ivAction2.setImageResource(R.drawable.common_bar_done)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        ivAction2.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        fabCommonSelect.imageTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint) )
        fabCommonSelect.hide()
        rvCommonSelect.setPadding(0, 0, 0, 0)
        // Missing extras become empty lists, so the adapter never receives null; the unchecked
        // cast assumes the sender put string lists.
        val ids: ArrayList<String> = intent.getSerializableExtra("COMMON_ACTIVITY_SELECT_MODEL_IDS") as ArrayList<String>? ?: arrayListOf()
        val disables: ArrayList<String> = intent.getSerializableExtra("COMMON_ACTIVITY_SELECT_MODEL_IDS_DISABLE") as ArrayList<String>? ?: arrayListOf()
        rvCommonSelect.layoutManager = LinearLayoutManager(this)
        // The type-specific rules below run after construction, so they add to the disabled ids
        // from the intent instead of replacing them.
        val adapter = AdapterCommonSelect(R.layout.item_common_select, this, getTypeAdapter(), ids, disables)
        // The current user can't be picked in user lists
        if ("ADAPTER_COMMON_USER" == presenter.type) adapter.disable.add(ModelCacheSecurity.userId)
        if ("ADAPTER_COMMON_USER_NOT_BLOCK" == presenter.type) adapter.disable.add(ModelCacheSecurity.userId)
        if ("ADAPTER_COMMON_USER_NOTE" == presenter.type) adapter.disable.add(ModelCacheSecurity.userId)
        // Both chapter types show their whole list with pagination turned off.
        if ("ADAPTER_COMMON_CHAPTER" == presenter.type) adapter.paginationOff()
        if ("ADAPTER_COMMON_CHAPTER_VALUE" == presenter.type) adapter.paginationOff()
        rvCommonSelect.adapter = adapter

        swipeCommonSelect.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.tabbarTextActive))
        // Pull to refresh reloads through the presenter, and the spinner stops only when the
        // presenter calls stateRefreshingView(false).
        swipeCommonSelect.setOnRefreshListener { presenter.updateList() }
        searchView.setOnQueryTextListener(object: MaterialSearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Empty submissions are ignored, but true is still returned so the search view
                // treats the submit as handled.
                if (query.isNotEmpty()){
                    presenter.querySearch(query)
                    searchView.clearFocus()
                }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Returning false means nothing happens per keystroke; the search runs only on
                // submit.
                return false
            }
        })

        searchView.setSearchViewListener(object : MaterialSearchView.SearchViewListener {
            override fun onSearchViewOpened() {
                divider.visibility = View.VISIBLE
                if ("ADAPTER_COMMON_USER_NOTE" != getType()) {
                    // The note type never shows the floating button, and setAdapterItems also
                    // hides the done icon for it.
                    fabCommonSelect.show()
                }
                // The 86dp bottom padding keeps the floating button from covering the last rows
                // while search is open.
                rvCommonSelect.setPadding(0, 0, 0, 86.dpToPx())
                // Opening and closing both call querySearch(null), so the list starts from no
                // query each time.
                presenter.querySearch(null)

            }

            override fun onSearchViewClosed() {
                divider.visibility = View.GONE
                fabCommonSelect.hide()
                rvCommonSelect.setPadding(0, 0, 0, 0)
                presenter.querySearch(null)
            }
        })

        searchView.setOnVoiceClickedListener {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
            // Request code 42 must match the check in onActivityResult, and EXTRA_MAX_RESULTS 1
            // asks the recognizer for its single best match.
            startActivityForResult(intent, 42)
        }

        // Both confirm controls share onClickDone, so they behave the same.
        fabCommonSelect.setOnClickListenerFixDouble { onClickDone() }

        ivAction2.setOnClickListenerFixDouble { onClickDone() }
        // The filter chips are shown only for the not-blocked and note user types.
        filterChips.visibility =
            if ("ADAPTER_COMMON_USER_NOT_BLOCK" == getType()||"ADAPTER_COMMON_USER_NOTE" == getType()) View.VISIBLE
            else View.GONE
        filterChips.setColorList(ModelConfigColor.configColor?.chipsSelectedBackground, ModelConfigColor.configColor?.chipsNormalBackground,
            UtilsColor.parseColorConfig(ModelConfigColor.configColor?.chipTextSelected), UtilsColor.parseColorConfig(ModelConfigColor.configColor?.chipTextNormal))
        filterChips.initFilter(presenter)
    }

    @OnClick(R.id.ivAction1)
    fun searchViewViewClicked() {
        searchView.openSearchCustom()
    }

    override fun onBackPressed() {
        // Back first closes an open search and only leaves the screen on a second press.
        if (searchView.isOpen) {
            searchView.closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the voice search
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            // A successful result with no data returns here without reaching super.
            data ?: return
            val matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (matches != null && matches.size > 0) {
                val searchWrd = matches[0]
                if (!TextUtils.isEmpty(searchWrd)) {
                    // Passing true submits the text, so the spoken word takes the same path as a
                    // typed submit.
                    searchView.setQuery(searchWrd, true)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setAdapterItems(items: List<Any>) {
        // For example, three rows on a non-note type show the done icon, and zero rows hide it and
        // show the empty state instead.
        ivAction2.visibility = if (items.isNotEmpty() && "ADAPTER_COMMON_USER_NOTE" != getType()) View.VISIBLE else View.GONE
        noFound.setVisibilityNoFound(items.isEmpty())
        (rvCommonSelect.adapter as BaseAdapter).setItems(items)
        // After the rows are replaced, the list scrolls back to the top.
        rvCommonSelect.smoothScrollToPosition(0)
    }

    override fun addAdapterItems(items: List<Any>) {
        (rvCommonSelect.adapter as BaseAdapter).addItems(items)
    }

    override fun changeFilter(type: String, list: ArrayList<String>) {
        filterChips.changeFilter(type, list)
    }

    override fun enableAll() {
        filterChips.enableAll()
    }

    override fun disableAll() {
        filterChips.disableAll()
    }

    override fun addDisable(disable: List<String>) {
        (rvCommonSelect.adapter as AdapterCommonSelect).disable.addAll(disable)
    }

    override fun stateRefreshingView(state: Boolean) {
        swipeCommonSelect.isRefreshing = state
    }

    private fun onClickDone() {
        // When nothing is selected, the screen stays open and shows an info message.
        val ids = (rvCommonSelect.adapter as AdapterCommonSelect).getIds()
        when {
            ids.isEmpty() -> {
                // A type adapter value of 1 picks the common_models_select string; any other value
                // picks common_model_select.
                if (getTypeAdapter() == 1) {
                    rxBus.post(RxBusShowMessageInfo(R.string.common_models_select))
                } else {
                    rxBus.post(RxBusShowMessageInfo(R.string.common_model_select))
                }
            }
            else -> {
                // beforeSelect gets the checked items before the event is posted.
                presenter.beforeSelect((rvCommonSelect.adapter as AdapterCommonSelect).checkedItems())
                // The event carries the type, params and custom key that came with the intent,
                // together with the selected ids.
                rxBus.post(RxBusModelSelectCommon(presenter.type, ids, presenter.params.toHashMap(), presenter.customKey))
                // This calls super directly, skipping the override above, so an open search cannot
                // stop the screen from closing.
                super.onBackPressed()
            }
        }
    }
}
