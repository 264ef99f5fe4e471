/*
 * Declares getter and setter pairs for four String fields: key, id, name and avatar.
 */
package io.realm;

public interface me_fenveto_core_selsatra_data_local_models_chat_MessageAuthorDirectRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
}
