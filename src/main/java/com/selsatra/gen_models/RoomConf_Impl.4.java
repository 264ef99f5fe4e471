/*
 * Hands out one data-access object per model type for a RoomConf instance, each built on demand
 * from its matching _Impl class and kept for the rest of the object's life. Every getter runs the
 * same double-checked locking sequence over its own volatile field. An unlocked read returns an
 * existing object. Otherwise the getter locks this instance, checks again, and constructs the
 * object only if it is still absent, passing this instance to the constructor. The getters share
 * no state besides the monitor of this, need no call order, and any of them can be called first
 * from any thread.
 */
package com.selsatra.gen_models;

/*
 * Lazily created DAO accessors: each getter returns a cached DAO instance,
 * creating it under a lock on first use.
 */
public final class RoomConf_Impl extends RoomConf {
  /**
   * Declared volatile so that a thread reading a non-null value on the unlocked path also sees the
   * object's construction completed. Without it, the Java memory model would allow the reference
   * to become visible before the constructor's writes. Every field below is declared the same way
   * for the same reason.
   */
  private volatile DaoModelSchedule _daoModelSchedule;

  /**
   * Starts as null, which each getter reads as not yet created. Nothing in this class ever writes
   * null back, so once set, the field keeps the same object.
   */
  private volatile DaoModelScheduleAgenda _daoModelScheduleAgenda;

  private volatile DaoModelLiveEventList _daoModelLiveEventList;

  private volatile DaoModelEventAction _daoModelEventAction;

  private volatile DaoModelLiveEvent _daoModelLiveEvent;

  private volatile DaoModelEventPartner _daoModelEventPartner;

  private volatile DaoModelEventPartnerSale _daoModelEventPartnerSale;

  private volatile DaoModelPushSetting _daoModelPushSetting;

  private volatile DaoModelPushSettingItem _daoModelPushSettingItem;

  private volatile DaoModelMemberLocation _daoModelMemberLocation;

  private volatile DaoModelSettingsLocal _daoModelSettingsLocal;

  private volatile DaoModelNewsFeed _daoModelNewsFeed;

  private volatile DaoModelNewsFeedForumCategory _daoModelNewsFeedForumCategory;

  private volatile DaoModelNewsFeedNewsChapter _daoModelNewsFeedNewsChapter;

  private volatile DaoModelNewsFeedNewsTag _daoModelNewsFeedNewsTag;

  private volatile DaoModelNewsFeedUser _daoModelNewsFeedUser;

  private volatile DaoModelNewsFeedUpload _daoModelNewsFeedUpload;

  private volatile DaoModelEventSpeaker _daoModelEventSpeaker;

  private volatile DaoModelDiscussionReply _daoModelDiscussionReply;

  private volatile DaoModelWhatNewSetting _daoModelWhatNewSetting;

  private volatile DaoModelWhatNewSettingItem _daoModelWhatNewSettingItem;

  private volatile DaoModelBookmark _daoModelBookmark;

  private volatile DaoModelConfigLogin _daoModelConfigLogin;

  private volatile DaoModelSpeaker _daoModelSpeaker;

  private volatile DaoModelPopUp _daoModelPopUp;

  private volatile DaoModelChatGroup _daoModelChatGroup;

  private volatile DaoModelChatGroupUser _daoModelChatGroupUser;

  private volatile DaoModelChatGroupLastMessage _daoModelChatGroupLastMessage;

  private volatile DaoModelChatGroupLastMessageUser _daoModelChatGroupLastMessageUser;

  private volatile DaoModelCalendarAgenda _daoModelCalendarAgenda;

  private volatile DaoModelPodcast _daoModelPodcast;

  private volatile DaoModelPodcastUpload _daoModelPodcastUpload;

  private volatile DaoModelPodcastMetadata _daoModelPodcastMetadata;

  private volatile DaoModelHLSso _daoModelHLSso;

  private volatile DaoModelCommunity _daoModelCommunity;

  private volatile DaoModelDiscussion _daoModelDiscussion;

