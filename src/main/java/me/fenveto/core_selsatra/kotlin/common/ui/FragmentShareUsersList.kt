/*
 * Lists members with pull to refresh. On save, it sends a text to the ids the adapter reports,
 * through the presenter, then posts a success or error message on the bus. The text is the
 * intent's share message, or, when that is absent or empty, a deep link built from the app's
 * deep-link key, the share type with its slashes removed, and the share id. The presenter drives
 * the list through the view methods, which all go through requireView.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import kotlinx.android.synthetic.main.common_layout_list.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.kotlin._base.BaseAdapter
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.StaticVariable
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._extensions.getDeeplinkingKey
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageError
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/** The members tab of the share screen: the ticked members get the shared link in their direct chat. */
class FragmentShareUsersList : BaseFragmentKt(R.layout.common_layout_list), ViewShareUsersList {

    @InjectPresenter
    lateinit var presenter: PresenterShareUsersList

    @ProvidePresenter
    override fun providePresenter() = PresenterShareUsersList()

    /**
     * The adapter is looked up on each use, so calling this before the view exists throws.
     */
    private val adapter get() = requireView().recyclerView.adapter as AdapterShareUsersList

    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            iToolbar.visibility = View.GONE
            clBlock.setBackgroundColor(Color.WHITE)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = AdapterShareUsersList(R.layout.item_share_user_select, this@FragmentShareUsersList)
            swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
            // A pull reloads the list from page 1.
            swipe.setOnRefreshListener { presenter.updateListPage(1) }
        }
    }

    /**
     * True when the adapter reports no ids.
     */
    fun isEmpty() = adapter.getIds().isEmpty()

    override fun onClickSave() {
        val intent = requireActivity().intent
        val text = intent.getStringExtra("COMMON_ACTIVITY_SELECT_MODEL_SHARE_MESSAGE")?.takeIf { it.isNotEmpty() }
            ?: (StaticVariable.STATIC_APP.applicationContext.getDeeplinkingKey() + "://" +
                intent.getStringExtra("COMMON_ACTIVITY_SELECT_MODEL_SHARE_TYPE").orEmpty().replace("/", "") + "/" +
                intent.getStringExtra("COMMON_ACTIVITY_SELECT_MODEL_SHARE_ID"))
        // The callback receives an error text, or null on success.
        presenter.sendShare(text, adapter.getIds()) {
            // A null argument means success, so the success message is posted; anything else is
            // shown as the error.
            rxBus.post(if (it != null) RxBusShowMessageError(it) else RxBusShowMessageSuccess(R.string.share_successfully))
        }
    }

    /** While searching the list is not pulled to refresh. */
    override fun statusSearch(state: Boolean) {
        // Pull to refresh is turned off while a search runs and turned back on when it ends.
        requireView().swipe.isEnabled = !state
    }

    override fun setDisable(items: MutableList<String>) = adapter.setDisable(items)

    override fun stateRefreshingView(refreshing: Boolean) {
        requireView().swipe.isRefreshing = refreshing
    }

    override fun setAdapterItems(items: MutableList<*>) {
        // An empty page shows the not-found view. Null entries are removed before the adapter gets
        // the list.
        requireView().noFound.setVisibilityNoFound(items.isEmpty())
        (requireView().recyclerView.adapter as BaseAdapter).setItems(items.filterNotNull())
    }

    /**
     * Appends a following page after dropping null entries.
     */
    override fun addAdapterItems(items: MutableList<*>) = (requireView().recyclerView.adapter as BaseAdapter).addItems(items.filterNotNull())
}
