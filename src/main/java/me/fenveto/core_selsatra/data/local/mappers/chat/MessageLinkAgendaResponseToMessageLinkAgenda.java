/*
 * Turns a remote agenda-link response into a single local agenda-link record for the chat given at
 * construction. transform copies the agenda id (as a string), times, text and track name and
 * color. It strips HTML from the session description through HelperUtils.clearHtml.
 */
package me.fenveto.core_selsatra.data.local.mappers.chat;

import java.util.TimeZone;

import me.fenveto.core_selsatra.data.local.mappers.Mapper;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkAgenda;
import me.fenveto.core_selsatra.data.remote.models.chat.MessageLinkAgendaResponse;
import me.fenveto.core_selsatra.kotlin._utils.HelperUtils;

public class MessageLinkAgendaResponseToMessageLinkAgenda implements Mapper<MessageLinkAgendaResponse, MessageLinkAgenda> {

    private final String mChatId;

    public MessageLinkAgendaResponseToMessageLinkAgenda(String chatId){
        mChatId = chatId;
    }

    @Override
    public MessageLinkAgenda transform(MessageLinkAgendaResponse messageLinkAgendaResponse) throws RuntimeException {
        // With no agenda time zone in the response, the zone code falls back to the device default
        // zone id and the UTC text to ""; otherwise both come from the response. getTrack() is
        // read without a null check, so the response must carry a track.
        MessageLinkAgenda linkAgenda = new MessageLinkAgenda(mChatId,
                String.valueOf(messageLinkAgendaResponse.getEventsAgendaId()),
                messageLinkAgendaResponse.getEventsAgendaFrom(),
                messageLinkAgendaResponse.getEventsAgendaTo(),
                messageLinkAgendaResponse.getEventsAgendaText(),
                HelperUtils.INSTANCE.clearHtml(messageLinkAgendaResponse.getSessionDescription()),
                messageLinkAgendaResponse.getTrack().getTrackName(),
                messageLinkAgendaResponse.getTrack().getTrackColor(),
                messageLinkAgendaResponse.getAgendaTimeZone() == null ? TimeZone.getDefault().getID() : messageLinkAgendaResponse.getAgendaTimeZone().getTimezoneCode(),
                messageLinkAgendaResponse.getAgendaTimeZone() == null ? "" : messageLinkAgendaResponse.getAgendaTimeZone().getTimezoneUtc());
        return linkAgenda;
    }
}