  private volatile DaoModelConfigCore _daoModelConfigCore;

  private volatile DaoModelHlTokenList _daoModelHlTokenList;

  private volatile DaoModelHlToken _daoModelHlToken;

  private volatile DaoModelEventFile _daoModelEventFile;

  private volatile DaoModelEventFileUpload _daoModelEventFileUpload;

  private volatile DaoModelConfigEvent _daoModelConfigEvent;

  private volatile DaoModelConfigAppCore _daoModelConfigAppCore;

  private volatile DaoModelConfigAppCoreMenuItem _daoModelConfigAppCoreMenuItem;

  private volatile DaoModelConfigAppCoreMenuParams _daoModelConfigAppCoreMenuParams;

  /**
   * The fields belong to the instance, not the class, so two RoomConf_Impl objects each build and
   * keep their own set of DAOs.
   */
  private volatile DaoModelConfigMessage _daoModelConfigMessage;

  /**
   * Returns the same DaoModelSchedule object on every call for this instance: the first call
   * constructs it, and later calls only read the field. The steps below are repeated unchanged in
   * each getter, so a change to the locking here must be mirrored in all of them.
   */
  @Override
  public DaoModelSchedule getDaoModelSchedule() {
    // Fast path: once the object exists, this read succeeds and the getter returns without taking
    // any lock, so steady-state calls cost two volatile reads.
    if (_daoModelSchedule != null) {
      return _daoModelSchedule;
    } else {
      // The monitor is this instance itself. It is shared by every getter here and by any outside
      // code that synchronizes on the same object, so first-time construction in different getters
      // is serialized.
      synchronized(this) {
        // Second check under the lock, because another thread may have created the object between
        // the unlocked read and acquiring the monitor. Without it, two threads that both saw null
        // would each construct a DaoModelSchedule_Impl and could return different objects.
        if(_daoModelSchedule == null) {
          // The new DAO receives this instance. If the constructor throws, the assignment never
          // happens: the field stays null, the exception reaches the caller, and the next call
          // tries again.
          _daoModelSchedule = new DaoModelSchedule_Impl(this);
        }
        // Reads the field while still holding the lock, so it returns either the object just built
        // or the one another thread stored before this thread got the monitor.
        return _daoModelSchedule;
      }
    }
  }

  @Override
  public DaoModelScheduleAgenda getDaoModelScheduleAgenda() {
    if (_daoModelScheduleAgenda != null) {
      return _daoModelScheduleAgenda;
    } else {
      synchronized(this) {
        if(_daoModelScheduleAgenda == null) {
          _daoModelScheduleAgenda = new DaoModelScheduleAgenda_Impl(this);
        }
        return _daoModelScheduleAgenda;
      }
    }
  }

  /**
   * Worked trace: threads A and B both find the field null and reach the lock. A enters first,
   * builds DaoModelLiveEventList_Impl and returns it. B then enters, finds the field set, skips
   * construction and returns A's object. A later thread C returns from the unlocked branch without
   * locking at all.
   */
  @Override
  public DaoModelLiveEventList getDaoModelLiveEventList() {
    if (_daoModelLiveEventList != null) {
      return _daoModelLiveEventList;
    } else {
      synchronized(this) {
        if(_daoModelLiveEventList == null) {
          _daoModelLiveEventList = new DaoModelLiveEventList_Impl(this);
        }
        return _daoModelLiveEventList;
      }
    }
  }

  /**
   * The constructor runs while the monitor of this is held. If it waits on another thread that
   * itself needs to lock this instance, both stall, so work done inside a DAO constructor
   * lengthens the window in which other first-time getters are blocked.
   */
  @Override
  public DaoModelEventAction getDaoModelEventAction() {
    if (_daoModelEventAction != null) {
      return _daoModelEventAction;
    } else {
      synchronized(this) {
        if(_daoModelEventAction == null) {
          _daoModelEventAction = new DaoModelEventAction_Impl(this);
        }
        return _daoModelEventAction;
      }
    }
  }

