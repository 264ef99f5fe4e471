/*
 * Declares getter and setter pairs for an event link record. It has String fields for key, id,
 * title, description, two time zones and an image, and int start and end values. It also has a
 * linked MessageLinkEventAddress.
 */
package io.realm;

import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkEventAddress;

public interface me_fenveto_core_selsatra_data_local_models_chat_MessageLinkEventRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$eventId();
    public void realmSet$eventId(String value);
    public String realmGet$eventTitle();
    public void realmSet$eventTitle(String value);
    /**
     * eventStart and eventEnd are the only int fields; all other plain values here are Strings.
     */
    public int realmGet$eventStart();
    public void realmSet$eventStart(int value);
    public int realmGet$eventEnd();
    public void realmSet$eventEnd(int value);
    public String realmGet$eventDescription();
    public void realmSet$eventDescription(String value);
    public String realmGet$eventTimeZoneUtc();
    public void realmSet$eventTimeZoneUtc(String value);
    public String realmGet$eventTimeZoneCode();
    public void realmSet$eventTimeZoneCode(String value);
    public String realmGet$eventImage();
    public void realmSet$eventImage(String value);
    /**
     * The address is a linked object of its own rather than a set of String fields on the event.
     */
    public MessageLinkEventAddress realmGet$address();
    public void realmSet$address(MessageLinkEventAddress value);
}
