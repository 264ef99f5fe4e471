/*
 * Supplies the Room runtime with what the RoomConf database needs: the names of the tables whose
 * changes can be observed, a routine that empties them all, and a map from each DAO interface to
 * the converter classes its generated implementation asks for. Room calls
 * createInvalidationTracker and getRequiredTypeConverters on its own while the database is being
 * set up. clearAllTables is for app code running off the main thread. The table list is written
 * out in the same order in the tracker call, the DELETE statements and the converter map, so
 * reading the three side by side shows a missing entry quickly.
 */
package com.selsatra.gen_models;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation that RoomConf is built on. The same list of tables appears in three
 * places here: the tracker's table names, the DELETE statements and the converter map keyed by
 * DAO. A table added to or dropped from one list has to be added to or dropped from the other two.
 *
 * This annotation only silences compiler warnings about unchecked, plain and redundant casts
 * inside this class. Adding or removing it changes no runtime behaviour.
 */
@SuppressWarnings({"unchecked", "cast", "RedundantCast"})
public final class RoomConf_Impl extends RoomConf {
  // One field is declared per DAO interface, and the same pattern repeats down to the last field.
  // Declaring them volatile means a reference written to one of these fields by one thread is
  // visible to every thread that reads the field afterwards, without a lock around the read.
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