  @Override
  public DaoModelLiveEvent getDaoModelLiveEvent() {
    if (_daoModelLiveEvent != null) {
      return _daoModelLiveEvent;
    } else {
      synchronized(this) {
        if(_daoModelLiveEvent == null) {
          _daoModelLiveEvent = new DaoModelLiveEvent_Impl(this);
        }
        return _daoModelLiveEvent;
      }
    }
  }

  @Override
  public DaoModelEventPartner getDaoModelEventPartner() {
    if (_daoModelEventPartner != null) {
      return _daoModelEventPartner;
    } else {
      synchronized(this) {
        if(_daoModelEventPartner == null) {
          _daoModelEventPartner = new DaoModelEventPartner_Impl(this);
        }
        return _daoModelEventPartner;
      }
    }
  }

  /**
   * An exception from the constructor also releases the monitor as it propagates, since leaving a
   * synchronized block by any path unlocks it. Other threads waiting here then retry construction
   * themselves.
   */
  @Override
  public DaoModelEventPartnerSale getDaoModelEventPartnerSale() {
    if (_daoModelEventPartnerSale != null) {
      return _daoModelEventPartnerSale;
    } else {
      synchronized(this) {
        if(_daoModelEventPartnerSale == null) {
          _daoModelEventPartnerSale = new DaoModelEventPartnerSale_Impl(this);
        }
        return _daoModelEventPartnerSale;
      }
    }
  }

  @Override
  public DaoModelPushSetting getDaoModelPushSetting() {
    if (_daoModelPushSetting != null) {
      return _daoModelPushSetting;
    } else {
      synchronized(this) {
        if(_daoModelPushSetting == null) {
          _daoModelPushSetting = new DaoModelPushSetting_Impl(this);
        }
        return _daoModelPushSetting;
      }
    }
  }

  @Override
  public DaoModelPushSettingItem getDaoModelPushSettingItem() {
    if (_daoModelPushSettingItem != null) {
      return _daoModelPushSettingItem;
    } else {
      synchronized(this) {
        if(_daoModelPushSettingItem == null) {
          _daoModelPushSettingItem = new DaoModelPushSettingItem_Impl(this);
        }
        return _daoModelPushSettingItem;
      }
    }
  }

  /**
   * Because the monitor is shared, a slow DaoModelMemberLocation_Impl constructor delays only
   * threads that are creating some DAO for the first time. Callers of getters whose field is
   * already set never wait.
   */
  @Override
  public DaoModelMemberLocation getDaoModelMemberLocation() {
    if (_daoModelMemberLocation != null) {
      return _daoModelMemberLocation;
    } else {
      synchronized(this) {
        if(_daoModelMemberLocation == null) {
          _daoModelMemberLocation = new DaoModelMemberLocation_Impl(this);
        }
        return _daoModelMemberLocation;
      }
    }
  }

  @Override
  public DaoModelSettingsLocal getDaoModelSettingsLocal() {
    if (_daoModelSettingsLocal != null) {
      return _daoModelSettingsLocal;
    } else {
      synchronized(this) {
        if(_daoModelSettingsLocal == null) {
          _daoModelSettingsLocal = new DaoModelSettingsLocal_Impl(this);
        }
        return _daoModelSettingsLocal;
      }
    }
  }

  /**
   * Callers may hold on to the returned DaoModelNewsFeed or fetch it again; both give the same
   * reference, since the inner null check lets the field be assigned at most once.
   */
  @Override
  public DaoModelNewsFeed getDaoModelNewsFeed() {
    if (_daoModelNewsFeed != null) {
      return _daoModelNewsFeed;
    } else {
      synchronized(this) {
        if(_daoModelNewsFeed == null) {
          _daoModelNewsFeed = new DaoModelNewsFeed_Impl(this);
        }
        return _daoModelNewsFeed;
      }
    }
  }

