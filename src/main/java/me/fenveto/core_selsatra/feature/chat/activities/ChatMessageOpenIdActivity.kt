/*
 * Runs a chat screen for PresenterChatMessage. The view methods the presenter calls fill the
 * toolbar, the message list, the progress state and the attachment label, and taps go back to the
 * presenter as leaveChat, attach and sendMessage. A picked file goes from the system content
 * picker through onResult to PickiT, which resolves a path and passes it to attach. The shown chat
 * id is written to the local settings on resume and cleared on pause. AdapterChatMessage draws
 * each message and asks the presenter for further pages.
 */
package me.fenveto.core_selsatra.feature.chat.activities

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.hbisoft.pickit.PickiT
import com.hbisoft.pickit.PickiTCallbacks
import com.selsatra.gen_models.createOrUpdate
import com.selsatra.links.openUrl
import com.selsatra.module.utils._extensions.setOnClickListenerFixDouble
import kotlinx.android.synthetic.main.activity_chat_message.*
import me.fenveto.core_selsatra.R
import me.fenveto.core_selsatra.base.BaseActivity
import me.fenveto.core_selsatra.data.local.models.chat.Message
import me.fenveto.core_selsatra.kotlin._base.BaseActivityKt
import me.fenveto.core_selsatra.kotlin._base.BaseAdapterActivity
import me.fenveto.core_selsatra.kotlin._extensions.setColorButton
import me.fenveto.core_selsatra.kotlin._intents.IntentChat
import me.fenveto.core_selsatra.kotlin._utils.HelperUtils
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroup
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelSettingsLocal
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor
import me.fenveto.core_selsatra.kotlin.config.utils.UtilsColor
import java.text.DateFormat

/**
 * A chat, direct or group (opened by id from a deep link or push, or from the chat list): its
 * messages, older ones as the list scrolls up, shared items as cards, a text with a picked file to
 * send, and leaving a group. While it is in front, pushes of this chat are not shown.
 */
class ChatMessageOpenIdActivity : BaseActivityKt(R.layout.activity_chat_message), ViewChatMessage, PickiTCallbacks {

    /**
     * The presenter binder assigns this field with the instance built by providePresenter. Reading
     * it before then throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var presenter: PresenterChatMessage

    /**
     * The chat id extra is required: the !! throws a NullPointerException when the intent has no
     * IntentChat.CHAT_ID.
     */
    @ProvidePresenter
    override fun providePresenter() = PresenterChatMessage(intent.getStringExtra(IntentChat.CHAT_ID)!!)

    /**
     * PickiT is created on first use, in onResult or onDestroy. This activity is passed as its
     * context, its callbacks and its activity.
     */
    private val pickiT by lazy { PickiT(this, this, this) }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // The color config may be null, and then each parseColorConfig call receives null.
        val colors = ModelConfigColor.getConfigColor()
        toolbar.setBackgroundColor(UtilsColor.parseColorConfig(colors?.navigationBarTint))
        // The name from the intent shows at once, and setChat replaces it with the dialog name
        // once the chat has loaded.
        toolbarTitle.text = intent.getStringExtra(IntentChat.CHAT_NAME)
        toolbarTitle.setTextColor(UtilsColor.parseColorConfig(colors?.navbarTitle))
        toolbar.setNavigationIcon(R.drawable.common_bar_arrow_back)
        toolbar.navigationIcon?.setTint(UtilsColor.parseColorConfig(colors?.navigationBarIconTint))
        toolbar.setNavigationOnClickListener { onBackPressed() }
        ivAction1.setColorFilter(UtilsColor.parseColorConfig(colors?.navigationBarIconTint))
        // Leaving asks for confirmation first, and only the positive action calls
        // presenter.leaveChat.
        ivAction1.setOnClickListenerFixDouble {
            MaterialDialog.Builder(this).content(R.string.chat_leave_question).positiveText(R.string.chat_leave)
                .negativeText(R.string.common_dialog_action_cancel).setColorButton(this).onPositive { _, _ -> presenter.leaveChat() }.show()
        }

