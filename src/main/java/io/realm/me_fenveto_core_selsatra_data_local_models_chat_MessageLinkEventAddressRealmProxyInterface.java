/*
 * Declares getter and setter pairs for eight String fields of an event address: a key, an address
 * id, two address lines, city, state, zip and country. Each field is read and written as a String.
 */
package io.realm;

public interface me_fenveto_core_selsatra_data_local_models_chat_MessageLinkEventAddressRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$addressId();
    public void realmSet$addressId(String value);
    public String realmGet$addressLine1();
    public void realmSet$addressLine1(String value);
    public String realmGet$addressLine2();
    public void realmSet$addressLine2(String value);
    public String realmGet$addressCity();
    public void realmSet$addressCity(String value);
    public String realmGet$addressState();
    public void realmSet$addressState(String value);
    public String realmGet$addressZip();
    public void realmSet$addressZip(String value);
    public String realmGet$addressCountry();
    public void realmSet$addressCountry(String value);
}