  @Override
  public DaoModelNewsFeedForumCategory getDaoModelNewsFeedForumCategory() {
    if (_daoModelNewsFeedForumCategory != null) {
      return _daoModelNewsFeedForumCategory;
    } else {
      synchronized(this) {
        if(_daoModelNewsFeedForumCategory == null) {
          _daoModelNewsFeedForumCategory = new DaoModelNewsFeedForumCategory_Impl(this);
        }
        return _daoModelNewsFeedForumCategory;
      }
    }
  }

  @Override
  public DaoModelNewsFeedNewsChapter getDaoModelNewsFeedNewsChapter() {
    if (_daoModelNewsFeedNewsChapter != null) {
      return _daoModelNewsFeedNewsChapter;
    } else {
      synchronized(this) {
        if(_daoModelNewsFeedNewsChapter == null) {
          _daoModelNewsFeedNewsChapter = new DaoModelNewsFeedNewsChapter_Impl(this);
        }
        return _daoModelNewsFeedNewsChapter;
      }
    }
  }

  @Override
  public DaoModelNewsFeedNewsTag getDaoModelNewsFeedNewsTag() {
    if (_daoModelNewsFeedNewsTag != null) {
      return _daoModelNewsFeedNewsTag;
    } else {
      synchronized(this) {
        if(_daoModelNewsFeedNewsTag == null) {
          _daoModelNewsFeedNewsTag = new DaoModelNewsFeedNewsTag_Impl(this);
        }
        return _daoModelNewsFeedNewsTag;
      }
    }
  }

  @Override
  public DaoModelNewsFeedUser getDaoModelNewsFeedUser() {
    if (_daoModelNewsFeedUser != null) {
      return _daoModelNewsFeedUser;
    } else {
      synchronized(this) {
        if(_daoModelNewsFeedUser == null) {
          _daoModelNewsFeedUser = new DaoModelNewsFeedUser_Impl(this);
        }
        return _daoModelNewsFeedUser;
      }
    }
  }

  @Override
  public DaoModelNewsFeedUpload getDaoModelNewsFeedUpload() {
    if (_daoModelNewsFeedUpload != null) {
      return _daoModelNewsFeedUpload;
    } else {
      synchronized(this) {
        if(_daoModelNewsFeedUpload == null) {
          _daoModelNewsFeedUpload = new DaoModelNewsFeedUpload_Impl(this);
        }
        return _daoModelNewsFeedUpload;
      }
    }
  }

  @Override
  public DaoModelEventSpeaker getDaoModelEventSpeaker() {
    if (_daoModelEventSpeaker != null) {
      return _daoModelEventSpeaker;
    } else {
      synchronized(this) {
        if(_daoModelEventSpeaker == null) {
          _daoModelEventSpeaker = new DaoModelEventSpeaker_Impl(this);
        }
        return _daoModelEventSpeaker;
      }
    }
  }

  /**
   * Like every getter here, this one touches only its own field, so the getter itself creates no
   * other DAO when DaoModelDiscussionReply is requested.
   */
  @Override
  public DaoModelDiscussionReply getDaoModelDiscussionReply() {
    if (_daoModelDiscussionReply != null) {
      return _daoModelDiscussionReply;
    } else {
      synchronized(this) {
        if(_daoModelDiscussionReply == null) {
          _daoModelDiscussionReply = new DaoModelDiscussionReply_Impl(this);
        }
        return _daoModelDiscussionReply;
      }
    }
  }

  @Override
  public DaoModelWhatNewSetting getDaoModelWhatNewSetting() {
    if (_daoModelWhatNewSetting != null) {
      return _daoModelWhatNewSetting;
    } else {
      synchronized(this) {
        if(_daoModelWhatNewSetting == null) {
          _daoModelWhatNewSetting = new DaoModelWhatNewSetting_Impl(this);
        }
        return _daoModelWhatNewSetting;
      }
    }
  }

