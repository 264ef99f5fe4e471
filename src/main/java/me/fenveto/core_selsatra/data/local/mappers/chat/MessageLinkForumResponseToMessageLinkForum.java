/*
 * Turns a remote forum-link response into a local forum-link record for the chat given at
 * construction. It takes the thumbnail from the first image upload and reads the category icon and
 * name when a category is present.
 */
package me.fenveto.core_selsatra.data.local.mappers.chat;

import me.fenveto.core_selsatra.data.local.mappers.Mapper;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkForum;
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkForumResponse;

public class MessageLinkForumResponseToMessageLinkForum implements Mapper<MessageLinkForumResponse, MessageLinkForum> {

    private final String mChatId;

    public MessageLinkForumResponseToMessageLinkForum(String chatId){
        mChatId = chatId;
    }
    @Override
    public MessageLinkForum transform(MessageLinkForumResponse messageLinkForumResponse) throws RuntimeException {
        // Stays "" unless an upload with JPEG or PNG metadata is found; the first match wins, so
        // uploads of types pdf, png, jpeg give the png's thumb.
        String thumbnail = "";
        for(MessageLinkForumResponse.Uploads uploads : messageLinkForumResponse.getUploads()) {
            MessageLinkForumResponse.Metadata metadata = uploads.getMetadata();
            // Uploads whose metadata is null are skipped.
            if(metadata != null && (metadata.getMimeType().equals("image/jpeg") || metadata.getMimeType().equals("image/png"))) {
                thumbnail = metadata.getThumb();
                break;
            }
        }
        // A missing category gives an empty icon and an empty name instead of failing.
        MessageLinkForum messageLinkForum = new MessageLinkForum(mChatId,
                String.valueOf(messageLinkForumResponse.getForumId()),
                (messageLinkForumResponse.getCategory() != null ? messageLinkForumResponse.getCategory().getCategoryIcon() : ""),
                (messageLinkForumResponse.getCategory() != null ? messageLinkForumResponse.getCategory().getCategoryName() : ""),
                messageLinkForumResponse.getForumText(), thumbnail, messageLinkForumResponse.getCreate());
        return messageLinkForum;
    }
}
