/*
 * Turns a remote event-link response into a single local event-link record for the chat given at
 * construction, address included. transform copies the event id (as a string), title, start, end
 * and image. It cleans the event description of HTML through HelperUtils.clearHtml, while the
 * title is passed through unchanged.
 */
package me.fenveto.core_selsatra.data.local.mappers.chat;

import java.util.TimeZone;

import me.fenveto.core_selsatra.data.local.mappers.Mapper;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkEvent;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkEventAddress;
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkEventResponse;
import me.fenveto.core_selsatra.kotlin._utils.HelperUtils;

public class MessageLinkEventResponseToMessageLinkEvent implements Mapper<MessageLinkEventResponse, MessageLinkEvent> {

    private final String mChatId;

    public MessageLinkEventResponseToMessageLinkEvent(String chatId){
        mChatId = chatId;
    }
    @Override
    public MessageLinkEvent transform(MessageLinkEventResponse messageLinkEventResponse) throws RuntimeException {
        // A missing time zone falls back to the device default zone id and an empty UTC string. A
        // missing address becomes an address built with the no-argument constructor, so it carries
        // no chat id. A present address has every field copied and is tagged with mChatId.
        MessageLinkEvent linkEvent = new MessageLinkEvent(mChatId,
                String.valueOf(messageLinkEventResponse.getEventId()), messageLinkEventResponse.getEventTitle(),
                HelperUtils.INSTANCE.clearHtml(messageLinkEventResponse.getEventDescription()), messageLinkEventResponse.getEventStart(),
                messageLinkEventResponse.getEventEnd(), messageLinkEventResponse.getEventImage(),
                messageLinkEventResponse.getmEventTimeZone() == null ? TimeZone.getDefault().getID() : messageLinkEventResponse.getmEventTimeZone().getTimezoneCode(),
                messageLinkEventResponse.getmEventTimeZone() == null ? "" : messageLinkEventResponse.getmEventTimeZone().getTimezoneUtc(),
                messageLinkEventResponse.getAddress() == null ? new MessageLinkEventAddress() :
                    new MessageLinkEventAddress(mChatId, messageLinkEventResponse.getAddress().getAddressId(),
                            messageLinkEventResponse.getAddress().getAddressCountry(), messageLinkEventResponse.getAddress().getAddressState(),
                            messageLinkEventResponse.getAddress().getAddressCity(), messageLinkEventResponse.getAddress().getAddressLine1(),
                            messageLinkEventResponse.getAddress().getAddressLine2(), messageLinkEventResponse.getAddress().getAddressZip()));
        // One call yields one record.
        return linkEvent;
    }
}
