/*
 * Declares the Room database behind the app's local tables: the @Database annotation registers 93
 * entity classes at schema version 167, and each abstract getter hands out the DAO for one of
 * them, with Room supplying the implementations. Code gets a database object from a Room builder,
 * then calls a getter and runs queries on the returned DAO; the class itself declares no fields.
 * With exportSchema false, Room writes no schema JSON, so there is no recorded schema history for
 * migration tests or auto-migrations. Any change to an entity's fields, or to the entity list,
 * needs a higher version together with a migration or other handling set on the builder.
 */
package com.selsatra.gen_models;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroup;
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroupLastMessage;
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroupLastMessageUser;
import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroupUser;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelHlToken;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberAddress;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberCard;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberChapter;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberCustom;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberDms;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberLocation;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberQr;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine1;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberUpdateLine2;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelPopUp;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelRepliesChildren;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelRepliesUser;
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelSettingsLocal;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuItem;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuParams;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigBackCore;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigCore;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigEvent;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigMessage;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser;
import me.fenveto.core_selsatra.kotlin.config.data_config.ModelCustomFilter;
import me.fenveto.core_selsatra.kotlin.directory.data_directory.ModelDirectory;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaAnswerQuestion;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPoll;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPollAnswer;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPollUser;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaRating;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaSpeaker;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaUpload;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventFile;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventFileUpload;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventLink;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartner;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartnerSale;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventSpeaker;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUser;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUserAddress;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelSpeaker;
import me.fenveto.core_selsatra.kotlin.events.data_events.ModelTrack;
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPost;
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLast;
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLastCategory;
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLastUser;
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost;
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostCategory;
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload;
import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUser;
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity;
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussion;
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionReply;
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionView;
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHLSso;
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHlTokenList;
import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelUserHL;
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelEventAction;
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEvent;
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList;
import me.fenveto.core_selsatra.kotlin.members.data_members.ModelBookmark;
import me.fenveto.core_selsatra.kotlin.members.data_members.ModelNote;
import me.fenveto.core_selsatra.kotlin.members.data_members.ModelNoteUser;
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed;
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedForumCategory;
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedNewsChapter;
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedNewsTag;
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUpload;
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUser;
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcast;
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcastMetadata;
import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcastUpload;
import me.fenveto.core_selsatra.kotlin.other.data_other.ModelWhatNewDialog;
import me.fenveto.core_selsatra.kotlin.other.data_other.ModelWhatNewDialogItem;
import me.fenveto.core_selsatra.kotlin.other.data_other.ModelWhatNewSetting;
import me.fenveto.core_selsatra.kotlin.other.data_other.ModelWhatNewSettingItem;
import me.fenveto.core_selsatra.kotlin.resources.data_resources.ModelCategoryResource;
import me.fenveto.core_selsatra.kotlin.resources.data_resources.ModelResource;
import me.fenveto.core_selsatra.kotlin.resources.data_resources.ModelResourceUpload;
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelCalendarAgenda;
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelSchedule;
import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelScheduleAgenda;
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ModelPushSetting;
import me.fenveto.core_selsatra.kotlin.settings.data_settings.ModelPushSettingItem;

/**
 * The app's cache: one table per model, no type converters (child lists and objects are rows of
 * their own tables, linked by foreignUid).
 */
