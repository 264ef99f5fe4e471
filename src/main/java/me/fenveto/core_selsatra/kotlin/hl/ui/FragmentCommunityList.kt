/*
 * Shows a list of communities on a screen driven by a Moxy presenter. The fragment builds the
 * toolbar, list, pull-to-refresh and search, and wires them to the presenter through updateList
 * and updateSearch. The presenter calls back through the view methods to toggle progress and
 * refresh state, and to replace or append list items. When the show-all setting is JOINED, both
 * item paths drop communities the user is not subscribed to. A bottom-sheet menu removes the
 * stored token entries matching HL_CONNECT_HIGHER_LOGIC and posts an update event on the rx bus.
 */
package me.fenveto.core_selsatra.kotlin.hl.ui

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.gen_models.isSubscribedToDiscussion
import com.selsatra.module.utils._extensions.Keyboard
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.android.synthetic.main.common_layout_list.view.*
import kotlinx.android.synthetic.main.dialog_community_more.view.*

import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._extensions.intentSpeech
import me.fenveto.core_selsatra.kotlin._extensions.openSearchCustom
import me.fenveto.core_selsatra.kotlin._extensions.setDividerItemDecoration
import me.fenveto.core_selsatra.kotlin._extensions.setOnQueryTextListener
import me.fenveto.core_selsatra.kotlin.config.data_config.HlShowAllEnum
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import me.fenveto.core_selsatra.kotlin.hl.base.HL_CONNECT_HIGHER_LOGIC
import me.fenveto.core_selsatra.kotlin.hl.base.HL_SHOW_ALL_COMMUNITIES
import me.fenveto.core_selsatra.kotlin.hl.base.HL_SSO
import me.fenveto.core_selsatra.kotlin.hl.base.RxBusUpdateLoginHL
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHlTokenList

/**
 * Implements ViewCommunityList so the presenter can drive the layout; most methods dereference
 * view!!, so a call after the view is destroyed throws.
 */
class FragmentCommunityList : BaseFragmentKt(R.layout.common_layout_list), ViewCommunityList {

    @InjectPresenter
    lateinit var presenter: PresenterCommunityList

    /**
     * Moxy calls this to create the instance it injects into presenter.
     */
    @ProvidePresenter
    override fun providePresenter(): PresenterCommunityList {
        return PresenterCommunityList()
    }

