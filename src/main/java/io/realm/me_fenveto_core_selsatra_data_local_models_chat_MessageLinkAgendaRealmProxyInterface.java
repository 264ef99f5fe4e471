/*
 * Declares getter and setter pairs for an agenda link record. It has a key, an agenda id, a
 * session description, start and end values, text, two time-zone strings and a track name and
 * colour. Each setter takes the same type its getter returns.
 */
package io.realm;

public interface me_fenveto_core_selsatra_data_local_models_chat_MessageLinkAgendaRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$agendaId();
    public void realmSet$agendaId(String value);
    public String realmGet$sessionDescription();
    public void realmSet$sessionDescription(String value);
    /**
     * agendaStart and agendaEnd are the only int fields; every other accessor here reads and
     * writes a String.
     */
    public int realmGet$agendaStart();
    public void realmSet$agendaStart(int value);
    public int realmGet$agendaEnd();
    public void realmSet$agendaEnd(int value);
    public String realmGet$agendaText();
    public void realmSet$agendaText(String value);
    public String realmGet$agendaTimeZoneUtc();
    public void realmSet$agendaTimeZoneUtc(String value);
    public String realmGet$agendaTimeZoneCode();
    public void realmSet$agendaTimeZoneCode(String value);
    public String realmGet$agendaTrackName();
    public void realmSet$agendaTrackName(String value);
    public String realmGet$agendaTrackColor();
    public void realmSet$agendaTrackColor(String value);
}
