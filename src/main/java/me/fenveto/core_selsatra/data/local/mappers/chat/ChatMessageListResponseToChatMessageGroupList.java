/*
 * Converts one page of remote chat messages into a Realm list of group-chat messages, each tagged
 * with the chat id given at construction. transform visits the items in response order and builds
 * an author and a message for each. When an item has attachments, it builds an attachment list and
 * sets it on that message. Creation times in seconds are turned into millisecond Dates.
 */
package me.fenveto.core_selsatra.data.local.mappers.chat;

import io.realm.RealmList;

import java.util.Date;

import me.fenveto.core_selsatra.data.local.mappers.Mapper;
import me.fenveto.core_selsatra.data.local.models.chat.MessageAttachmentGroup;
import me.fenveto.core_selsatra.data.local.models.chat.MessageAuthorGroup;
import me.fenveto.core_selsatra.data.local.models.chat.MessageGroup;
import me.fenveto.core_selsatra.data.remote.models.chat.ChatMessageListResponse;

public class ChatMessageListResponseToChatMessageGroupList implements Mapper<ChatMessageListResponse, RealmList<MessageGroup>> {

    /**
     * Chat id stamped onto every author, message and attachment built here.
     */
    private final String mChatId;

    public ChatMessageListResponseToChatMessageGroupList (String chatId){
        mChatId = chatId;
    }

    @Override
    public RealmList<MessageGroup> transform(ChatMessageListResponse chatMessageListResponse) throws RuntimeException {
        RealmList<MessageGroup> messageGroupRealmList = new RealmList<>();
        for(ChatMessageListResponse.Items item : chatMessageListResponse.getItems()) {
            MessageAuthorGroup author = new MessageAuthorGroup(mChatId,
                    item.getUser().getId(), item.getUser().getName(), item.getUser().getImage());
            // A message counts as read if readAt is nonzero or its author id is the string "0", so
            // a message from author "0" with readAt 0 still comes out read; createdAt in seconds
            // times 1000L gives milliseconds.
            MessageGroup group = new MessageGroup(mChatId,
                    String.valueOf(item.getId()),
                    item.getMessage(),
                    new Date(item.getCreatedAt() * 1000L), author,
                    item.getReadAt() != 0 || item.getUser().getId().equals("0") ? true : false);

            // Items without attachments never call the setter, so their attachment field stays as
            // the constructor set it.
            if(!item.getAttachments().isEmpty()) {
                RealmList<MessageAttachmentGroup> attachmentGroupRealmList = new RealmList<>();
                for(ChatMessageListResponse.Attachments attachmentGroup : item.getAttachments()) {
                    attachmentGroupRealmList.add(new MessageAttachmentGroup(mChatId,
                            String.valueOf(attachmentGroup.getUploadId()),
                            attachmentGroup.getFilename(),
                            attachmentGroup.getUrl(),
                            attachmentGroup.getMetadata().getMimeType(),
                            attachmentGroup.getMetadata().getThumb(),
                            attachmentGroup.getFileRealName()));

                }
                group.setMessageAttachmentGroup(attachmentGroupRealmList);
            }
            // Output keeps the response order; an empty item list yields an empty RealmList.
            messageGroupRealmList.add(group);
        }
        return messageGroupRealmList;
    }
}
