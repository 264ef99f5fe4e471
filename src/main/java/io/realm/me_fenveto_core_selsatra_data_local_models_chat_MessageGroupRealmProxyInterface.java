/*
 * Declares realmGet$ and realmSet$ accessor pairs for a group message record. Plain values include
 * a key, a Date createdAt, two booleans, an error text, an id and the text. References include a
 * MessageAuthorGroup, a list of MessageAttachmentGroup and five link objects. The link types are
 * the same ones the direct message interface uses.
 */
package io.realm;

import java.util.Date;

import me.fenveto.core_selsatra.data.local.models.chat.MessageAttachmentGroup;
import me.fenveto.core_selsatra.data.local.models.chat.MessageAuthorGroup;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkAgenda;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkEvent;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkForum;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkNews;
import me.fenveto.core_selsatra.data.local.models.chat.MessageLinkPoll;

public interface me_fenveto_core_selsatra_data_local_models_chat_MessageGroupRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    /**
     * read and empty are primitive booleans, so unlike the reference-typed fields they always hold
     * true or false and never null.
     */
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    public boolean realmGet$empty();
    public void realmSet$empty(boolean value);
    public String realmGet$textError();
    public void realmSet$textError(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * The author is a linked MessageAuthorGroup object rather than a String id.
     */
    public MessageAuthorGroup realmGet$dialogGroupUser();
    public void realmSet$dialogGroupUser(MessageAuthorGroup value);
    public String realmGet$text();
    public void realmSet$text(String value);
    /**
     * Attachments are held as a RealmList, giving a message an ordered list of
     * MessageAttachmentGroup objects.
     */
    public RealmList<MessageAttachmentGroup> realmGet$mMessageAttachmentGroup();
    public void realmSet$mMessageAttachmentGroup(RealmList<MessageAttachmentGroup> value);
    /**
     * Each of the five link kinds has its own field; nothing in this interface limits how many of
     * them are set at once.
     */
    public MessageLinkEvent realmGet$mMessageLinkEvent();
    public void realmSet$mMessageLinkEvent(MessageLinkEvent value);
    public MessageLinkNews realmGet$mMessageLinkNews();
    public void realmSet$mMessageLinkNews(MessageLinkNews value);
    public MessageLinkForum realmGet$mMessageLinkForum();
    public void realmSet$mMessageLinkForum(MessageLinkForum value);
    public MessageLinkPoll realmGet$mMessageLinkPoll();
    public void realmSet$mMessageLinkPoll(MessageLinkPoll value);
    public MessageLinkAgenda realmGet$mMessageLinkAgenda();
    public void realmSet$mMessageLinkAgenda(MessageLinkAgenda value);
}
