/*
 * Declares getter and setter pairs for a forum link record. Its six String fields are key, forum
 * id, title, content and two image values, and it has one int field named create.
 */
package io.realm;

public interface me_fenveto_core_selsatra_data_local_models_chat_MessageLinkForumRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$forumId();
    public void realmSet$forumId(String value);
    public String realmGet$forumTitle();
    public void realmSet$forumTitle(String value);
    public String realmGet$forumContent();
    public void realmSet$forumContent(String value);
    /**
     * create is the only int field in this interface.
     */
    public int realmGet$create();
    public void realmSet$create(int value);
    public String realmGet$forumImageTitle();
    public void realmSet$forumImageTitle(String value);
    public String realmGet$forumImageContent();
    public void realmSet$forumImageContent(String value);
}
