/*
 * Shows a user's chats of one type, direct or group, as a swipe-to-refresh list. The fragment is
 * the Moxy view of a PresenterChatDialog built with its type. That presenter sends a first page,
 * later pages, single-row patches and removals through ViewChatDialog, and these land in the
 * AdapterChatDialog set up in onCreateView. Pulling down reloads page 1. Reaching the last row
 * makes the adapter call onNexPage, which asks the presenter for the next page. The no-results
 * view is told whether the list is empty after each full set and after each removal.
 */
package me.fenveto.core_selsatra.feature.chat.fragments

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import kotlinx.android.synthetic.main.fragment_chat_dialog_list.view.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseFragment
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterFragment
import me.fenveto.core_selsatra.kotlin._base.BaseFragmentKt
import me.fenveto.core_selsatra.kotlin._base.BaseGlide
import me.fenveto.core_selsatra.kotlin._base.initView
import me.fenveto.core_selsatra.kotlin._intents.IntentChat
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroup
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor

/** The direct chats (a page of the chat tab). */
class ChatDialogDirectFragment : ChatDialogFragment("direct")

/** The group chats (a page of the chat tab when group chats are enabled). */
class ChatDialogGroupFragment : ChatDialogFragment("group")

/** The user's chats of one [type], the most recently active first, kept up to date by the chat listener. */
abstract class ChatDialogFragment(val type: String) : BaseFragmentKt(R.layout.fragment_chat_dialog_list), ViewChatDialog {

    /**
     * Filled by the presenter binder before the fragment uses it; reading it earlier throws, as it
     * is lateinit.
     */
    @InjectPresenter
    lateinit var presenter: PresenterChatDialog

    /**
     * Passing type here is what keeps the direct and group pages apart: each presenter loads and
     * filters only its own type.
     */
    @ProvidePresenter
    override fun providePresenter() = PresenterChatDialog(type)

    override fun onCreateView(savedInstanceState: Bundle?) = initView {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = AdapterChatDialog(this@ChatDialogFragment)
        // The spinner colour comes from the config's tabbarTextActive. With no colour config
        // loaded, null is passed to parseColorConfig.
        swipe.setColorSchemeColors(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.tabbarTextActive))
        // A refresh reloads page 1, and setAdapterItems then replaces the whole list.
        swipe.setOnRefreshListener { presenter.updateList() }
    }

    /**
     * requireView throws when the fragment has no view, so every method below must only run while
     * the view exists.
     */
    private val adapter get() = requireView().recyclerView.adapter as AdapterChatDialog

    override fun stateRefreshingView(state: Boolean) {
        requireView().swipe.isRefreshing = state
    }

    /**
     * setItems also resets the adapter's paging, so the next bind of the last row asks for page 2
     * again.
     */
    override fun setAdapterItems(items: List<Any>) {
        requireView().noFound.setVisibilityNoFound(items.isEmpty())
        adapter.setItems(items)
    }

    /**
     * Appends a later page; the no-results view is not recomputed, as appending cannot empty the
     * list.
     */
    override fun addAdapterItems(items: List<Any>) = adapter.addItems(items)

    /**
     * The adapter finds the row by ExI.getModelId of the model; if no row matches, nothing
     * changes.
     */
    override fun updateItem(model: ModelChatGroup) { adapter.updateItem(model) }

    override fun removeItem(id: String) {
        adapter.removeById(id)
        // Checked after the removal, so removing the last chat shows the no-results view.
        requireView().noFound.setVisibilityNoFound(adapter.items.isEmpty())
    }
}

/** A chat row: picture, name, last message and the count of unread messages; a tap opens the chat. */
class AdapterChatDialog(fragment: BaseFragment) : BaseAdapterFragment(R.layout.item_chat_dialog, fragment) {

    override fun onBindViewHolder(view: View, model: Any, position: Int) {
        // Every item in this adapter must be a ModelChatGroup, or this cast throws.
        val chat = model as ModelChatGroup
        // An empty photo is passed to the loader as null; the placeholder shows while the picture
        // loads.
        BaseGlide.loadUser(context, chat.dialogPhoto.ifEmpty { null }).placeholder(R.drawable.common_default_image)
            .into(view.findViewById<ImageView>(R.id.ivDialogPhoto))
        view.findViewById<TextView>(R.id.tvDialogName).text = chat.dialogName
        view.findViewById<TextView>(R.id.tvDialogMessage).text = chat.lastMessage.text
        view.findViewById<TextView>(R.id.tvDialogUnread).apply {
            text = chat.unreadCount.toString()
            // The badge is only shown for a count above 0, so a chat with 0 unread shows no badge.
            visibility = if (chat.unreadCount > 0) View.VISIBLE else View.GONE
        }
        view.setOnClickListenerFixDouble {
            // The ids of every user in the chat, copied into an ArrayList for the intent.
            val ids = ArrayList(chat.users.map { it.id })
            // A group chat opens the group screen with all the ids. Any other type opens a direct
            // chat with only the first id, or orEmpty's result when the chat has no users.
            it.context.startActivity(if (chat.type == "group") IntentChat.stViewGroup(it.context, chat.id, chat.dialogName, ids)
            else IntentChat.stViewDirect(it.context, chat.id, chat.dialogName, ids.firstOrNull().orEmpty()))
        }
    }

    /**
     * Reached from BaseAdapter's paging: onNexPage(2) after a full set, then 3, and so on. The
     * cast holds because the host is a ChatDialogFragment, whose presenter is a
     * PresenterChatDialog.
     */
    override fun onNexPage(page: Int) = (presenter as PresenterChatDialog).updateListPage(page)
}
