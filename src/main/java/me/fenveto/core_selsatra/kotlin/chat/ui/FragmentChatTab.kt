/*
 * Builds the chat screen: a config-colored toolbar with a title, a menu button and an add action,
 * above a pager that always holds a direct-chat page and, only when group chats are enabled, a
 * group-chat page with visible tabs. The add action opens a user-selection screen. The remaining
 * ViewChatTab callbacks react to results: stateProgressBar swaps the spinner with the add icon,
 * createChatGroup asks for a group name and passes it to the presenter, and the two open methods
 * post a success message and open the chat half a second later.
 */
package me.fenveto.core_selsatra.kotlin.chat.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import com.google.android.material.tabs.TabLayout
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.feature.chat.fragments.ChatDialogDirectFragment
import me.fenveto.core_selsatra.feature.chat.fragments.ChatDialogGroupFragment
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BasePagerAdapterDelay
import me.fenveto.core_selsatra.kotlin._extensions.setColorButton
import me.fenveto.core_selsatra.kotlin._intents.IntentChat
import me.fenveto.core_selsatra.kotlin._intents.IntentSelect
import me.fenveto.core_selsatra.kotlin.common.base.RxBusShowMessageSuccess
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigMessage
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

class FragmentChatTab : BaseFragmentKt(R.layout.common_layout_tab), ViewChatTab {

    @InjectPresenter
    lateinit var presenter: PresenterChatTab

    @ProvidePresenter
    override fun providePresenter(): PresenterChatTab = PresenterChatTab()


    override fun onCreateView(savedInstanceState: Bundle?) = initView {

        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        findViewById<TabLayout>(R.id.tabLayout).setBackgroundColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarTint))
        findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle)))
        findViewById<TabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        // Reads the key written by newInstance; if the fragment was built without those arguments,
        // the title is null.
        findViewById<TextView>(R.id.toolbarTitle).text = arguments?.getString("CHAT_NAME_MENU")
        findViewById<TextView>(R.id.toolbarTitle).setTextColor(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navbarTitle))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.common_bar_menu_white)
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setTint(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { openMenuMain() }

        findViewById<ImageView>(R.id.ivAction1).setImageResource(R.drawable.common_bar_action_add_24dp)
        findViewById<ImageView>(R.id.ivAction1).setColorFilter(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        findViewById<ImageView>(R.id.ivAction1).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivAction1).setOnClickListenerFixDouble {
            val ctx = it.context

            // The adapter key depends on the same flag that decides whether the group page exists,
            // and the current user's id is passed as the last list argument.
            ctx.startActivity(IntentSelect.viewArray(
                    ctx,
                    if (ModelConfigMessage.isGroupChatsEnabled)
                        "ADAPTER_COMMON_USER_NOT_BLOCK"
                    else "ADAPTER_COMMON_USER_NOT_BLOCK_RADIO",
                    ArrayList(),
                    hashMapOf("chat-type" to "list"),
                    arrayListOf(ModelCacheSecurity.userId)
                )
            )
        }

        // Page order is fixed: direct chats are always at index 0, and group chats are at index 1
        // only when the flag is on.
        val adapter = BasePagerAdapterDelay(childFragmentManager)
        adapter.addFragment(ChatDialogDirectFragment(), getString(R.string.chat_direct))
        if (ModelConfigMessage.isGroupChatsEnabled)
            adapter.addFragment(ChatDialogGroupFragment(), getString(R.string.chat_group))

        adapter.setViewPager(findViewById<ViewPager>(R.id.vp))
        // Setting the limit to the page count (1 or 2) keeps every page's fragment alive, so
        // switching tabs does not destroy and recreate the other page.
        findViewById<ViewPager>(R.id.vp).offscreenPageLimit = adapter.count
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.vp))
        // Tabs are only needed when the group chat page exists
        findViewById<TabLayout>(R.id.tabLayout).visibility = if (ModelConfigMessage.isGroupChatsEnabled) View.VISIBLE else View.GONE

    }


    /**
     * The spinner and the add icon are never visible together. The tint is reapplied on every
     * call.
     */
    override fun stateProgressBar(state: Boolean) = initView {
        findViewById<ProgressBar>(R.id.progressBar).indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.configColor?.navigationBarIconTint))
        findViewById<ProgressBar>(R.id.progressBar).visibility = if (state)
            View.VISIBLE
        else View.GONE
        findViewById<ImageView>(R.id.ivAction1).visibility = if (state)
            View.GONE
        else View.VISIBLE
    }

    /**
     * If the fragment has no activity, no dialog is shown and the selected ids are dropped. The
     * typed name goes to the presenter unchecked, so an empty field sends an empty string.
     */
    override fun createChatGroup(ids: ArrayList<String>) {
        this.activity?.let {
            MaterialDialog
                    .Builder(it)
                    .positiveText(R.string.common_dialog_action_save)
                    .negativeText(R.string.common_dialog_action_cancel)
                    .contentColorRes(R.color.textTextNormal)
                    .customView(R.layout.dialog_common_input, false)
                    .setColorButton(context!!)
                    .onPositive { dialog, _ ->
                        val nameChat = dialog.findViewById<EditText>(R.id.etInput).text.toString()
                        presenter.createChatGroup(nameChat, ids)
                        dialog.dismiss()
                    }
                    .show()
        }
    }

    /**
     * The success message is posted at once. The chat opens after 500 ms, and only if the fragment
     * still has a context. If it has been detached by then, the spinner is not reset and nothing
     * opens. IntentChat.stViewDirect takes name before userId, the reverse of this method's order.
     */
    override fun openChatDirect(id: String, userId: String, name: String) {
        rxBus.post(RxBusShowMessageSuccess(R.string.chat_added_chat_successful))
        Handler(Looper.getMainLooper()).postDelayed({
            val ctx = context ?: return@postDelayed
            stateProgressBar(false)
            startActivity(IntentChat.stViewDirect(ctx, id, name, userId))
        }, 500)
    }

    override fun openChatGroup(id: String, userIds: ArrayList<String>, name: String) {
        rxBus.post(RxBusShowMessageSuccess(R.string.chat_added_chat_successful))
        // Same delay and detach check as openChatDirect, with the member id list passed through
        // unchanged.
        Handler(Looper.getMainLooper()).postDelayed({
            val ctx = context ?: return@postDelayed
            stateProgressBar(false)
            startActivity(IntentChat.stViewGroup(ctx, id, name, userIds))
        }, 500)

    }

    companion object {
        /**
         * Stores nameMenu under the key that onCreateView reads for the toolbar title.
         */
        fun newInstance(nameMenu: String) = FragmentChatTab().apply {
            arguments = bundleOf("CHAT_NAME_MENU" to nameMenu)
        }
    }
}
