/*
 * Declares getter and setter pairs for four String fields of a poll link: key, poll id, poll text
 * and thread menu id.
 */
package io.realm;

public interface me_fenveto_core_selsatra_data_local_models_chat_MessageLinkPollRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$pollId();
    public void realmSet$pollId(String value);
    public String realmGet$pollText();
    public void realmSet$pollText(String value);
    public String realmGet$threadMenuId();
    public void realmSet$threadMenuId(String value);
}
