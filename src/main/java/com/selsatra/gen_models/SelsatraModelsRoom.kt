/*
 * Keeps two process-wide Room databases in a companion object and hands out their DAOs. initDb
 * builds the RoomConf database, and every getter except the last one reads from it.
 * initDbMigration builds a separate RoomConfMigration database, which only
 * getDaoModelCacheSecurity reads. Each init must run before its getters, because reading an unset
 * lateinit field throws UninitializedPropertyAccessException. Both builders allow queries on the
 * main thread and fall back to destructive migration, and calling an init again closes the
 * previous instance, so DAOs fetched from it before that call belong to a closed database.
 */
package com.selsatra.gen_models

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

/**
 * The class has no instance members, and all state sits in the companion object, so callers use
 * SelsatraModelsRoom.getDaoModelX() without creating an instance.
 */
class SelsatraModelsRoom {

    companion object {
        /**
         * Set only by initDb; every getter except getDaoModelCacheSecurity reads it on each call.
         */
        private lateinit var db: RoomConf
        /**
         * Set only by initDbMigration and read only by getDaoModelCacheSecurity, so the two
         * databases are opened, closed and replaced independently.
         */
        private lateinit var dbMigration: RoomConfMigration

        /**
         * A null or empty password opens a plain SQLite file. Any other value opens it through
         * SQLCipher. The same password must be supplied on every launch, because an encrypted file
         * cannot be opened without its key or with a different one. Calling this again closes and
         * replaces the instance all getters return.
         */
        fun initDb(context: Context, nameDb: String, password: String? = null) {
            // The isInitialized check is needed because touching an unset lateinit field throws;
            // on later calls it closes the old instance before the field is overwritten.
            if (::db.isInitialized) db.close()
            // isNullOrEmpty smart-casts password to non-null in the else branch, which is why
            // password.toCharArray() compiles there without a null assertion.
            db = if (password.isNullOrEmpty()) {
                // With no migrations registered, any schema version change makes Room drop and
                // recreate the tables, so all stored data is lost on such an upgrade.
                Room.databaseBuilder(
                    context, RoomConf::class.java, nameDb
                ).fallbackToDestructiveMigration().allowMainThreadQueries().build()
            } else {
                // SQLCipher takes the key as bytes, so the password's characters are converted
                // here; the resulting array is passed to the factory below.
                val passphrase: ByteArray = SQLiteDatabase.getBytes(password.toCharArray())
                // Handing this factory to openHelperFactory makes Room open the file through
                // SQLCipher instead of the platform SQLite, so every DAO reads and writes the
                // encrypted file.
                val factory = SupportFactory(passphrase)
                Room.databaseBuilder(
                    context, RoomConf::class.java, nameDb
                ).fallbackToDestructiveMigration().allowMainThreadQueries()
                    .openHelperFactory(factory).build()
            }
        }

        /**
         * Unlike initDb, this registers the given migrations. Room only drops and rebuilds the
         * tables when no chain of them covers the step from the stored version to the current one.
         * Since the vararg follows a nullable String with a default, migrations cannot be passed
         * straight after nameDb, so callers must pass a password (or null) first or use a named
         * argument. With no migrations it behaves like initDb, but for RoomConfMigration.
         */
        fun initDbMigration(
            context: Context,
            nameDb: String,
            password: String? = null,
            vararg migrations: Migration
        ) {
            // Same reason as in initDb: the check avoids reading an unset lateinit field, and the
            // close releases the previous instance before it is replaced.
            if (::dbMigration.isInitialized) dbMigration.close()
            dbMigration = if (password.isNullOrEmpty()) {
                val builder = Room.databaseBuilder(
                    context, RoomConfMigration::class.java, nameDb
                )
                // Each Migration is registered separately; Room chooses among them by their start
                // and end versions, so the order they are passed in does not decide which one
                // runs.
                migrations.forEach { builder.addMigrations(it) }
                builder.fallbackToDestructiveMigration().allowMainThreadQueries().build()
            } else {
                // Same key conversion as in initDb; a different password on a later launch will
                // not open the file this one encrypted.
                val passphrase: ByteArray = SQLiteDatabase.getBytes(password.toCharArray())
                val factory = SupportFactory(passphrase)
                // apply lets the migrations be added inline while the builder itself is kept for
                // the remaining configuration.
                val builder = Room.databaseBuilder(
                    context, RoomConfMigration::class.java, nameDb
                ).apply { migrations.forEach { addMigrations(it) } }
                // The builder calls come in a different order than in the plain branch, but each
                // only sets an option before build, so the order has no effect on the result.
                builder.fallbackToDestructiveMigration().openHelperFactory(factory)
                    .allowMainThreadQueries().build()
            }
        }

        /**
         * Each getter reads db on every call rather than caching the DAO, so after initDb runs
         * again it returns a DAO from the new instance; before any initDb it throws.
         */
        fun getDaoModelConfigUser(): DaoModelConfigUser = db.daoModelConfigUser
        fun getDaoModelCustomFilter(): DaoModelCustomFilter = db.daoModelCustomFilter

        fun getDaoModelNote(): DaoModelNote = db.daoModelNote
        fun getDaoModelNoteUser(): DaoModelNoteUser = db.daoModelNoteUser

        fun getDaoModelEventUser(): DaoModelEventUser = db.daoModelEventUser
        fun getDaoModelEventUserAddress(): DaoModelEventUserAddress = db.daoModelEventUserAddress

        fun getDaoModelConfigMessage(): DaoModelConfigMessage = db.daoModelConfigMessage

        fun getDaoModelConfigCore(): DaoModelConfigCore = db.daoModelConfigCore

        fun getDaoModelLiveEventList(): DaoModelLiveEventList = db.daoModelLiveEventList
        fun getDaoModelEventAction(): DaoModelEventAction = db.daoModelEventAction

        fun getDaoModelLiveEvent(): DaoModelLiveEvent = db.daoModelLiveEvent
        fun getDaoModelCalendarAgenda(): DaoModelCalendarAgenda = db.daoModelCalendarAgenda

        fun getDaoModelDirectory(): DaoModelDirectory = db.daoModelDirectory
        fun getDaoModelMemberPublic(): DaoModelMemberPublic = db.daoModelMemberPublic
        fun getDaoModelConfigLogin(): DaoModelConfigLogin = db.daoModelConfigLogin

        fun getDaoModelSchedule(): DaoModelSchedule = db.daoModelSchedule
        fun getDaoModelScheduleAgenda(): DaoModelScheduleAgenda = db.daoModelScheduleAgenda

        fun getDaoModelReplies(): DaoModelReplies = db.daoModelReplies
        fun getDaoModelRepliesChildren(): DaoModelRepliesChildren = db.daoModelRepliesChildren
        fun getDaoModelRepliesUser(): DaoModelRepliesUser = db.daoModelRepliesUser

        fun getDaoModelPodcast(): DaoModelPodcast = db.daoModelPodcast
        fun getDaoModelPodcastUpload(): DaoModelPodcastUpload = db.daoModelPodcastUpload
        fun getDaoModelPodcastMetadata(): DaoModelPodcastMetadata = db.daoModelPodcastMetadata

        fun getDaoModelWhatNewSetting(): DaoModelWhatNewSetting = db.daoModelWhatNewSetting
        /**
         * The expression body is wrapped only for line length and behaves exactly like the
         * one-line getters.
         */
        fun getDaoModelWhatNewSettingItem(): DaoModelWhatNewSettingItem =
            db.daoModelWhatNewSettingItem

        fun getDaoModelMember(): DaoModelMember = db.daoModelMember
        fun getDaoModelMemberCard(): DaoModelMemberCard = db.daoModelMemberCard
        fun getDaoModelMemberAddress(): DaoModelMemberAddress = db.daoModelMemberAddress

        fun getDaoModelMemberChapter(): DaoModelMemberChapter = db.daoModelMemberChapter
        fun getDaoModelMemberCustom(): DaoModelMemberCustom = db.daoModelMemberCustom
        fun getDaoModelMemberQr(): DaoModelMemberQr = db.daoModelMemberQr
        fun getDaoModelMemberUpdateLine1(): DaoModelMemberUpdateLine1 =
            db.daoModelMemberUpdateLine1
        fun getDaoModelMemberUpdateLine2(): DaoModelMemberUpdateLine2 =
            db.daoModelMemberUpdateLine2
        fun getDaoModelMemberDms(): DaoModelMemberDms = db.daoModelMemberDms

        fun getDaoModelConfigColor(): DaoModelConfigColor = db.daoModelConfigColor
        fun getDaoModelEventPartner(): DaoModelEventPartner = db.daoModelEventPartner
        fun getDaoModelEventPartnerSale(): DaoModelEventPartnerSale = db.daoModelEventPartnerSale

        fun getDaoModelPostUpload(): DaoModelPostUpload = db.daoModelPostUpload
        fun getDaoModelSpeaker(): DaoModelSpeaker = db.daoModelSpeaker
        fun getDaoModelUserHL(): DaoModelUserHL = db.daoModelUserHL
        fun getDaoModelPost(): DaoModelPost = db.daoModelPost
        fun getDaoModelPostUser(): DaoModelPostUser = db.daoModelPostUser
        fun getDaoModelPostCategory(): DaoModelPostCategory = db.daoModelPostCategory

        fun getDaoModelDiscussionReply(): DaoModelDiscussionReply = db.daoModelDiscussionReply

        fun getDaoModelAgenda(): DaoModelAgenda = db.daoModelAgenda
        fun getDaoModelAgendaPoll(): DaoModelAgendaPoll = db.daoModelAgendaPoll
        fun getDaoModelAgendaPollUser(): DaoModelAgendaPollUser = db.daoModelAgendaPollUser
        fun getDaoModelAgendaPollAnswer(): DaoModelAgendaPollAnswer = db.daoModelAgendaPollAnswer
        fun getDaoModelAgendaRating(): DaoModelAgendaRating = db.daoModelAgendaRating
        fun getDaoModelAgendaSpeaker(): DaoModelAgendaSpeaker = db.daoModelAgendaSpeaker
        fun getDaoModelAgendaUpload(): DaoModelAgendaUpload = db.daoModelAgendaUpload
        fun getDaoModelAgendaAnswerQuestion(): DaoModelAgendaAnswerQuestion =
            db.daoModelAgendaAnswerQuestion
        /**
         * Reads from the same RoomConf instance as the agenda getters above, so all these DAOs
         * share one database connection pool.
         */
        fun getDaoModelTrack(): DaoModelTrack = db.daoModelTrack

        fun getDaoModelConfigEvent(): DaoModelConfigEvent = db.daoModelConfigEvent

        fun getDaoModelSettingsLocal(): DaoModelSettingsLocal = db.daoModelSettingsLocal
        fun getDaoModelHLSso(): DaoModelHLSso = db.daoModelHLSso
        fun getDaoModelEventLink(): DaoModelEventLink = db.daoModelEventLink

        fun getDaoModelConfigBackCore(): DaoModelConfigBackCore = db.daoModelConfigBackCore
        fun getDaoModelChatGroup(): DaoModelChatGroup = db.daoModelChatGroup
        fun getDaoModelChatGroupUser(): DaoModelChatGroupUser = db.daoModelChatGroupUser
        fun getDaoModelChatGroupLastMessage(): DaoModelChatGroupLastMessage =
            db.daoModelChatGroupLastMessage

        fun getDaoModelChatGroupLastMessageUser(): DaoModelChatGroupLastMessageUser =
            db.daoModelChatGroupLastMessageUser

        fun getDaoModelPushSetting(): DaoModelPushSetting = db.daoModelPushSetting
        fun getDaoModelPushSettingItem(): DaoModelPushSettingItem = db.daoModelPushSettingItem

        fun getDaoModelWhatNewDialog(): DaoModelWhatNewDialog = db.daoModelWhatNewDialog
        fun getDaoModelWhatNewDialogItem(): DaoModelWhatNewDialogItem =
            db.daoModelWhatNewDialogItem

        fun getDaoModelConfigAppCore(): DaoModelConfigAppCore = db.daoModelConfigAppCore
        fun getDaoModelConfigAppCoreMenuItem(): DaoModelConfigAppCoreMenuItem =
            db.daoModelConfigAppCoreMenuItem
        fun getDaoModelConfigAppCoreMenuParams(): DaoModelConfigAppCoreMenuParams =
            db.daoModelConfigAppCoreMenuParams
        /**
         * Like every getter here, this performs no null or open-state check; it assumes initDb has
         * already run.
         */
        fun getDaoModelBookmark(): DaoModelBookmark = db.daoModelBookmark

        fun getDaoModelHlTokenList(): DaoModelHlTokenList = db.daoModelHlTokenList
        fun getDaoModelHlToken(): DaoModelHlToken = db.daoModelHlToken

        fun getDaoModelPopUp(): DaoModelPopUp = db.daoModelPopUp

        fun getDaoModelCategoryResource(): DaoModelCategoryResource = db.daoModelCategoryResource
        fun getDaoModelDiscussionView(): DaoModelDiscussionView = db.daoModelDiscussionView
        fun getDaoModelCatPost(): DaoModelCatPost = db.daoModelCatPost
        fun getDaoModelCatPostLast(): DaoModelCatPostLast = db.daoModelCatPostLast
        fun getDaoModelCatPostLastCategory(): DaoModelCatPostLastCategory =
            db.daoModelCatPostLastCategory
        fun getDaoModelCatPostLastUser(): DaoModelCatPostLastUser = db.daoModelCatPostLastUser

        fun getDaoModelEventSpeaker(): DaoModelEventSpeaker = db.daoModelEventSpeaker

        fun getDaoModelResource(): DaoModelResource = db.daoModelResource
        fun getDaoModelResourceUpload(): DaoModelResourceUpload = db.daoModelResourceUpload
        fun getDaoModelMemberLocation(): DaoModelMemberLocation = db.daoModelMemberLocation

        fun getDaoModelNewsFeed(): DaoModelNewsFeed = db.daoModelNewsFeed
        fun getDaoModelNewsFeedForumCategory(): DaoModelNewsFeedForumCategory =
            db.daoModelNewsFeedForumCategory
        fun getDaoModelNewsFeedNewsChapter(): DaoModelNewsFeedNewsChapter =
            db.daoModelNewsFeedNewsChapter
        fun getDaoModelNewsFeedNewsTag(): DaoModelNewsFeedNewsTag = db.daoModelNewsFeedNewsTag
        fun getDaoModelNewsFeedUser(): DaoModelNewsFeedUser = db.daoModelNewsFeedUser
        fun getDaoModelNewsFeedUpload(): DaoModelNewsFeedUpload = db.daoModelNewsFeedUpload

        fun getDaoModelCommunity(): DaoModelCommunity = db.daoModelCommunity
        fun getDaoModelDiscussion(): DaoModelDiscussion = db.daoModelDiscussion

        fun getDaoModelEventFile(): DaoModelEventFile = db.daoModelEventFile
        fun getDaoModelEventFileUpload(): DaoModelEventFileUpload = db.daoModelEventFileUpload
        /**
         * This is the only getter backed by dbMigration, so it needs initDbMigration to have run;
         * having only called initDb still leaves it throwing UninitializedPropertyAccessException.
         */
        fun getDaoModelCacheSecurity(): DaoModelCacheSecurity = dbMigration.daoModelCacheSecurity

    }

}