    /**
     * Every color is read from ModelConfigColor at the moment of use rather than cached, so each
     * call reflects the current configuration.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            toolbar.setBackgroundColor(UtilsColor.parseColorConfig(
                    ModelConfigColor.getConfigColor()?.navigationBarTint
            ))

            toolbarTitle.text = getString(R.string.hl_community_title)
            toolbarTitle.setTextColor(UtilsColor.parseColorConfig(
                    ModelConfigColor.getConfigColor()?.navbarTitle
            ))

            toolbar.setNavigationIcon(R.drawable.common_bar_menu_white)
            toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(
                    ModelConfigColor.getConfigColor()?.navigationBarIconTint
            ))
            toolbar.setNavigationOnClickListener { openMenuMain() }

            ivAction1.visibility = View.VISIBLE
            ivAction1.setImageResource(R.drawable.common_bar_search)
            ivAction1.setColorFilter(
                    UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint)
            )

            // Under SSO the more icon is hidden, which leaves the logout dialog unreachable from
            // this screen.
            ivAction2.visibility = if(HL_SSO) View.GONE else View.VISIBLE
            ivAction2.setImageResource(R.drawable.common_bar_more)
            ivAction2.setColorFilter(
                    UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint)
            )
            ivAction2.setOnClickListener { openDialog() }

            recyclerView.layoutManager = LinearLayoutManager(context)
            // The third argument is true only when HL_SHOW_ALL_COMMUNITIES equals CAN_VIEW.type.
            recyclerView.adapter = AdapterCommunity(R.layout.item_hl_community, this@FragmentCommunityList,
                    (HL_SHOW_ALL_COMMUNITIES == HlShowAllEnum.CAN_VIEW.type))
            recyclerView.setDividerItemDecoration()

            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
            // Pull-to-refresh asks the presenter to reload the whole list.
            swipe.setOnRefreshListener { presenter.updateList() }

            // Search listeners are attached in the same setup pass, after the views above are
            // configured.
            initSearch()
        }
    }

    override fun getAdapter(delegate: (RecyclerView.Adapter<*>) -> Unit) {
        // Hands the live adapter to the caller; throws if the view or the adapter is null.
        delegate.invoke(view!!.recyclerView.adapter!!)
    }

    override fun updateItem(model: Any) {
        (view!!.recyclerView.adapter as BaseAdapter).updateItem(model)
    }

    override fun stateProgressBar(state: Boolean) {
        // The tint is reapplied on every call, not only once at setup.
        view!!.progressBar.indeterminateTintList = ColorStateList.valueOf(
                UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint)
        )
        view!!.progressBar.visibility = if (state) View.VISIBLE else View.GONE
        // While loading, both toolbar actions are hidden so search and the menu cannot start
        // during a request; under SSO the menu stays hidden.
        view!!.ivAction1.visibility = if (!state) View.VISIBLE else View.GONE
        view!!.ivAction2.visibility = if (state || HL_SSO) View.GONE else View.VISIBLE
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // 42 is the request code used for the speech recognition intent
        if (requestCode == 42 && resultCode == Activity.RESULT_OK) {
            // Only the top recognition result is used; it is submitted, so it reaches the query
            // listener and then presenter.updateSearch just like typed text.
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            if (!result.isNullOrEmpty() && result[0].isNotEmpty()) {
                view!!.searchView.setQuery(result[0], true)
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun initSearch() {
        initView {
            // Each submitted query is forwarded to the presenter, and the keyboard is then
            // dismissed.
            searchView.setOnQueryTextListener {
                presenter.updateSearch(it)
                Keyboard.hideKeyboard(searchView)
            }
            searchView.setOnVoiceClickedListener {
                // Launched with the same request code that onResult checks, so the spoken text
                // comes back there.
                mNavigator.startActivityForResultFragment(this@FragmentCommunityList, searchView.intentSpeech, 42)
            }
        }
    }

    @OnClick(R.id.ivAction1)
    override fun ivSearchViewClicked() {
        // Triggered by the ButterKnife click binding on ivAction1.
        view!!.searchView.openSearchCustom()
    }

    fun openDialog() {
        val view: View = layoutInflater.inflate(R.layout.dialog_community_more, null)
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(view)
        dialog.show()

        view.tvLogout.setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.drawlerMenu))
        view.tvLogout.setOnClickListener {
            // If no token model is stored, the tap does nothing and the dialog stays open.
            ModelHlTokenList.getModel()?.let { model ->
                dialog.cancel()
                // Entries whose hlKey contains HL_CONNECT_HIGHER_LOGIC are removed and the others
                // are kept. Saving happens before the event is posted, so a listener that reloads
                // the model sees the filtered list.
                model.tokenHLList = model.tokenHLList.filter { token -> !token.hlKey.contains(HL_CONNECT_HIGHER_LOGIC) }
                model.createOrUpdate()

                rxBus.post(RxBusUpdateLoginHL())
            }
        }

        view.tvCancel.setOnClickListener {
            dialog.cancel()
        }
    }

    override fun closeSearch() {
        view!!.searchView.closeSearch()
    }

    override fun stateRefreshingView(state: Boolean) {
        view!!.swipe.isRefreshing = state
    }

    override fun setAdapterItems(items: List<Any>) {
        // The empty state is decided from the list after the JOINED filter below is applied.
        val filtered = items.filter {
                    // Example under JOINED: [subscribed community A, unsubscribed community B, a
                    // non-community item] becomes [A, the non-community item]. Any other setting
                    // keeps all items.
                    !(HL_SHOW_ALL_COMMUNITIES == HlShowAllEnum.JOINED.type &&
                            it is ModelCommunity &&
                            !it.isSubscribedToDiscussion())
                }
        // An empty list after filtering shows the not-found state, even when the presenter sent
        // items.
        view!!.noFound.setVisibilityNoFound(filtered.isEmpty())

        (view!!.recyclerView.adapter as BaseAdapter).setItems(
                filtered
        )

        // Scrolls back to the top because the whole content was replaced.
        view!!.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Appends a further page using the same JOINED filter; the not-found state is not touched
     * here, so a page that filters to nothing changes nothing on screen.
     */
    override fun addAdapterItems(items: List<Any>) {
        (view!!.recyclerView.adapter as BaseAdapter).addItems(
                items.filter {
                    !(HL_SHOW_ALL_COMMUNITIES == HlShowAllEnum.JOINED.type &&
                      it is ModelCommunity &&
                      !it.isSubscribedToDiscussion())
                }
        )
    }
}
