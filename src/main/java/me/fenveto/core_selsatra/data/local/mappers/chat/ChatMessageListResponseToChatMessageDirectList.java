/*
 * Converts one page of remote chat messages into a Realm list of direct-chat messages, each tagged
 * with the chat id given at construction. transform walks the response items in order and builds
 * an author and a message for each one. When an item has attachments, it also builds an attachment
 * list and sets it on that message before adding the message to the result. Creation times arrive
 * in seconds and are turned into millisecond Dates.
 */
package me.fenveto.core_selsatra.data.local.mappers.chat;

import io.realm.RealmList;

import java.util.Date;

import me.fenveto.core_selsatra.data.local.mappers.Mapper;
import me.fenveto.core_selsatra.data.local.models.chat.MessageAttachmentDirect;
import me.fenveto.core_selsatra.data.local.models.chat.MessageAuthorDirect;
import me.fenveto.core_selsatra.data.local.models.chat.MessageDirect;
import me.fenveto.core_selsatra.data.remote.models.chat.ChatMessageListResponse;

public class ChatMessageListResponseToChatMessageDirectList implements Mapper<ChatMessageListResponse, RealmList<MessageDirect>> {

    /**
     * Chat id copied into every author, message and attachment that transform builds, so they all
     * link back to the same chat.
     */
    private final String mChatId;

    public ChatMessageListResponseToChatMessageDirectList(String chatId){
        mChatId = chatId;
    }
    @Override
    public RealmList<MessageDirect> transform(ChatMessageListResponse chatMessageListResponse) throws RuntimeException {
        RealmList<MessageDirect> messageDirectList = new RealmList<>();
        for(ChatMessageListResponse.Items item : chatMessageListResponse.getItems()) {
            MessageAuthorDirect author = new MessageAuthorDirect(mChatId,
                    item.getUser().getId(),
                    item.getUser().getName(),
                    item.getUser().getImage());
            // The long literal makes the product a long, so a creation time of 1700000000 seconds
            // becomes a Date at 1700000000000 ms without int overflow; the message counts as read
            // when readAt holds any nonzero value.
            MessageDirect direct = new MessageDirect(mChatId,
                    String.valueOf(item.getId()),
                    item.getMessage(),
                    new Date(item.getCreatedAt() * 1000L), author,
                    item.getReadAt() != 0  ? true : false);
            // For an item with no attachments the setter is skipped, so that message keeps
            // whatever attachment state its constructor gave it.
            if(!item.getAttachments().isEmpty()) {
                RealmList<MessageAttachmentDirect> attachmentListDirect = new RealmList<>();
                for(ChatMessageListResponse.Attachments attachmentDirect : item.getAttachments()) {
                    attachmentListDirect.add(new MessageAttachmentDirect(mChatId,
                            String.valueOf(attachmentDirect.getUploadId()),
                            attachmentDirect.getFilename(),
                            attachmentDirect.getUrl(),
                            attachmentDirect.getMetadata().getMimeType(),
                            attachmentDirect.getMetadata().getThumb(),
                            attachmentDirect.getFileRealName()));

                }
                direct.setMessageAttachmentDirect(attachmentListDirect);
            }
            // Result order follows the response item order, and an empty item list gives an empty
            // RealmList.
            messageDirectList.add(direct);
        }
        return messageDirectList;
    }
}