  // The RoomDatabase constructor calls this once to build the tracker that turns committed writes
  // into change notifications for observed queries. The tracker knows only the table names passed
  // here, so a table left out of the list cannot be observed through it even though writes to it
  // still succeed.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The map is empty, so the tracker maps no shadow table back to a visible table. Full-text
    // tables would need entries here. A capacity of 0 only keeps the empty map small.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // This map is also empty, so no database view is declared to the tracker and no view name
    // expands to the tables underneath it.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names are passed as varargs in the same order as the DELETE statements and the
    // converter map below. The tracker identifies tables by these strings, so each must spell its
    // table exactly as the SQL in clearAllTables does.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ModelNote","ModelNoteUser","ModelDiscussionView","ModelEventLink","ModelAgenda","ModelAgendaPoll","ModelAgendaPollUser","ModelAgendaPollAnswer","ModelAgendaRating","ModelAgendaSpeaker","ModelAgendaUpload","ModelAgendaAnswerQuestion","ModelTrack","ModelConfigUser","ModelCustomFilter","ModelPost","ModelPostUser","ModelPostCategory","ModelPostUpload","ModelConfigColor","ModelDirectory","ModelMemberPublic","ModelReplies","ModelRepliesChildren","ModelRepliesUser","ModelUserHL","ModelEventUser","ModelEventUserAddress","ModelMember","ModelMemberCard","ModelMemberAddress","ModelMemberChapter","ModelMemberCustom","ModelMemberQr","ModelMemberUpdateLine1","ModelMemberUpdateLine2","ModelMemberDms","ModelConfigBackCore","ModelCatPost","ModelCatPostLast","ModelCatPostLastCategory","ModelCatPostLastUser","ModelCategoryResource","ModelWhatNewDialog","ModelWhatNewDialogItem","ModelResource","ModelResourceUpload","ModelSchedule","ModelScheduleAgenda","ModelLiveEventList","ModelEventAction","ModelLiveEvent","ModelEventPartner","ModelEventPartnerSale","ModelPushSetting","ModelPushSettingItem","ModelMemberLocation","ModelSettingsLocal","ModelNewsFeed","ModelNewsFeedForumCategory","ModelNewsFeedNewsChapter","ModelNewsFeedNewsTag","ModelNewsFeedUser","ModelNewsFeedUpload","ModelEventSpeaker","ModelDiscussionReply","ModelWhatNewSetting","ModelWhatNewSettingItem","ModelBookmark","ModelConfigLogin","ModelSpeaker","ModelPopUp","ModelChatGroup","ModelChatGroupUser","ModelChatGroupLastMessage","ModelChatGroupLastMessageUser","ModelCalendarAgenda","ModelPodcast","ModelPodcastUpload","ModelPodcastMetadata","ModelHLSso","ModelCommunity","ModelDiscussion","ModelConfigCore","ModelHlTokenList","ModelHlToken","ModelEventFile","ModelEventFileUpload","ModelConfigEvent","ModelConfigAppCore","ModelConfigAppCoreMenuItem","ModelConfigAppCoreMenuParams","ModelConfigMessage");
  }

  // Removes all rows from every listed table in one transaction, then writes the log back and
  // compacts the file. Rows are removed with DELETE rather than by dropping tables, so the schema
  // stays in place and the database can be used again straight away.
  @Override
  public void clearAllTables() {
    // Room's check throws here when the call comes from the main thread, unless the builder
    // allowed main-thread queries. Emptying every table and then running VACUUM can take long
    // enough to stall the UI.
    super.assertNotMainThread();
    // The handle is fetched before the try block so that the finally block can always use it. If
    // this call throws, no transaction has been started and there is nothing to end.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Everything from beginTransaction onward sits inside try, so the cleanup in finally runs even
    // when starting the transaction or any DELETE throws.
    try {
      // Starting the transaction through the database object rather than through the raw handle
      // keeps Room's own bookkeeping in step. This lets the invalidation tracker react to these
      // deletes once the transaction ends.
      super.beginTransaction();
      // Each statement empties one table and has no WHERE clause. All of them run in one
      // transaction. For example, if the fifth DELETE throws, setTransactionSuccessful is skipped,
      // endTransaction rolls back the first four, and every table keeps its rows.
      _db.execSQL("DELETE FROM `ModelNote`");
      _db.execSQL("DELETE FROM `ModelNoteUser`");
      _db.execSQL("DELETE FROM `ModelDiscussionView`");
      _db.execSQL("DELETE FROM `ModelEventLink`");
      _db.execSQL("DELETE FROM `ModelAgenda`");
      _db.execSQL("DELETE FROM `ModelAgendaPoll`");
      _db.execSQL("DELETE FROM `ModelAgendaPollUser`");
      _db.execSQL("DELETE FROM `ModelAgendaPollAnswer`");
      _db.execSQL("DELETE FROM `ModelAgendaRating`");
      _db.execSQL("DELETE FROM `ModelAgendaSpeaker`");
      _db.execSQL("DELETE FROM `ModelAgendaUpload`");
      _db.execSQL("DELETE FROM `ModelAgendaAnswerQuestion`");
      _db.execSQL("DELETE FROM `ModelTrack`");
      _db.execSQL("DELETE FROM `ModelConfigUser`");
      _db.execSQL("DELETE FROM `ModelCustomFilter`");
      _db.execSQL("DELETE FROM `ModelPost`");
      _db.execSQL("DELETE FROM `ModelPostUser`");
      _db.execSQL("DELETE FROM `ModelPostCategory`");
      _db.execSQL("DELETE FROM `ModelPostUpload`");
      _db.execSQL("DELETE FROM `ModelConfigColor`");
      _db.execSQL("DELETE FROM `ModelDirectory`");
      _db.execSQL("DELETE FROM `ModelMemberPublic`");
      _db.execSQL("DELETE FROM `ModelReplies`");
      _db.execSQL("DELETE FROM `ModelRepliesChildren`");
      _db.execSQL("DELETE FROM `ModelRepliesUser`");
      _db.execSQL("DELETE FROM `ModelUserHL`");
      _db.execSQL("DELETE FROM `ModelEventUser`");
      _db.execSQL("DELETE FROM `ModelEventUserAddress`");
      _db.execSQL("DELETE FROM `ModelMember`");
      _db.execSQL("DELETE FROM `ModelMemberCard`");
      _db.execSQL("DELETE FROM `ModelMemberAddress`");
      _db.execSQL("DELETE FROM `ModelMemberChapter`");
      _db.execSQL("DELETE FROM `ModelMemberCustom`");
      _db.execSQL("DELETE FROM `ModelMemberQr`");
      _db.execSQL("DELETE FROM `ModelMemberUpdateLine1`");
      _db.execSQL("DELETE FROM `ModelMemberUpdateLine2`");
      _db.execSQL("DELETE FROM `ModelMemberDms`");
      _db.execSQL("DELETE FROM `ModelConfigBackCore`");
      _db.execSQL("DELETE FROM `ModelCatPost`");
      _db.execSQL("DELETE FROM `ModelCatPostLast`");
      _db.execSQL("DELETE FROM `ModelCatPostLastCategory`");
      _db.execSQL("DELETE FROM `ModelCatPostLastUser`");
      _db.execSQL("DELETE FROM `ModelCategoryResource`");
      _db.execSQL("DELETE FROM `ModelWhatNewDialog`");
      _db.execSQL("DELETE FROM `ModelWhatNewDialogItem`");
      _db.execSQL("DELETE FROM `ModelResource`");
      _db.execSQL("DELETE FROM `ModelResourceUpload`");
      _db.execSQL("DELETE FROM `ModelSchedule`");
      _db.execSQL("DELETE FROM `ModelScheduleAgenda`");
      _db.execSQL("DELETE FROM `ModelLiveEventList`");
      _db.execSQL("DELETE FROM `ModelEventAction`");
      _db.execSQL("DELETE FROM `ModelLiveEvent`");
      _db.execSQL("DELETE FROM `ModelEventPartner`");
      _db.execSQL("DELETE FROM `ModelEventPartnerSale`");
      _db.execSQL("DELETE FROM `ModelPushSetting`");
      _db.execSQL("DELETE FROM `ModelPushSettingItem`");
      _db.execSQL("DELETE FROM `ModelMemberLocation`");
      _db.execSQL("DELETE FROM `ModelSettingsLocal`");
      _db.execSQL("DELETE FROM `ModelNewsFeed`");
      _db.execSQL("DELETE FROM `ModelNewsFeedForumCategory`");
      _db.execSQL("DELETE FROM `ModelNewsFeedNewsChapter`");
      _db.execSQL("DELETE FROM `ModelNewsFeedNewsTag`");
      _db.execSQL("DELETE FROM `ModelNewsFeedUser`");
      _db.execSQL("DELETE FROM `ModelNewsFeedUpload`");
      _db.execSQL("DELETE FROM `ModelEventSpeaker`");
      _db.execSQL("DELETE FROM `ModelDiscussionReply`");
      _db.execSQL("DELETE FROM `ModelWhatNewSetting`");
      _db.execSQL("DELETE FROM `ModelWhatNewSettingItem`");
      _db.execSQL("DELETE FROM `ModelBookmark`");
      _db.execSQL("DELETE FROM `ModelConfigLogin`");
      _db.execSQL("DELETE FROM `ModelSpeaker`");
      _db.execSQL("DELETE FROM `ModelPopUp`");
      _db.execSQL("DELETE FROM `ModelChatGroup`");
      _db.execSQL("DELETE FROM `ModelChatGroupUser`");
      _db.execSQL("DELETE FROM `ModelChatGroupLastMessage`");
      _db.execSQL("DELETE FROM `ModelChatGroupLastMessageUser`");
      _db.execSQL("DELETE FROM `ModelCalendarAgenda`");
      _db.execSQL("DELETE FROM `ModelPodcast`");
      _db.execSQL("DELETE FROM `ModelPodcastUpload`");
      _db.execSQL("DELETE FROM `ModelPodcastMetadata`");
      _db.execSQL("DELETE FROM `ModelHLSso`");
      _db.execSQL("DELETE FROM `ModelCommunity`");
      _db.execSQL("DELETE FROM `ModelDiscussion`");
      _db.execSQL("DELETE FROM `ModelConfigCore`");
      _db.execSQL("DELETE FROM `ModelHlTokenList`");
      _db.execSQL("DELETE FROM `ModelHlToken`");
      _db.execSQL("DELETE FROM `ModelEventFile`");
      _db.execSQL("DELETE FROM `ModelEventFileUpload`");
      _db.execSQL("DELETE FROM `ModelConfigEvent`");
      _db.execSQL("DELETE FROM `ModelConfigAppCore`");
      _db.execSQL("DELETE FROM `ModelConfigAppCoreMenuItem`");
      _db.execSQL("DELETE FROM `ModelConfigAppCoreMenuParams`");
      _db.execSQL("DELETE FROM `ModelConfigMessage`");
      // This line is reached only if every DELETE above succeeded. Without this call,
      // endTransaction would discard all the deletes.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, depending on whether the transaction was marked successful. If the
      // caller already had a transaction open, this only closes the inner level, and nothing is
      // written to disk until the outer transaction ends.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to run VACUUM inside a transaction. The step is skipped when an outer
      // transaction is still open, for example when clearAllTables is called from inside another
      // transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that pages freed by the deletes go back to the file system
        // instead of staying as unused space inside the file.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room reads this map during setup to match the converter instances handed to the database
  // builder against what each DAO implementation says it needs. Each key is a DAO interface, and
  // each value is the list reported by that interface's matching implementation class.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Uses the default capacity, unlike the zero-sized maps in createInvalidationTracker, because
    // this map is filled straight away.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks one DAO implementation class for its required converter classes, and an
    // empty list means that DAO needs none supplied. If the same key were put twice, only the last
    // list would be kept, so each DAO interface appears once.
    _typeConvertersMap.put(DaoModelNote.class, DaoModelNote_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelNoteUser.class, DaoModelNoteUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelDiscussionView.class, DaoModelDiscussionView_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelEventLink.class, DaoModelEventLink_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelAgenda.class, DaoModelAgenda_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelAgendaPoll.class, DaoModelAgendaPoll_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelAgendaPollUser.class, DaoModelAgendaPollUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelAgendaPollAnswer.class, DaoModelAgendaPollAnswer_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelAgendaRating.class, DaoModelAgendaRating_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelAgendaSpeaker.class, DaoModelAgendaSpeaker_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelAgendaUpload.class, DaoModelAgendaUpload_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelAgendaAnswerQuestion.class, DaoModelAgendaAnswerQuestion_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelTrack.class, DaoModelTrack_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelConfigUser.class, DaoModelConfigUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelCustomFilter.class, DaoModelCustomFilter_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelPost.class, DaoModelPost_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelPostUser.class, DaoModelPostUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelPostCategory.class, DaoModelPostCategory_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelPostUpload.class, DaoModelPostUpload_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelConfigColor.class, DaoModelConfigColor_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelDirectory.class, DaoModelDirectory_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMemberPublic.class, DaoModelMemberPublic_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelReplies.class, DaoModelReplies_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelRepliesChildren.class, DaoModelRepliesChildren_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelRepliesUser.class, DaoModelRepliesUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelUserHL.class, DaoModelUserHL_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelEventUser.class, DaoModelEventUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelEventUserAddress.class, DaoModelEventUserAddress_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMember.class, DaoModelMember_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMemberCard.class, DaoModelMemberCard_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMemberAddress.class, DaoModelMemberAddress_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMemberChapter.class, DaoModelMemberChapter_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMemberCustom.class, DaoModelMemberCustom_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMemberQr.class, DaoModelMemberQr_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMemberUpdateLine1.class, DaoModelMemberUpdateLine1_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMemberUpdateLine2.class, DaoModelMemberUpdateLine2_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMemberDms.class, DaoModelMemberDms_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelConfigBackCore.class, DaoModelConfigBackCore_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelCatPost.class, DaoModelCatPost_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelCatPostLast.class, DaoModelCatPostLast_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelCatPostLastCategory.class, DaoModelCatPostLastCategory_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelCatPostLastUser.class, DaoModelCatPostLastUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelCategoryResource.class, DaoModelCategoryResource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelWhatNewDialog.class, DaoModelWhatNewDialog_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelWhatNewDialogItem.class, DaoModelWhatNewDialogItem_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelResource.class, DaoModelResource_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelResourceUpload.class, DaoModelResourceUpload_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelSchedule.class, DaoModelSchedule_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelScheduleAgenda.class, DaoModelScheduleAgenda_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelLiveEventList.class, DaoModelLiveEventList_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelEventAction.class, DaoModelEventAction_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelLiveEvent.class, DaoModelLiveEvent_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelEventPartner.class, DaoModelEventPartner_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelEventPartnerSale.class, DaoModelEventPartnerSale_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelPushSetting.class, DaoModelPushSetting_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelPushSettingItem.class, DaoModelPushSettingItem_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelMemberLocation.class, DaoModelMemberLocation_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelSettingsLocal.class, DaoModelSettingsLocal_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelNewsFeed.class, DaoModelNewsFeed_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelNewsFeedForumCategory.class, DaoModelNewsFeedForumCategory_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelNewsFeedNewsChapter.class, DaoModelNewsFeedNewsChapter_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelNewsFeedNewsTag.class, DaoModelNewsFeedNewsTag_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelNewsFeedUser.class, DaoModelNewsFeedUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelNewsFeedUpload.class, DaoModelNewsFeedUpload_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelEventSpeaker.class, DaoModelEventSpeaker_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelDiscussionReply.class, DaoModelDiscussionReply_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelWhatNewSetting.class, DaoModelWhatNewSetting_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelWhatNewSettingItem.class, DaoModelWhatNewSettingItem_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelBookmark.class, DaoModelBookmark_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelConfigLogin.class, DaoModelConfigLogin_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelSpeaker.class, DaoModelSpeaker_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelPopUp.class, DaoModelPopUp_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelChatGroup.class, DaoModelChatGroup_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelChatGroupUser.class, DaoModelChatGroupUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelChatGroupLastMessage.class, DaoModelChatGroupLastMessage_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelChatGroupLastMessageUser.class, DaoModelChatGroupLastMessageUser_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelCalendarAgenda.class, DaoModelCalendarAgenda_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelPodcast.class, DaoModelPodcast_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelPodcastUpload.class, DaoModelPodcastUpload_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelPodcastMetadata.class, DaoModelPodcastMetadata_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelHLSso.class, DaoModelHLSso_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelCommunity.class, DaoModelCommunity_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelDiscussion.class, DaoModelDiscussion_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelConfigCore.class, DaoModelConfigCore_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelHlTokenList.class, DaoModelHlTokenList_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelHlToken.class, DaoModelHlToken_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelEventFile.class, DaoModelEventFile_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelEventFileUpload.class, DaoModelEventFileUpload_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelConfigEvent.class, DaoModelConfigEvent_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelConfigAppCore.class, DaoModelConfigAppCore_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelConfigAppCoreMenuItem.class, DaoModelConfigAppCoreMenuItem_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelConfigAppCoreMenuParams.class, DaoModelConfigAppCoreMenuParams_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoModelConfigMessage.class, DaoModelConfigMessage_Impl.getRequiredConverters());
    // A HashMap keeps no insertion order, so the order of the put calls above has no effect on how
    // Room walks the entries. That order only matches the order of the tracker names and the
    // DELETE statements.
    return _typeConvertersMap;
  }

}
