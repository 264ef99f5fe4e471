/*
 * Turns a remote poll-link response into a local poll-link record for the chat given at
 * construction, converting the poll id to a string.
 */
package me.fenveto.core_selsatra.data.local.mappers.chat;

import me.fenveto.core_selsatra.data.local.mappers.Mapper;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkPoll;
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkPollResponse;

public class MessageLinkPollResponseToMessageLinkPoll implements Mapper<MessageLinkPollResponse, MessageLinkPoll> {

    private final String mChatId;

    public MessageLinkPollResponseToMessageLinkPoll(String chatId){
        mChatId = chatId;
    }

    @Override
    public MessageLinkPoll transform(MessageLinkPollResponse messageLinkPollResponse) throws RuntimeException {
        // The thread menu id comes from the response itself and goes first, ahead of the
        // constructor's chat id.
        MessageLinkPoll messageLinkPoll = new MessageLinkPoll(messageLinkPollResponse.getThreadMenuId(), mChatId,
                String.valueOf(messageLinkPollResponse.getPollId()), messageLinkPollResponse.getPollText());
        return messageLinkPoll;
    }
}
