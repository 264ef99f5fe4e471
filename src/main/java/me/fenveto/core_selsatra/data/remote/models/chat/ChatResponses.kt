/*
 * Gson shapes for two chat endpoints: the listener's event, which names an action and a chat, and
 * a page of messages. Each message nests its sender, its attachments and each attachment's
 * metadata. Every parameter has a default, so Kotlin gives each class a no-arg constructor. A key
 * absent from the JSON therefore leaves the empty string, 0 or the empty list.
 */
package me.fenveto.core_selsatra.data.remote.models.chat

import com.google.gson.annotations.SerializedName

/** The answer of the chat listener: what happened ([action]) in which chat. */
class ChatListenResponse(@SerializedName("action") val action: String = "", @SerializedName("chat_id") val chatId: Int = 0)

/** One page of a chat's messages, newest first; times in seconds, readAt 0 while unread. */
class ChatMessageListResponse(@SerializedName("items") val items: List<Items> = listOf()) {
    /**
     * One message. Its id is a String here, while the listener reports the chat id as an Int.
     */
    class Items(@SerializedName("id") val id: String = "", @SerializedName("user") val user: User = User(),
                @SerializedName("message") val message: String = "", @SerializedName("created_at") val createdAt: Int = 0,
                @SerializedName("read_at") val readAt: Int = 0, @SerializedName("attachments") val attachments: List<Attachments> = listOf())

    /**
     * The sender as embedded in each message: id, display name and image, all kept as the server's
     * strings.
     */
    class User(@SerializedName("id") val id: String = "", @SerializedName("name") val name: String = "", @SerializedName("image") val image: String = "")

    /**
     * fileRealName sits beside filename, so the two names can differ. metadata defaults to an
     * empty Metadata, so it is never null when the key is missing.
     */
    class Attachments(@SerializedName("upload_id") val uploadId: String = "", @SerializedName("filename") val filename: String = "",
                      @SerializedName("url") val url: String = "", @SerializedName("metadata") val metadata: Metadata = Metadata(),
                      @SerializedName("file_real_name") val fileRealName: String = "")

    /**
     * mimeType tells what kind of file the attachment is. thumb is kept apart from the
     * attachment's own url.
     */
    class Metadata(@SerializedName("mime_type") val mimeType: String = "", @SerializedName("thumb") val thumb: String = "")
}
