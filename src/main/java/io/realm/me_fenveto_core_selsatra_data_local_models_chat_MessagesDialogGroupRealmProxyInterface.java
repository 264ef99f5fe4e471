/*
 * Declares getter and setter pairs for a group dialog: a String chatId and an ordered RealmList of
 * MessageGroup objects.
 */
package io.realm;

import me.fenveto.core_selsatra.data.local.models.chat.MessageGroup;

public interface me_fenveto_core_selsatra_data_local_models_chat_MessagesDialogGroupRealmProxyInterface {
    public String realmGet$chatId();
    public void realmSet$chatId(String value);
    public RealmList<MessageGroup> realmGet$messagesGroup();
    public void realmSet$messagesGroup(RealmList<MessageGroup> value);
}
