package com.selsatra.gen_models;

/**
 * This annotation only silences compiler warnings about unchecked, plain and redundant casts
 * inside this class. Adding or removing it changes no runtime behaviour.
 */
@SuppressWarnings({"unchecked", "cast", "RedundantCast"})
public final class RoomConf_Impl extends RoomConf {
  // Every DAO slot below is volatile. A reference stored by one thread is seen by any thread that
  // later reads it, along with all the state the writer set on that object before storing it, with
  // no lock needed. Without volatile, another thread could keep seeing null or see a half-built
  // object. Each slot starts as null until something assigns it, so a reader must allow for null.
  private volatile DaoModelMember _daoModelMember;

  private volatile DaoModelLiveEventList _daoModelLiveEventList;

  private volatile DaoModelNoteUser _daoModelNoteUser;

  private volatile DaoModelPostCategory _daoModelPostCategory;

  private volatile DaoModelPostUser _daoModelPostUser;

  private volatile DaoModelCustomFilter _daoModelCustomFilter;

  private volatile DaoModelAgendaPollUser _daoModelAgendaPollUser;

  private volatile DaoModelChatGroupLastMessageUser _daoModelChatGroupLastMessageUser;

  private volatile DaoModelBookmark _daoModelBookmark;

  private volatile DaoModelAgendaSpeaker _daoModelAgendaSpeaker;

  private volatile DaoModelEventSpeaker _daoModelEventSpeaker;

  private volatile DaoModelTrack _daoModelTrack;

  private volatile DaoModelUserHL _daoModelUserHL;

  private volatile DaoModelCatPostLastCategory _daoModelCatPostLastCategory;

  private volatile DaoModelCommunity _daoModelCommunity;

  private volatile DaoModelAgendaPollAnswer _daoModelAgendaPollAnswer;

  private volatile DaoModelChatGroupLastMessage _daoModelChatGroupLastMessage;

  private volatile DaoModelResource _daoModelResource;

  private volatile DaoModelDiscussionReply _daoModelDiscussionReply;

  private volatile DaoModelCatPostLastUser _daoModelCatPostLastUser;

  private volatile DaoModelReplies _daoModelReplies;

  private volatile DaoModelDirectory _daoModelDirectory;

  private volatile DaoModelEventPartner _daoModelEventPartner;

  private volatile DaoModelNewsFeedUser _daoModelNewsFeedUser;

  private volatile DaoModelAgendaRating _daoModelAgendaRating;

  private volatile DaoModelDiscussion _daoModelDiscussion;

  private volatile DaoModelScheduleAgenda _daoModelScheduleAgenda;

  private volatile DaoModelAgendaAnswerQuestion _daoModelAgendaAnswerQuestion;

  private volatile DaoModelConfigEvent _daoModelConfigEvent;

  private volatile DaoModelChatGroupUser _daoModelChatGroupUser;

  private volatile DaoModelChatGroup _daoModelChatGroup;

  private volatile DaoModelSpeaker _daoModelSpeaker;

  private volatile DaoModelEventFileUpload _daoModelEventFileUpload;

  private volatile DaoModelCatPost _daoModelCatPost;

  private volatile DaoModelPopUp _daoModelPopUp;

  private volatile DaoModelEventLink _daoModelEventLink;

  private volatile DaoModelEventUserAddress _daoModelEventUserAddress;

  private volatile DaoModelResourceUpload _daoModelResourceUpload;

  private volatile DaoModelHlTokenList _daoModelHlTokenList;

  private volatile DaoModelNote _daoModelNote;

  private volatile DaoModelEventPartnerSale _daoModelEventPartnerSale;

  private volatile DaoModelEventFile _daoModelEventFile;

  private volatile DaoModelConfigAppCoreMenuItem _daoModelConfigAppCoreMenuItem;

  private volatile DaoModelMemberAddress _daoModelMemberAddress;

  private volatile DaoModelAgendaPoll _daoModelAgendaPoll;

  private volatile DaoModelConfigLogin _daoModelConfigLogin;

  private volatile DaoModelAgenda _daoModelAgenda;

  private volatile DaoModelAgendaUpload _daoModelAgendaUpload;

  private volatile DaoModelPost _daoModelPost;

  private volatile DaoModelNewsFeedUpload _daoModelNewsFeedUpload;

  private volatile DaoModelHlToken _daoModelHlToken;

  private volatile DaoModelConfigBackCore _daoModelConfigBackCore;

  private volatile DaoModelLiveEvent _daoModelLiveEvent;

  private volatile DaoModelCatPostLast _daoModelCatPostLast;

  private volatile DaoModelCategoryResource _daoModelCategoryResource;

  private volatile DaoModelPostUpload _daoModelPostUpload;

  private volatile DaoModelNewsFeedForumCategory _daoModelNewsFeedForumCategory;

  private volatile DaoModelConfigMessage _daoModelConfigMessage;

  private volatile DaoModelCalendarAgenda _daoModelCalendarAgenda;

  private volatile DaoModelPushSetting _daoModelPushSetting;

  private volatile DaoModelMemberCard _daoModelMemberCard;

  private volatile DaoModelConfigAppCoreMenuParams _daoModelConfigAppCoreMenuParams;

  private volatile DaoModelHLSso _daoModelHLSso;

  private volatile DaoModelMemberChapter _daoModelMemberChapter;

  private volatile DaoModelConfigAppCore _daoModelConfigAppCore;

  private volatile DaoModelMemberQr _daoModelMemberQr;

  private volatile DaoModelNewsFeedNewsTag _daoModelNewsFeedNewsTag;

  private volatile DaoModelSchedule _daoModelSchedule;

  private volatile DaoModelConfigCore _daoModelConfigCore;

  private volatile DaoModelDiscussionView _daoModelDiscussionView;

  private volatile DaoModelEventAction _daoModelEventAction;

  private volatile DaoModelMemberCustom _daoModelMemberCustom;

  private volatile DaoModelNewsFeed _daoModelNewsFeed;

  // These two fields have separate DAO types despite their similar names, so each one needs its
  // own slot and must not be merged with the other.
  private volatile DaoModelMemberUpdateLine1 _daoModelMemberUpdateLine1;

  private volatile DaoModelMemberUpdateLine2 _daoModelMemberUpdateLine2;

  private volatile DaoModelSettingsLocal _daoModelSettingsLocal;

  private volatile DaoModelRepliesUser _daoModelRepliesUser;

  private volatile DaoModelConfigColor _daoModelConfigColor;

  private volatile DaoModelConfigUser _daoModelConfigUser;

  private volatile DaoModelEventUser _daoModelEventUser;

  private volatile DaoModelMemberDms _daoModelMemberDms;

  private volatile DaoModelMemberLocation _daoModelMemberLocation;

  private volatile DaoModelMemberPublic _daoModelMemberPublic;

  private volatile DaoModelNewsFeedNewsChapter _daoModelNewsFeedNewsChapter;

  private volatile DaoModelPodcast _daoModelPodcast;

  private volatile DaoModelPodcastMetadata _daoModelPodcastMetadata;

  private volatile DaoModelPodcastUpload _daoModelPodcastUpload;

  private volatile DaoModelPushSettingItem _daoModelPushSettingItem;

  private volatile DaoModelRepliesChildren _daoModelRepliesChildren;

  private volatile DaoModelWhatNewDialog _daoModelWhatNewDialog;

  private volatile DaoModelWhatNewDialogItem _daoModelWhatNewDialogItem;

  private volatile DaoModelWhatNewSetting _daoModelWhatNewSetting;

  private volatile DaoModelWhatNewSettingItem _daoModelWhatNewSettingItem;
}