  @Override
  public DaoModelWhatNewSettingItem getDaoModelWhatNewSettingItem() {
    if (_daoModelWhatNewSettingItem != null) {
      return _daoModelWhatNewSettingItem;
    } else {
      synchronized(this) {
        if(_daoModelWhatNewSettingItem == null) {
          _daoModelWhatNewSettingItem = new DaoModelWhatNewSettingItem_Impl(this);
        }
        return _daoModelWhatNewSettingItem;
      }
    }
  }

  @Override
  public DaoModelBookmark getDaoModelBookmark() {
    if (_daoModelBookmark != null) {
      return _daoModelBookmark;
    } else {
      synchronized(this) {
        if(_daoModelBookmark == null) {
          _daoModelBookmark = new DaoModelBookmark_Impl(this);
        }
        return _daoModelBookmark;
      }
    }
  }

  /**
   * Nothing here limits which thread calls first. A getter used from a single thread still takes
   * the lock exactly once, on its first call.
   */
  @Override
  public DaoModelConfigLogin getDaoModelConfigLogin() {
    if (_daoModelConfigLogin != null) {
      return _daoModelConfigLogin;
    } else {
      synchronized(this) {
        if(_daoModelConfigLogin == null) {
          _daoModelConfigLogin = new DaoModelConfigLogin_Impl(this);
        }
        return _daoModelConfigLogin;
      }
    }
  }

  @Override
  public DaoModelSpeaker getDaoModelSpeaker() {
    if (_daoModelSpeaker != null) {
      return _daoModelSpeaker;
    } else {
      synchronized(this) {
        if(_daoModelSpeaker == null) {
          _daoModelSpeaker = new DaoModelSpeaker_Impl(this);
        }
        return _daoModelSpeaker;
      }
    }
  }

  @Override
  public DaoModelPopUp getDaoModelPopUp() {
    if (_daoModelPopUp != null) {
      return _daoModelPopUp;
    } else {
      synchronized(this) {
        if(_daoModelPopUp == null) {
          _daoModelPopUp = new DaoModelPopUp_Impl(this);
        }
        return _daoModelPopUp;
      }
    }
  }

  /**
   * A new DAO type is added by declaring another volatile field and a getter with this exact
   * shape. Dropping the volatile modifier or the inner null check would break the single-instance
   * and visibility guarantees described above.
   */
  @Override
  public DaoModelChatGroup getDaoModelChatGroup() {
    if (_daoModelChatGroup != null) {
      return _daoModelChatGroup;
    } else {
      synchronized(this) {
        if(_daoModelChatGroup == null) {
          _daoModelChatGroup = new DaoModelChatGroup_Impl(this);
        }
        return _daoModelChatGroup;
      }
    }
  }

  @Override
  public DaoModelChatGroupUser getDaoModelChatGroupUser() {
    if (_daoModelChatGroupUser != null) {
      return _daoModelChatGroupUser;
    } else {
      synchronized(this) {
        if(_daoModelChatGroupUser == null) {
          _daoModelChatGroupUser = new DaoModelChatGroupUser_Impl(this);
        }
        return _daoModelChatGroupUser;
      }
    }
  }

  @Override
  public DaoModelChatGroupLastMessage getDaoModelChatGroupLastMessage() {
    if (_daoModelChatGroupLastMessage != null) {
      return _daoModelChatGroupLastMessage;
    } else {
      synchronized(this) {
        if(_daoModelChatGroupLastMessage == null) {
          _daoModelChatGroupLastMessage = new DaoModelChatGroupLastMessage_Impl(this);
        }
        return _daoModelChatGroupLastMessage;
      }
    }
  }

  @Override
  public DaoModelChatGroupLastMessageUser getDaoModelChatGroupLastMessageUser() {
    if (_daoModelChatGroupLastMessageUser != null) {
      return _daoModelChatGroupLastMessageUser;
    } else {
      synchronized(this) {
        if(_daoModelChatGroupLastMessageUser == null) {
          _daoModelChatGroupLastMessageUser = new DaoModelChatGroupLastMessageUser_Impl(this);
        }
        return _daoModelChatGroupLastMessageUser;
      }
    }
  }

