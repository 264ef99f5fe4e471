/*
 * Realm models of chat history: one dialog object per chat holds its message list, and each
 * message links its author, its attachments and any shared cards. Direct and group chats use
 * parallel classes with the same fields, and both kinds of message implement Message so the chat
 * screen reads them alike. Properties with only a getter have no backing field, so Realm stores
 * none of them and they are recomputed from the stored links on each read.
 */
package me.fenveto.core_selsatra.data.local.models.chat

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/** The cached messages of one direct chat, newest first (as the server pages them). */
open class MessagesDialogDirect(@PrimaryKey var chatId: String = "", var messagesDirect: RealmList<MessageDirect> = RealmList()) : RealmObject()

/**
 * chatId is the primary key, so saving a dialog with copyToRealmOrUpdate for a chat already stored
 * replaces its list instead of adding a second dialog.
 */
open class MessagesDialogGroup(@PrimaryKey var chatId: String = "", var messagesGroup: RealmList<MessageGroup> = RealmList()) : RealmObject()

/** What the chat screen shows of a message, direct or group. */
interface Message {
    val id: String
    val text: String
    val createdAt: Date
    val read: Boolean
    val authorId: String
    val authorName: String
    /** The attached files: name to url. */
    val files: List<Pair<String, String>>
    /**
     * The cards are var so code holding only a Message can set or clear them; each is null when
     * the message has none.
     */
    var mMessageLinkEvent: MessageLinkEvent?
    var mMessageLinkNews: MessageLinkNews?
    var mMessageLinkForum: MessageLinkForum?
    var mMessageLinkPoll: MessageLinkPoll?
    var mMessageLinkAgenda: MessageLinkAgenda?
}

/** A message of a direct chat; [key] is its chat id. */
open class MessageDirect(var key: String = "", override var id: String = "", override var text: String = "", override var createdAt: Date = Date(),
                         var dialogDirectUser: MessageAuthorDirect? = null, override var read: Boolean = false) : RealmObject(), Message {
    /**
     * The setter is renamed so that Java sets the list with setMessageAttachmentDirect instead of
     * the default setMMessageAttachmentDirect.
     */
    @set:JvmName("setMessageAttachmentDirect")
    var mMessageAttachmentDirect: RealmList<MessageAttachmentDirect> = RealmList()
    override var mMessageLinkEvent: MessageLinkEvent? = null
    override var mMessageLinkNews: MessageLinkNews? = null
    override var mMessageLinkForum: MessageLinkForum? = null
    override var mMessageLinkPoll: MessageLinkPoll? = null
    override var mMessageLinkAgenda: MessageLinkAgenda? = null
    /**
     * A message without an author gives an empty id and name rather than null.
     */
    override val authorId get() = dialogDirectUser?.id.orEmpty()
    override val authorName get() = dialogDirectUser?.name.orEmpty()
    /**
     * Each attachment maps to its fileRealName and url, not its filename, and a message without
     * attachments gives an empty list.
     */
    override val files get() = mMessageAttachmentDirect.map { it.fileRealName to it.url }
}

/** A message of a group chat (author id "0": a message of the chat itself, e.g. someone left). */
open class MessageGroup(var key: String = "", override var id: String = "", override var text: String = "", override var createdAt: Date = Date(),
                        var dialogGroupUser: MessageAuthorGroup? = null, override var read: Boolean = false) : RealmObject(), Message {
    @set:JvmName("setMessageAttachmentGroup")
    var mMessageAttachmentGroup: RealmList<MessageAttachmentGroup> = RealmList()
    override var mMessageLinkEvent: MessageLinkEvent? = null
    override var mMessageLinkNews: MessageLinkNews? = null
    override var mMessageLinkForum: MessageLinkForum? = null
    override var mMessageLinkPoll: MessageLinkPoll? = null
    override var mMessageLinkAgenda: MessageLinkAgenda? = null
    /**
     * A missing author gives an empty id, which differs from the "0" author id of the chat's own
     * messages.
     */
    override val authorId get() = dialogGroupUser?.id.orEmpty()
    override val authorName get() = dialogGroupUser?.name.orEmpty()
    override val files get() = mMessageAttachmentGroup.map { it.fileRealName to it.url }
}

/**
 * Same fields as MessageAuthorGroup; a direct message links only this type and a group message
 * only the other.
 */
open class MessageAuthorDirect(var key: String = "", var id: String = "", var name: String = "", var avatar: String = "") : RealmObject()

open class MessageAuthorGroup(var key: String = "", var id: String = "", var name: String = "", var avatar: String = "") : RealmObject()

open class MessageAttachmentDirect(var key: String = "", var uploadId: String = "", var filename: String = "", var url: String = "",
                                   var mimeType: String = "", var thumb: String = "", var fileRealName: String = "") : RealmObject()

open class MessageAttachmentGroup(var key: String = "", var uploadId: String = "", var filename: String = "", var url: String = "",
                                  var mimeType: String = "", var thumb: String = "", var fileRealName: String = "") : RealmObject()
