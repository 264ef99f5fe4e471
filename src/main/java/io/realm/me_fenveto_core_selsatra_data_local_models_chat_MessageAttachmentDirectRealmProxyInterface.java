/*
 * Declares matching realmGet$ and realmSet$ accessors for seven String fields, from key through
 * thumb. Each getter is paired with a setter that takes the same type, so every field is read and
 * written as a String.
 */
package io.realm;

public interface me_fenveto_core_selsatra_data_local_models_chat_MessageAttachmentDirectRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$uploadId();
    public void realmSet$uploadId(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$filename();
    public void realmSet$filename(String value);
    public String realmGet$fileRealName();
    public void realmSet$fileRealName(String value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public String realmGet$thumb();
    public void realmSet$thumb(String value);
}
