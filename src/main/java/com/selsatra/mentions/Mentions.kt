package com.selsatra.mentions

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.RichEditorView
import com.selsatra.elfa.R

/** The reply a message answers. */
class MentionsModelReply(val id: String, val name: String)

/**
 * A message input with @mentions and a send button ([image]). Typing "@" asks the query receiver for
 * suggestions; a chosen member is kept in the text. Send hands on the text, mentions written as
 * "@[id|name]", and the id of [reply], then empties the input.
 */
class Mentions @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MentionsReplyLayout(context, attrs) {
    private val editor = RichEditorView(context)
    private var onSend: (String, String?) -> Unit = { _, _ -> }
    val image = ImageView(context)

    private var replyModel: MentionsModelReply? = null

    override fun getReply() = replyModel

    /** The reply being written; the hint names its author. */
    override fun setReply(reply: MentionsModelReply?) {
        replyModel = reply
        editor.setHint(if (reply == null) context.getString(R.string.mentions_hint) else context.getString(R.string.mentions_reply_to, reply.name))
    }

    init {
        orientation = HORIZONTAL
        addView(editor, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // The library's text field fills the editor's height; as a one-line input it wraps its text.
        editor.getChildAt(0).layoutParams.height = LayoutParams.WRAP_CONTENT
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        image.setImageResource(android.R.drawable.ic_menu_send)
        image.setOnClickListener {
            onSend(getMessage(), reply?.id)
            editor.setText("")
        }
        reply = null
    }

    fun setQueryTokenReceiver(receiver: QueryTokenReceiver) = editor.setQueryTokenReceiver(receiver)

    fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) = editor.onReceiveSuggestionsResult(result, bucket)

    fun setOnListenerSend(listener: (text: String, replyId: String?) -> Unit) {
        onSend = listener
    }

    private fun getMessage(): String {
        val text = editor.text
        val message = StringBuilder(text.toString())
        text.mentionSpans.sortedByDescending { text.getSpanStart(it) }.forEach {
            val user = it.mention as MentionsUser
            message.replace(text.getSpanStart(it), text.getSpanEnd(it), "@[${user.id}|${user.name}]")
        }
        return message.toString()
    }

    companion object {
        /**
         * Suggestions from any models: the id is read from getId() or getUserId(), the name from
         * getVisibleUsername(), getName() or getTitle(); models without both are left out.
         */
        @JvmStatic
        fun getSuggestionsResultByAny(queryToken: QueryToken, items: List<Any?>) = SuggestionsResult(queryToken, items.mapNotNull {
            val id = it?.read("Id", "UserId")
            val name = it?.read("VisibleUsername", "Name", "Title")
            if (id != null && name != null) MentionsUser(id, name) else null
        })

        private fun Any.read(vararg names: String) = names.firstNotNullOfOrNull { name ->
            runCatching { javaClass.getMethod("get$name").invoke(this)?.toString() }.getOrNull()?.takeIf { it.isNotBlank() }
        }
    }
}

/** A member that can be mentioned. */
internal class MentionsUser(val id: String, val name: String) : Mentionable {
    override fun getTextForDisplayMode(mode: Mentionable.MentionDisplayMode) = if (mode == Mentionable.MentionDisplayMode.NONE) "" else name
    override fun getDeleteStyle() = Mentionable.MentionDeleteStyle.FULL_DELETE
    override fun getSuggestibleId() = id.hashCode()
    override fun getSuggestiblePrimaryText() = name
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<MentionsUser> {
        override fun createFromParcel(source: Parcel) = MentionsUser(source.readString()!!, source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<MentionsUser>(size)
    }
}
