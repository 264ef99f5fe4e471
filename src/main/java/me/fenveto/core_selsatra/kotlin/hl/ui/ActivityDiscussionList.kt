/*
 * Shows the discussions of one community as a list under a themed toolbar, with search, voice
 * search, pull-to-refresh, a floating button for a new discussion and a sheet for leaving the
 * community. The presenter is built from three intent extras. It drives the screen through the
 * ViewDiscussionList callbacks: it toggles the progress bar and refresh spinner, replaces or
 * appends adapter items, and reports errors. onCreateView reads presenter.communityName and isJoin
 * and hands the floating button to the presenter, so it relies on the presenter already being
 * injected. Colors are parsed from ModelConfigColor.configColor each time they are applied.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.dpToPx
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.android.synthetic.main.common_layout_list.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._extensions.getIntentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.hl.base.RxBusUpdateLoginHL
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelUserHL

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

class ActivityDiscussionList : BaseActivityKt(R.layout.common_layout_list), ViewDiscussionList {


    @InjectPresenter
    lateinit var presenter: PresenterDiscussionList

    /**
     * Each missing extra falls back to the string "0", so the presenter always gets non-null
     * values. For example, an intent without HL_DISCUSSION_KEY yields the discussion key "0".
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterDiscussionList = PresenterDiscussionList(
            intent.getStringExtra("HL_COMMUNITY_KEY") ?: "0",
            intent.getStringExtra("HL_COMMUNITY_NAME") ?: "0",
            intent.getStringExtra("HL_DISCUSSION_KEY") ?: "0")


    override fun onCreateView(savedInstanceState: Bundle?) {
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        toolbarTitle.text = presenter.communityName
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))

        ivAction1.visibility = View.VISIBLE
        ivAction1.setImageResource(R.drawable.common_bar_search)
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))

        // The more button opens the leave-community sheet and is shown only when presenter.isJoin
        // is true. stateProgressBar applies the same rule once loading ends.
        ivAction2.visibility = if (presenter.isJoin) View.VISIBLE else View.GONE
        ivAction2.setImageResource(R.drawable.common_bar_more)
        ivAction2.setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        ivAction2.setOnClickListener { openDialog() }

        recyclerView.setPadding(0, 4.dpToPx(), 0, 80.dpToPx())
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter receives the current user's picture URL, or an empty string when
        // ModelUserHL.userHL is null.
        recyclerView.adapter = AdapterDiscussion(R.layout.item_hl_discussion, this, ModelUserHL.userHL?.pictureUrl
                ?: "")
        recyclerView.setDividerItemDecoration()

        swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.tabbarTextActive))
        swipe.setOnRefreshListener {
            presenter.updateList()
        }
        // The floating button is shared with the presenter through fabCommonAdd and given the edit
        // icon and the configured tint.
        fabCommonSelect?.let {
            presenter.fabCommonAdd = it
            presenter.fabCommonAdd?.setImageResource(R.drawable.common_bar_edit)
            fabCommonSelect.imageTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        }

        // Opens the discussion editor for this community, passing a ModelCommunity built from the
        // presenter's key and name.
        fabCommonSelect.setOnClickListenerFixDouble { v ->
            presenter.openDiscussionUpdate(v.context,
                    ModelCommunity(presenter.communityKey,
                            communityName = presenter.communityName))
        }

        initSearch()
    }

    /**
     * Passes the list adapter to the caller's callback. The !! throws if this is called before
     * onCreateView has set the adapter.
     */
    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        delegate.invoke(recyclerView.adapter!!)
    }

    /**
     * Relies on the adapter being a BaseAdapter; otherwise the cast throws.
     */
    override fun updateItem(model: Any) {
        (recyclerView.adapter as BaseAdapter).updateItem(model)
    }

    /**
     * While loading, the search and more buttons are hidden. Afterwards search always returns, and
     * more returns only for members. For example, state false with isJoin false leaves ivAction2
     * GONE.
     */
    override fun stateProgressBar(state: Boolean) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        progressBar.visibility = if (state) View.VISIBLE else View.GONE
        ivAction1.visibility = if (state) View.GONE else View.VISIBLE
        ivAction2.visibility = if (state || !presenter.isJoin) View.GONE else View.VISIBLE
    }

    override fun onBack() {
        onBackPressed()
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // 42 is the request code of the voice search started in initSearch
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            // Only a successful voice search is handled here. The first recognized phrase is put
            // into the search view and submitted, which triggers the query listener set in
            // initSearch. Any other request code or result goes to the default handling.
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // A missing or empty recognition result leaves the query unchanged.
            if (!result.isNullOrEmpty() && result[0].isNotEmpty())
                searchView.setQuery(result[0], true)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Each submitted query goes to the presenter, and then the keyboard is hidden. The voice
     * button starts speech recognition, whose answer returns through onResult.
     */
    override fun initSearch() {
        searchView.setOnQueryTextListener {
            presenter.updateSearch(it)
            UIUtil.hideKeyboard(this)
        }
        searchView.setOnVoiceClickedListener {
            mNavigator.startActivityForResult(this, searchView.getIntentSpeech(), 42)
        }
    }

    override fun closeSearch() {
        searchView.closeSearch()
    }

    /**
     * Bound to the search icon through ButterKnife; onCreateView sets no click listener for
     * ivAction1.
     */
    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        searchView.openSearchCustom()
    }

    /**
     * Builds a new bottom sheet each time it opens. Leaving calls presenter.leaveMember, and only
     * in its callback does it post the success message and the login-update event, close the sheet
     * and leave the screen. Cancel only closes the sheet.
     */
    fun openDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_discussion_more, null)
        val mDialog = BottomSheetDialog(this)
        mDialog.setContentView(view)
        mDialog.show()

        view.findViewById<TextView>(R.id.tvLeaveCommunity).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.drawlerMenu))
        view.findViewById<TextView>(R.id.tvLeaveCommunity).setOnClickListener {
            presenter.leaveMember(presenter.communityKey) {
                rxBus.post(RxBusShowMessageSuccess(R.string.hl_leaved_community_successful))
                rxBus.post(RxBusUpdateLoginHL())
                mDialog.cancel()
                onBackPressed()
            }
        }
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener { mDialog.cancel() }
    }

    override fun stateRefreshingView(isRefreshing: Boolean) {
        swipe.isRefreshing = isRefreshing
    }

    override fun setAdapterItems(items: List<Any>) {
        // The community header always comes first, followed by the discussions
        val list = arrayListOf<Any>(ModelCommunity(presenter.communityKey, communityName = presenter.communityName))
        list.addAll(items)
        // The no-found view depends on the incoming items alone, so an empty result still shows it
        // even though the header row stays in the list.
        noFound.setVisibilityNoFound(items.isEmpty())
        (recyclerView.adapter as BaseAdapter).setItems(list)
        // After a full replacement the list scrolls back to the header.
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Appends without adding a header, so it extends a list that setAdapterItems has already
     * started with the community row.
     */
    override fun addAdapterItems(items: List<Any>) {
        (recyclerView.adapter as BaseAdapter).addItems(items)
    }

    override fun showErrorDialog(error: String) {
        // The dialog appears only when a color config is loaded; otherwise the error is not shown.
        // The dialog cannot be cancelled, and its OK button finishes the activity.
        ModelConfigColor.configColor?.let {
            MaterialDialog.Builder(this)
                    .title(error)
                    .titleColor(UtilsColor.parseColorConfig(it.drawlerMenu))
                    .positiveText(R.string.common_dialog_action_ok)
                    .onPositive { dialog, which -> finish() }
                    .cancelable(false)
                    .positiveColor(UtilsColor.parseColorConfig(it.textButtonTint))
                    .neutralColor(UtilsColor.parseColorConfig(it.textButtonTint))
                    .show()
        }
    }
}
