/*
 * Shows the resources of one category, using the category id, name and deeplink flag passed in the
 * launching intent. The presenter is built from those extras, while onCreateView colours the
 * toolbar, spinner, refresh control and filter chips from the colour config and wires up the list
 * and search. The presenter then drives the screen through the ViewResources callbacks: loading
 * and refreshing states, replacing or appending list items, and filter chip changes. Voice search
 * starts a speech intent with request code 42, and the first recognised phrase comes back as a
 * submitted query.
 */
package me.fenveto.core_selsatra.kotlin.resources.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.activity_resources.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class ActivityResources : BaseActivityKt(R.layout.activity_resources), ViewResources {

    /* --- PRESENTER --- */
    @InjectPresenter
    lateinit var presenter: PresenterResources

    @ProvidePresenter
    override fun providePresenter(): PresenterResources {
        // A missing category id falls back to "0", and a missing deeplink flag to false.
        return PresenterResources(
            intent.getStringExtra("RESOURCE_CATEGORY_ID") ?: "0",
            intent.getBooleanExtra("RESOURCE_CATEGORY_DEEPLINK", false)
        )
    }

    /* --- OVERRIDE METHODS --- */
    override fun onCreateView(savedInstanceState: Bundle?) {

        vLoading?.findViewById<ProgressBar>(R.id.progressBar)?.indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarTint))

        // The title starts from the intent extra, and setCatName may replace it later.
        toolbarTitle.text = intent.getStringExtra("RESOURCE_CATEGORY_NAME")
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navbarTitle))
        toolbar.setNavigationOnClickListener { onBackPressed() }

        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        ivAction1.visibility = View.VISIBLE
        ivAction1.setImageResource(R.drawable.common_bar_search)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))

        recyclerView.layoutManager = LinearLayoutManager(this)
        // setAdapterItems and addAdapterItems cast this adapter to BaseAdapter, so whatever is set
        // here must be one, or those calls throw ClassCastException.
        recyclerView.adapter = AdapterResData(R.layout.item_resources, this)
        recyclerView.setDividerItemDecoration()
        swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        // A pull-to-refresh asks the presenter to reload, and the presenter stops the spinner
        // through stateRefreshingView.
        swipe.setOnRefreshListener { presenter.updateList() }

        filterChips.setColorList(
            ModelConfigColor.getConfigColor()?.chipsSelectedBackground,
            ModelConfigColor.getConfigColor()?.chipsNormalBackground,
            UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.chipTextSelected),
            UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.chipTextNormal)
        )
        // This reads the lateinit presenter, so the presenter must already be injected when
        // onCreateView runs, or Kotlin throws UninitializedPropertyAccessException.
        filterChips.initFilter(presenter)

        initSearch()
    }

    override fun accessDenied() {
        finish()
    }

    /* --- SETTERS --- */
    override fun setCatName(catName: String) {
        toolbarTitle.text = catName
    }

    override fun stateViewLoading(state: Boolean) {
        vLoading.visibility = if (state) View.VISIBLE else View.GONE
    }

    /* --- ACTIONS --- */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        when {
            // 42 is the speech input request code
            requestCode == 42 && resultCode == Activity.RESULT_OK -> {
                val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // This skips a null list, an empty list and an empty first phrase. For results
                // ["hello", "hallo"], "hello" is set and submitted.
                if (result != null && !result.isEmpty() && result[0].length > 0) {
                    searchView.setQuery(result[0], true)
                }
            }
            else -> {
                // Any other request code, or a cancelled speech result, goes to the activity's
                // default handling.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun initSearch() {
        // Each submitted query is sent to the presenter, and then the keyboard is hidden.
        searchView.setOnQueryTextListener {
            presenter.updateSearch(it)
            UIUtil.hideKeyboard(this)
        }
        // Request code 42 must match the check in onResult, or the spoken text is never applied.
        searchView.setOnVoiceClickedListener { mNavigator.startActivityForResult(this, searchView.getIntentSpeech(), 42) }
    }

    override fun closeSearch() {
        searchView.closeSearch()
    }

    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        searchView.openSearchCustom()
    }

    /*--- BASE BUTTONS ACTIONS ---*/
    override fun stateRefreshingView(state: Boolean) {
        swipe.isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // An empty list shows the not-found state.
        noFound.setVisibilityNoFound(items.isEmpty())
        (recyclerView.adapter as BaseAdapter).setItems(items)
        // The list scrolls back to the top because the whole content was replaced.
        recyclerView.smoothScrollToPosition(0)
    }

    override fun addAdapterItems(items: List<Any>) {
        (recyclerView.adapter as BaseAdapter).addItems(items)
    }

    override fun changeFilter(type: String, list: ArrayList<String>, customKey: String) {
        filterChips.changeFilter(type, list)
    }

    override fun enableAll() {
        filterChips.enableAll()
    }

    override fun disableAll() {
        filterChips.disableAll()
    }

}