  /**
   * This getter never returns null. Either the field was already set, or it is set under the lock
   * just before being returned, or the constructor throws and nothing is returned.
   */
  @Override
  public DaoModelCalendarAgenda getDaoModelCalendarAgenda() {
    if (_daoModelCalendarAgenda != null) {
      return _daoModelCalendarAgenda;
    } else {
      synchronized(this) {
        if(_daoModelCalendarAgenda == null) {
          _daoModelCalendarAgenda = new DaoModelCalendarAgenda_Impl(this);
        }
        return _daoModelCalendarAgenda;
      }
    }
  }

  /**
   * The DAO reached through this getter is distinct from those for DaoModelPodcastUpload and
   * DaoModelPodcastMetadata; the three are created and cached independently.
   */
  @Override
  public DaoModelPodcast getDaoModelPodcast() {
    if (_daoModelPodcast != null) {
      return _daoModelPodcast;
    } else {
      synchronized(this) {
        if(_daoModelPodcast == null) {
          _daoModelPodcast = new DaoModelPodcast_Impl(this);
        }
        return _daoModelPodcast;
      }
    }
  }

  @Override
  public DaoModelPodcastUpload getDaoModelPodcastUpload() {
    if (_daoModelPodcastUpload != null) {
      return _daoModelPodcastUpload;
    } else {
      synchronized(this) {
        if(_daoModelPodcastUpload == null) {
          _daoModelPodcastUpload = new DaoModelPodcastUpload_Impl(this);
        }
        return _daoModelPodcastUpload;
      }
    }
  }

  @Override
  public DaoModelPodcastMetadata getDaoModelPodcastMetadata() {
    if (_daoModelPodcastMetadata != null) {
      return _daoModelPodcastMetadata;
    } else {
      synchronized(this) {
        if(_daoModelPodcastMetadata == null) {
          _daoModelPodcastMetadata = new DaoModelPodcastMetadata_Impl(this);
        }
        return _daoModelPodcastMetadata;
      }
    }
  }

  /**
   * Same two-check sequence. The field is read again after the outer check rather than kept in a
   * local, and that second read returns the same object because the field never changes once
   * non-null.
   */
  @Override
  public DaoModelHLSso getDaoModelHLSso() {
    if (_daoModelHLSso != null) {
      return _daoModelHLSso;
    } else {
      synchronized(this) {
        if(_daoModelHLSso == null) {
          _daoModelHLSso = new DaoModelHLSso_Impl(this);
        }
        return _daoModelHLSso;
      }
    }
  }

  @Override
  public DaoModelCommunity getDaoModelCommunity() {
    if (_daoModelCommunity != null) {
      return _daoModelCommunity;
    } else {
      synchronized(this) {
        if(_daoModelCommunity == null) {
          _daoModelCommunity = new DaoModelCommunity_Impl(this);
        }
        return _daoModelCommunity;
      }
    }
  }

  @Override
  public DaoModelDiscussion getDaoModelDiscussion() {
    if (_daoModelDiscussion != null) {
      return _daoModelDiscussion;
    } else {
      synchronized(this) {
        if(_daoModelDiscussion == null) {
          _daoModelDiscussion = new DaoModelDiscussion_Impl(this);
        }
        return _daoModelDiscussion;
      }
    }
  }

  @Override
  public DaoModelConfigCore getDaoModelConfigCore() {
    if (_daoModelConfigCore != null) {
      return _daoModelConfigCore;
    } else {
      synchronized(this) {
        if(_daoModelConfigCore == null) {
          _daoModelConfigCore = new DaoModelConfigCore_Impl(this);
        }
        return _daoModelConfigCore;
      }
    }
  }

  /**
   * DaoModelHlTokenList and DaoModelHlToken below are separate fields and separate instances.
   * Creating one leaves the other null until its own getter runs.
   */
  @Override
  public DaoModelHlTokenList getDaoModelHlTokenList() {
    if (_daoModelHlTokenList != null) {
      return _daoModelHlTokenList;
    } else {
      synchronized(this) {
        if(_daoModelHlTokenList == null) {
          _daoModelHlTokenList = new DaoModelHlTokenList_Impl(this);
        }
        return _daoModelHlTokenList;
      }
    }
  }