@Database(entities = {
        ModelNote.class,
        ModelNoteUser.class,
        ModelDiscussionView.class,
        ModelEventLink.class,
        ModelAgenda.class,
        ModelAgendaPoll.class,
        ModelAgendaPollUser.class,
        ModelAgendaPollAnswer.class,
        ModelAgendaRating.class,
        ModelAgendaSpeaker.class,
        ModelAgendaUpload.class,
        ModelAgendaAnswerQuestion.class,
        ModelTrack.class,
        ModelConfigUser.class,
        ModelCustomFilter.class,
        ModelPost.class,
        ModelPostUser.class,
        ModelPostCategory.class,
        ModelPostUpload.class,
        ModelConfigColor.class,
        ModelDirectory.class,
        ModelMemberPublic.class,
        ModelReplies.class,
        ModelRepliesChildren.class,
        ModelRepliesUser.class,
        ModelUserHL.class,
        ModelEventUser.class,
        ModelEventUserAddress.class,
        ModelMember.class,
        ModelMemberCard.class,
        ModelMemberAddress.class,
        ModelMemberChapter.class,
        ModelMemberCustom.class,
        ModelMemberQr.class,
        ModelMemberUpdateLine1.class,
        ModelMemberUpdateLine2.class,
        ModelMemberDms.class,
        ModelConfigBackCore.class,
        ModelCatPost.class,
        ModelCatPostLast.class,
        ModelCatPostLastCategory.class,
        ModelCatPostLastUser.class,
        ModelCategoryResource.class,
        ModelWhatNewDialog.class,
        ModelWhatNewDialogItem.class,
        ModelResource.class,
        ModelResourceUpload.class,
        ModelSchedule.class,
        ModelScheduleAgenda.class,
        ModelLiveEventList.class,
        ModelEventAction.class,
        ModelLiveEvent.class,
        ModelEventPartner.class,
        ModelEventPartnerSale.class,
        ModelPushSetting.class,
        ModelPushSettingItem.class,
        ModelMemberLocation.class,
        ModelSettingsLocal.class,
        ModelNewsFeed.class,
        ModelNewsFeedForumCategory.class,
        ModelNewsFeedNewsChapter.class,
        ModelNewsFeedNewsTag.class,
        ModelNewsFeedUser.class,
        ModelNewsFeedUpload.class,
        ModelEventSpeaker.class,
        ModelDiscussionReply.class,
        ModelWhatNewSetting.class,
        ModelWhatNewSettingItem.class,
        ModelBookmark.class,
        ModelConfigLogin.class,
        ModelSpeaker.class,
        ModelPopUp.class,
        ModelChatGroup.class,
        ModelChatGroupUser.class,
        ModelChatGroupLastMessage.class,
        ModelChatGroupLastMessageUser.class,
        ModelCalendarAgenda.class,
        ModelPodcast.class,
        ModelPodcastUpload.class,
        ModelPodcastMetadata.class,
        ModelHLSso.class,
        ModelCommunity.class,
        ModelDiscussion.class,
        ModelConfigCore.class,
        ModelHlTokenList.class,
        ModelHlToken.class,
        ModelEventFile.class,
        ModelEventFileUpload.class,
        ModelConfigEvent.class,
        ModelConfigAppCore.class,
        ModelConfigAppCoreMenuItem.class,
        ModelConfigAppCoreMenuParams.class,
        ModelConfigMessage.class
}, version = 167, exportSchema = false)
public abstract class RoomConf extends RoomDatabase {
    // Room implements every abstract getter below; there are 93, one per entity and in the same
    // order as the entity list, so a new entity needs an entry in both places, and each return
    // type must be an interface or abstract class annotated @Dao or the build fails.
    public abstract DaoModelNote getDaoModelNote();
    // Room checks each DAO's SQL against the entity tables at build time, so a query naming a
    // column that a model no longer has fails compilation rather than failing at run time.
    public abstract DaoModelNoteUser getDaoModelNoteUser();
    public abstract DaoModelDiscussionView getDaoModelDiscussionView();
    public abstract DaoModelEventLink getDaoModelEventLink();
    // ModelAgenda rows hold the extended flag that isExtended() turns into a Boolean;
    // ModelScheduleAgenda has a field of the same name that is read by a property instead.
    public abstract DaoModelAgenda getDaoModelAgenda();
    // ModelAgendaPoll carries two flag fields, vote and display, both read through is...()
    // functions with the "true"/"1" rule.
    public abstract DaoModelAgendaPoll getDaoModelAgendaPoll();
    public abstract DaoModelAgendaPollUser getDaoModelAgendaPollUser();
    public abstract DaoModelAgendaPollAnswer getDaoModelAgendaPollAnswer();
    public abstract DaoModelAgendaRating getDaoModelAgendaRating();
    public abstract DaoModelAgendaSpeaker getDaoModelAgendaSpeaker();
    public abstract DaoModelAgendaUpload getDaoModelAgendaUpload();
    public abstract DaoModelAgendaAnswerQuestion getDaoModelAgendaAnswerQuestion();
    // ModelTrack is one of six entities with Ex_ foreignUid helpers: insert(uid) stamps each row
    // with a new random uid plus the given foreignUid, and delete() clears every row under the
    // first item's foreignUid, so deleting one track out of three that share a foreignUid removes
    // all three.
    public abstract DaoModelTrack getDaoModelTrack();
    // ModelConfigUser's enableNotes flag can be read either as the isEnableNotes property or as
    // the isEnableNotes() function; both apply the same test, and disableDmc and disableNearMe
    // follow it too.
    public abstract DaoModelConfigUser getDaoModelConfigUser();
    public abstract DaoModelCustomFilter getDaoModelCustomFilter();
    // ModelPost exposes follow and allowComments as Boolean properties, computed from strings on
    // each read.
    public abstract DaoModelPost getDaoModelPost();
    // The Ex_ delete() for ModelPostUser works by foreignUid only, and on an empty list it calls
    // no DAO method at all; ModelPostCategory and ModelPostUpload behave the same way.
    public abstract DaoModelPostUser getDaoModelPostUser();
    // ModelPostCategory rows inserted through the Ex_ helpers end up with uid and foreignUid set
    // on the caller's own objects as well, since insert assigns both before each DAO call.
    public abstract DaoModelPostCategory getDaoModelPostCategory();
    // For ModelPostUpload, clearTable() on the companion passes straight to the DAO's clearTable
    // with no foreignUid argument.
    public abstract DaoModelPostUpload getDaoModelPostUpload();
    public abstract DaoModelConfigColor getDaoModelConfigColor();
    // ModelDirectory's customFlag is read both by a property and by a function of the same name.
    public abstract DaoModelDirectory getDaoModelDirectory();
    public abstract DaoModelMemberPublic getDaoModelMemberPublic();
    public abstract DaoModelReplies getDaoModelReplies();
    public abstract DaoModelRepliesChildren getDaoModelRepliesChildren();
    // ModelRepliesUser sits in the common package rather than forum, yet its Ex_ helpers follow
    // the same foreignUid pattern as the post child tables.
    public abstract DaoModelRepliesUser getDaoModelRepliesUser();
    public abstract DaoModelUserHL getDaoModelUserHL();
    public abstract DaoModelEventUser getDaoModelEventUser();
    public abstract DaoModelEventUserAddress getDaoModelEventUserAddress();
    // ModelMember feeds ExJ.getFullName, which drops blank parts and joins the rest with one
    // space: fname "X" and lname "" give "X", and two blank names give null; isMember() and
    // isHideLocation() read its string flags.
    public abstract DaoModelMember getDaoModelMember();
    public abstract DaoModelMemberCard getDaoModelMemberCard();
    public abstract DaoModelMemberAddress getDaoModelMemberAddress();
    // ModelMemberChapter's hiddenSubgroup flag is read the same way by a property and by a
    // function.
    public abstract DaoModelMemberChapter getDaoModelMemberChapter();
    public abstract DaoModelMemberCustom getDaoModelMemberCustom();
    public abstract DaoModelMemberQr getDaoModelMemberQr();
    public abstract DaoModelMemberUpdateLine1 getDaoModelMemberUpdateLine1();
    public abstract DaoModelMemberUpdateLine2 getDaoModelMemberUpdateLine2();
    public abstract DaoModelMemberDms getDaoModelMemberDms();
    public abstract DaoModelConfigBackCore getDaoModelConfigBackCore();
    // ModelCatPost has three string flags, follow, pinToTop and emptyPostLast, each read by an
    // is...() function.
    public abstract DaoModelCatPost getDaoModelCatPost();
    public abstract DaoModelCatPostLast getDaoModelCatPostLast();
    public abstract DaoModelCatPostLastCategory getDaoModelCatPostLastCategory();
    public abstract DaoModelCatPostLastUser getDaoModelCatPostLastUser();
    // ModelCategoryResource exposes pinToTop as a property, while ModelCatPost reads its own
    // pinToTop through a function.
    public abstract DaoModelCategoryResource getDaoModelCategoryResource();
    public abstract DaoModelWhatNewDialog getDaoModelWhatNewDialog();
    public abstract DaoModelWhatNewDialogItem getDaoModelWhatNewDialogItem();
    // ModelResource reads resourceSharing through the isResourceSharing property.
    public abstract DaoModelResource getDaoModelResource();
    public abstract DaoModelResourceUpload getDaoModelResourceUpload();
    public abstract DaoModelSchedule getDaoModelSchedule();
    // ModelScheduleAgenda has both the Ex_ foreignUid helpers and the isExtended property, so a
    // row returned by findByForeignUid can be checked with isExtended directly.
    public abstract DaoModelScheduleAgenda getDaoModelScheduleAgenda();
    public abstract DaoModelLiveEventList getDaoModelLiveEventList();
    public abstract DaoModelEventAction getDaoModelEventAction();
    public abstract DaoModelLiveEvent getDaoModelLiveEvent();
    public abstract DaoModelEventPartner getDaoModelEventPartner();
    public abstract DaoModelEventPartnerSale getDaoModelEventPartnerSale();
    public abstract DaoModelPushSetting getDaoModelPushSetting();
    public abstract DaoModelPushSettingItem getDaoModelPushSettingItem();
    public abstract DaoModelMemberLocation getDaoModelMemberLocation();
    // ModelSettingsLocal's showChat and rotateQr flags are strings like every other flag here, so
    // a stored value reads back as true only if it is "true" or "1".
    public abstract DaoModelSettingsLocal getDaoModelSettingsLocal();
    // ModelNewsFeed reads like as a property and allowComments as a function.
    public abstract DaoModelNewsFeed getDaoModelNewsFeed();
    public abstract DaoModelNewsFeedForumCategory getDaoModelNewsFeedForumCategory();
    public abstract DaoModelNewsFeedNewsChapter getDaoModelNewsFeedNewsChapter();
    public abstract DaoModelNewsFeedNewsTag getDaoModelNewsFeedNewsTag();
    // ModelNewsFeedUser's userHidden flag has both a property and a function reading it.
    public abstract DaoModelNewsFeedUser getDaoModelNewsFeedUser();
    public abstract DaoModelNewsFeedUpload getDaoModelNewsFeedUpload();
    public abstract DaoModelEventSpeaker getDaoModelEventSpeaker();
    public abstract DaoModelDiscussionReply getDaoModelDiscussionReply();
    public abstract DaoModelWhatNewSetting getDaoModelWhatNewSetting();
    public abstract DaoModelWhatNewSettingItem getDaoModelWhatNewSettingItem();
    public abstract DaoModelBookmark getDaoModelBookmark();
    // ModelConfigLogin has five flag readers: poweredBy in both forms, the waEnable property, and
    // functions for forgotPasswordEnabled and forgotUsernameEnabled.
    public abstract DaoModelConfigLogin getDaoModelConfigLogin();
    public abstract DaoModelSpeaker getDaoModelSpeaker();
    public abstract DaoModelPopUp getDaoModelPopUp();
    public abstract DaoModelChatGroup getDaoModelChatGroup();
    public abstract DaoModelChatGroupUser getDaoModelChatGroupUser();
    public abstract DaoModelChatGroupLastMessage getDaoModelChatGroupLastMessage();
    public abstract DaoModelChatGroupLastMessageUser getDaoModelChatGroupLastMessageUser();
    public abstract DaoModelCalendarAgenda getDaoModelCalendarAgenda();
    public abstract DaoModelPodcast getDaoModelPodcast();
    public abstract DaoModelPodcastUpload getDaoModelPodcastUpload();
    public abstract DaoModelPodcastMetadata getDaoModelPodcastMetadata();
    public abstract DaoModelHLSso getDaoModelHLSso();
    // ModelCommunity reads canUserJoin, member and subscribedToDiscussion through is...()
    // functions.
    public abstract DaoModelCommunity getDaoModelCommunity();
    public abstract DaoModelDiscussion getDaoModelDiscussion();
    public abstract DaoModelConfigCore getDaoModelConfigCore();
    public abstract DaoModelHlTokenList getDaoModelHlTokenList();
    public abstract DaoModelHlToken getDaoModelHlToken();
    public abstract DaoModelEventFile getDaoModelEventFile();
    public abstract DaoModelEventFileUpload getDaoModelEventFileUpload();
    // ModelConfigEvent has one flag reader, isShowAttendees().
    public abstract DaoModelConfigEvent getDaoModelConfigEvent();
    // ModelConfigAppCore reads enableChapters, enableWhatsNew and changePassword as Booleans
    // through functions.
    public abstract DaoModelConfigAppCore getDaoModelConfigAppCore();
    public abstract DaoModelConfigAppCoreMenuItem getDaoModelConfigAppCoreMenuItem();
    // ModelConfigAppCoreMenuParams has the most flag readers of any entity here, seven, all of
    // them functions.
    public abstract DaoModelConfigAppCoreMenuParams getDaoModelConfigAppCoreMenuParams();
    // ModelConfigMessage's groupChatsEnabled is read by isGroupChatsEnabled(). A table added after
    // this one needs a version above 167, because Room compares a schema hash stored in the
    // database with the compiled one on open and throws on a mismatch at an unchanged version.
    public abstract DaoModelConfigMessage getDaoModelConfigMessage();
}
