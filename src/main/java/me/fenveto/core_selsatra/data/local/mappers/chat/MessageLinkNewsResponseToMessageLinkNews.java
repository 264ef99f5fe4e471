/*
 * Wraps a remote news-link response into a local news-link record. The chat id and thread menu id
 * are fixed at construction, while the news id, text, title and date come from the response.
 */
package me.fenveto.core_selsatra.data.local.mappers.chat;

import me.fenveto.core_selsatra.data.local.mappers.Mapper;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkNews;
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkNewsResponse;

public class MessageLinkNewsResponseToMessageLinkNews implements Mapper<MessageLinkNewsResponse, MessageLinkNews> {

    private final String mChatId;
    /**
     * Thread menu id comes from the caller, not the response, and is put into every record this
     * instance builds.
     */
    private final String mThreadMenuId;

    public MessageLinkNewsResponseToMessageLinkNews(String chatId, String threadMenuId){
        mChatId = chatId;
        mThreadMenuId = threadMenuId;
    }

    @Override
    public MessageLinkNews transform(MessageLinkNewsResponse messageLinkNewsResponse) throws RuntimeException {

        MessageLinkNews messageLinkNews = new MessageLinkNews(mChatId, mThreadMenuId,
                messageLinkNewsResponse.getNewsId(), messageLinkNewsResponse.getNewsText(),
                messageLinkNewsResponse.getNewsTitle(), messageLinkNewsResponse.getNewsDate());
        return messageLinkNews;
    }
}
