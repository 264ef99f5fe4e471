/*
 * Declares getter and setter pairs for a news link record. It has String fields for key, news id,
 * title, text and thread menu id, plus one int newsDate.
 */
package io.realm;

public interface me_fenveto_core_selsatra_data_local_models_chat_MessageLinkNewsRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$newsId();
    public void realmSet$newsId(String value);
    /**
     * newsDate is held as an int, unlike the other fields, which are all Strings.
     */
    public int realmGet$newsDate();
    public void realmSet$newsDate(int value);
    public String realmGet$newsTitle();
    public void realmSet$newsTitle(String value);
    public String realmGet$newsText();
    public void realmSet$newsText(String value);
    public String realmGet$threadMenuId();
    public void realmSet$threadMenuId(String value);
}