  @Override
  public DaoModelHlToken getDaoModelHlToken() {
    if (_daoModelHlToken != null) {
      return _daoModelHlToken;
    } else {
      synchronized(this) {
        if(_daoModelHlToken == null) {
          _daoModelHlToken = new DaoModelHlToken_Impl(this);
        }
        return _daoModelHlToken;
      }
    }
  }

  @Override
  public DaoModelEventFile getDaoModelEventFile() {
    if (_daoModelEventFile != null) {
      return _daoModelEventFile;
    } else {
      synchronized(this) {
        if(_daoModelEventFile == null) {
          _daoModelEventFile = new DaoModelEventFile_Impl(this);
        }
        return _daoModelEventFile;
      }
    }
  }

  @Override
  public DaoModelEventFileUpload getDaoModelEventFileUpload() {
    if (_daoModelEventFileUpload != null) {
      return _daoModelEventFileUpload;
    } else {
      synchronized(this) {
        if(_daoModelEventFileUpload == null) {
          _daoModelEventFileUpload = new DaoModelEventFileUpload_Impl(this);
        }
        return _daoModelEventFileUpload;
      }
    }
  }

  @Override
  public DaoModelConfigEvent getDaoModelConfigEvent() {
    if (_daoModelConfigEvent != null) {
      return _daoModelConfigEvent;
    } else {
      synchronized(this) {
        if(_daoModelConfigEvent == null) {
          _daoModelConfigEvent = new DaoModelConfigEvent_Impl(this);
        }
        return _daoModelConfigEvent;
      }
    }
  }

  /**
   * The three ConfigAppCore getters are independent. Calling this one does not create the menu
   * item or menu params DAOs, each of which waits for its own first call.
   */
  @Override
  public DaoModelConfigAppCore getDaoModelConfigAppCore() {
    if (_daoModelConfigAppCore != null) {
      return _daoModelConfigAppCore;
    } else {
      synchronized(this) {
        if(_daoModelConfigAppCore == null) {
          _daoModelConfigAppCore = new DaoModelConfigAppCore_Impl(this);
        }
        return _daoModelConfigAppCore;
      }
    }
  }

  @Override
  public DaoModelConfigAppCoreMenuItem getDaoModelConfigAppCoreMenuItem() {
    if (_daoModelConfigAppCoreMenuItem != null) {
      return _daoModelConfigAppCoreMenuItem;
    } else {
      synchronized(this) {
        if(_daoModelConfigAppCoreMenuItem == null) {
          _daoModelConfigAppCoreMenuItem = new DaoModelConfigAppCoreMenuItem_Impl(this);
        }
        return _daoModelConfigAppCoreMenuItem;
      }
    }
  }

  @Override
  public DaoModelConfigAppCoreMenuParams getDaoModelConfigAppCoreMenuParams() {
    if (_daoModelConfigAppCoreMenuParams != null) {
      return _daoModelConfigAppCoreMenuParams;
    } else {
      synchronized(this) {
        if(_daoModelConfigAppCoreMenuParams == null) {
          _daoModelConfigAppCoreMenuParams = new DaoModelConfigAppCoreMenuParams_Impl(this);
        }
        return _daoModelConfigAppCoreMenuParams;
      }
    }
  }

  /**
   * Last getter, identical in structure. On its first call it constructs
   * DaoModelConfigMessage_Impl under the monitor of this, and every later call returns that stored
   * object.
   */
  @Override
  public DaoModelConfigMessage getDaoModelConfigMessage() {
    if (_daoModelConfigMessage != null) {
      return _daoModelConfigMessage;
    } else {
      synchronized(this) {
        if(_daoModelConfigMessage == null) {
          _daoModelConfigMessage = new DaoModelConfigMessage_Impl(this);
        }
        return _daoModelConfigMessage;
      }
    }
  }
}