        // reverseLayout puts position 0 at the bottom, so with the list ordered newest first the
        // latest message sits next to the input.
        recyclerView.layoutManager = LinearLayoutManager(this).apply { reverseLayout = true }
        recyclerView.adapter = AdapterChatMessage(this)
        // Any MIME type may be picked. The result comes back in onResult under REQUEST_FILE.
        ivAttach.setOnClickListenerFixDouble { startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE) }
        // Tapping the attachment label drops the picked file.
        tvAttachment.setOnClickListener { presenter.attach(null) }
        // The text is trimmed before sending. The presenter does nothing when the text is empty
        // and no file is picked.
        ivSend.setOnClickListenerFixDouble { presenter.sendMessage(etMessage.text.toString().trim()) }
    }

    override fun onResume() {
        super.onResume()
        // Marks this chat in the local settings as the one on screen, and onPause clears the mark.
        ModelSettingsLocal.getModel().apply { showChatId = presenter.chatId }.createOrUpdate()
    }

    override fun onPause() {
        ModelSettingsLocal.getModel().apply { showChatId = "" }.createOrUpdate()
        super.onPause()
    }

    override fun onResult(requestCode: Int, resultCode: Int, data: Intent) {
        // Only a successful pick under REQUEST_FILE goes on. PickiT resolves the content URI to a
        // file path and answers in PickiTonCompleteListener.
        if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK) pickiT.getPath(data.data, Build.VERSION.SDK_INT)
    }

    override fun PickiTonCompleteListener(path: String?, wasDriveFile: Boolean, wasUnknownProvider: Boolean, wasSuccessful: Boolean, Reason: String?) {
        // A failed resolution is dropped without a message, and a successful path becomes the
        // presenter's attachment.
        if (wasSuccessful) presenter.attach(path)
    }

    override fun PickiTonUriReturned() {}
    override fun PickiTonStartListener() {}
    override fun PickiTonProgressUpdate(progress: Int) {}
    override fun PickiTonMultipleCompleteListener(paths: ArrayList<String>?, wasSuccessful: Boolean, Reason: String?) {}

    override fun stateProgressBar(state: Boolean) {
        progressBar.indeterminateTintList = ColorStateList.valueOf(UtilsColor.parseColorConfig(ModelConfigColor.getConfigColor()?.navigationBarIconTint))
        progressBar.visibility = if (state) View.VISIBLE else View.GONE
        // Send is disabled while the progress bar shows, so one tap cannot start a second request.
        ivSend.isEnabled = !state
    }

    override fun setChat(model: ModelChatGroup) {
        toolbarTitle.text = model.dialogName
        // Only group chats show the leave action.
        ivAction1.visibility = if (model.type == "group") View.VISIBLE else View.GONE
    }

    /**
     * The casts hold because onCreateView installs an AdapterChatMessage.
     */
    override fun setAdapterItems(items: List<Any>) = (recyclerView.adapter as AdapterChatMessage).setItems(items)

    override fun addAdapterItems(items: List<Any>) = (recyclerView.adapter as AdapterChatMessage).addItems(items)

    override fun setAttachment(name: String?) {
        // A name is shown through the chat_attachment string, and null hides the label.
        tvAttachment.text = name?.let { getString(R.string.chat_attachment, it) }
        tvAttachment.visibility = if (name == null) View.GONE else View.VISIBLE
    }

    /**
     * The presenter calls this only after a successful send, so a failed send keeps the typed
     * text.
     */
    override fun messageSent() = etMessage.text.clear()

    override fun close() = finish()

    override fun onDestroy() {
        // PickiT's temporary file is deleted only when the activity is really finishing, not when
        // it is recreated.
        if (isFinishing) pickiT.deleteTemporaryFile(this)
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_FILE = 3
    }
}

/** The messages, the user's own on the right; a shared item shows as a card that opens it. */
class AdapterChatMessage(activity: BaseActivity) : BaseAdapterActivity(R.layout.item_chat_message, activity) {

    override fun onBindViewHolder(view: View, model: Any, position: Int) {
        val message = model as Message
        // A message is the user's own when its author id equals ModelCacheSecurity.userId. Own
        // messages align to the end and hide the author line.
        val mine = message.authorId == ModelCacheSecurity.userId
        view.findViewById<LinearLayout>(R.id.body).gravity = if (mine) Gravity.END else Gravity.START
        view.findViewById<TextView>(R.id.tvAuthor).apply {
            text = message.authorName
            // The author line is also hidden when the name is empty.
            visibility = if (mine || message.authorName.isEmpty()) View.GONE else View.VISIBLE
        }
        view.findViewById<TextView>(R.id.tvText).text = message.text
        // Date and time use the default locale's short styles.
        view.findViewById<TextView>(R.id.tvTime).text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(message.createdAt)
        view.findViewById<LinearLayout>(R.id.llFiles).apply {
            // Row views are reused, so file links left from an earlier message are removed before
            // this message's links are added.
            removeAllViews()
            // Each file splits into a name and a URL, and tapping its link passes both to openUrl.
            message.files.forEach { (name, url) ->
                addView(TextView(context).apply {
                    text = name
                    setTextColor(context.getColor(R.color.libTextLink))
                    setOnClickListener { url.openUrl(context, name) }
                })
            }
        }
        // The first linked item that is set supplies the card's type label, title and text,
        // checked in the order news, poll, forum, event, agenda. A poll card has empty text, and
        // news and forum content passes through HelperUtils.clearHtml.
        val card = with(message) {
            mMessageLinkNews?.let { Triple(R.string.chat_link_news, it.newsTitle, HelperUtils.clearHtml(it.newsText)) }
                ?: mMessageLinkPoll?.let { Triple(R.string.chat_link_poll, it.pollText, "") }
                ?: mMessageLinkForum?.let { Triple(R.string.chat_link_forum, it.forumTitle, HelperUtils.clearHtml(it.forumContent)) }
                ?: mMessageLinkEvent?.let { Triple(R.string.chat_link_event, it.eventTitle, it.eventDescription) }
                ?: mMessageLinkAgenda?.let { Triple(R.string.chat_link_agenda, it.agendaText, it.sessionDescription) }
        }
        view.findViewById<View>(R.id.llLink).apply {
            visibility = if (card == null) View.GONE else View.VISIBLE
            // The card opens the trimmed message text itself, which is the same text the presenter
            // parsed to fetch the item.
            setOnClickListener { message.text.trim().openUrl(context) }
        }
        card?.let { (type, title, text) ->
            view.findViewById<TextView>(R.id.tvLinkType).setText(type)
            view.findViewById<TextView>(R.id.tvLinkTitle).text = title
            view.findViewById<TextView>(R.id.tvLinkText).text = text
        }
        // When a card is shown, the raw link text is hidden. A message with no card and empty text
        // also hides the text view.
        view.findViewById<TextView>(R.id.tvText).visibility = if (card == null && message.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Forwards the page the base adapter asks for, and the presenter appends every page after the
     * first.
     */
    override fun onNexPage(page: Int) = (presenter as PresenterChatMessage).updateListPage(page)
}
