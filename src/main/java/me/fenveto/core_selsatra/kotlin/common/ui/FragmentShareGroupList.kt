/*
 * Shows a refreshable list of share groups and sends a chosen item or text to the groups the user
 * selected. The presenter is built from extras on the host activity's intent, pushes rows back
 * through setAdapterItems and addAdapterItems, and toggles the swipe spinner. Selection lives only
 * in AdapterShareGroupList, so isEmpty and onClickSave read ids from it. Saving picks between the
 * intent's mail text and a share message or deep link, and reports the result as success or error
 * events on the presenter's rxBus.
 */
package me.fenveto.core_selsatra.kotlin.common.ui

import android.content.Intent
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

class FragmentShareGroupList :
    BaseFragmentKt(R.layout.common_layout_list), ViewShareGroupList {

    @InjectPresenter
    lateinit var presenter: PresenterShareGroupList

    @ProvidePresenter
    override fun providePresenter(): PresenterShareGroupList {
        // Missing type or id extras fall back to "notes" and "0". The message may stay null, and
        // onClickSave then sends a deep link instead.
        val intent = requireActivity().intent

        val shareType = intent.getStringExtra("COMMON_ACTIVITY_SELECT_MODEL_SHARE_TYPE") ?: "notes"
        val shareModelId = intent.getStringExtra("COMMON_ACTIVITY_SELECT_MODEL_SHARE_ID") ?: "0"
        val shareMessage = intent.getStringExtra("COMMON_ACTIVITY_SELECT_MODEL_SHARE_MESSAGE")

        return PresenterShareGroupList(shareType, shareModelId, shareMessage)
    }

    /**
     * The adapter is created with this fragment, so the later casts to AdapterShareGroupList and
     * BaseAdapter depend on this setup having run first.
     */
    override fun onCreateView(savedInstanceState: Bundle?) {
        initView {
            iToolbar.visibility = View.GONE
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = AdapterShareGroupList(R.layout.item_share_group_select, this@FragmentShareGroupList)

            clBlock.setBackgroundColor(Color.WHITE)

            swipe.setColorSchemeColors(UtilsColor
                .parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))

            swipe.setOnRefreshListener { presenter.updateList() }
        }
    }

    /**
     * Reads the adapter's selected ids, so it needs the view to exist. It returns true when no
     * group is chosen.
     */
    fun isEmpty(): Boolean {
        return (view!!.recyclerView.adapter as AdapterShareGroupList).getIds().isEmpty()
    }

    override fun onClickSave() {
        val ids = (view!!.recyclerView.adapter as AdapterShareGroupList).getIds()
        // An email-type intent shares its EXTRA_TEXT body. Without that text an error is posted
        // and nothing is sent.
        if (requireActivity().intent.type == "message/rfc822") {
            val text = if(requireActivity().intent.getStringExtra(Intent.EXTRA_TEXT) != null)
                requireActivity().intent.getStringExtra(Intent.EXTRA_TEXT) ?: ""
            else {
                presenter.rxBus.post(RxBusShowMessageError("Error share"))
                return
            }
            presenter.sendShare(text, ids) { errorMessage: String? ->
                if (errorMessage != null)
                    presenter.rxBus.post(RxBusShowMessageError(errorMessage))
                else
                    presenter.rxBus.post(RxBusShowMessageSuccess("Successfully sent"))
            }
        } else {
            // Slashes are stripped only from the type. For example, type "notes/" and id "0" give
            // the deep-link key followed by "://notes/0".
            val deepText = StaticVariable.STATIC_APP.applicationContext.getDeeplinkingKey() + "://" +
                    presenter.shareType.replace("/", "") + "/" + presenter.shareModelId
            val shareText = presenter.shareMessage
            // A null or empty share message falls back to the deep link.
            val text = if(shareText == null || shareText.isEmpty()) deepText else shareText

            presenter.sendShare(text, ids) { errorMessage: String? ->
                if (errorMessage != null)
                    presenter.rxBus.post(RxBusShowMessageError(errorMessage))
                else
                    presenter.rxBus.post(RxBusShowMessageSuccess("Successfully sent"))
            }
        }
    }

    /**
     * The presenter drives the swipe spinner, both for pull-to-refresh and for its own loads.
     */
    override fun stateRefreshingView(state: Boolean) {
        view!!.swipe.isRefreshing = state
    }

    /**
     * Replacing the rows also shows the not-found view when the list is empty and scrolls back to
     * the top.
     */
    override fun setAdapterItems(items: List<Any>) {
        view!!.noFound.setVisibilityNoFound(items.isEmpty())
        (view!!.recyclerView.adapter as BaseAdapter).setItems(items)
        view!!.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Appends rows without touching the not-found view or the scroll position.
     */
    override fun addAdapterItems(items: List<Any>) {
        (view!!.recyclerView.adapter as BaseAdapter).addItems(items)
    }
}
