/*
 * Robolectric tests of the generated Room models. They open the app's two databases, then check
 * that a live-event row and its child lists are stored, updated under the same uid and cleared
 * together, and that a login stored in a version-2 database can still be read once the migrations
 * bring it to version 3.
 */
package com.selsatra.gen_models

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import me.fenveto.core_selsatra.kotlin._migrations.migrations_1_2
import me.fenveto.core_selsatra.kotlin._migrations.migrations_2_3
import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelEventAction
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEvent
import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The databases are opened here exactly as App.onCreate opens them.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelsatraModelsRoomTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun openDatabasesAsTheAppDoes() {
        SelsatraModelsRoom.initDb(context, "db-v2", "DB_ENCRYPTION_KEY_PLACEHOLDER")
        // The second database gets both migration steps, 1→2 and 2→3; both databases are given the
        // same key text.
        SelsatraModelsRoom.initDbMigration(context, "db-migration-v2", "DB_ENCRYPTION_KEY_PLACEHOLDER", migrations_1_2, migrations_2_3)
    }

    @Test
    fun liveEventIsStoredWithItsChildrenUpdatedInPlaceAndCleared() {
        // The first write holds one action and one live entry.
        ModelLiveEventList(id = "7", eventMap = "map-1", eventActions = listOf(ModelEventAction(id = "a1", actionName = "Q&A")),
            live = listOf(ModelLiveEvent(title = "Hall A"))).createOrUpdate()
        val stored = ModelLiveEventList.findById("7").single()
        assertEquals("map-1", stored.eventMap)
        assertEquals(listOf("Q&A"), stored.eventActions.map { it.actionName })
        assertEquals(listOf("Hall A"), stored.live.map { it.title })

        // The id "7" is the same, so the row is updated, not added: findById still returns a
        // single row with the old uid, the child lists are replaced by the new ones, and leaving
        // live out empties it.
        ModelLiveEventList(id = "7", eventMap = "map-2", eventActions = listOf(ModelEventAction(id = "a2", actionName = "Vote"))).createOrUpdate()
        val updated = ModelLiveEventList.findById("7").single()
        assertEquals(stored.uid, updated.uid)
        assertEquals("map-2", updated.eventMap)
        assertEquals(listOf("Vote"), updated.eventActions.map { it.actionName })
        assertTrue(updated.live.isEmpty())

        // Clearing the parent table also drops its children, which is checked through the old uid.
        ModelLiveEventList.clearTable()
        assertTrue(ModelLiveEventList.findAll().isEmpty())
        assertTrue(ModelEventAction.findByForeignUid(stored.uid).isEmpty())
    }

    @Test
    fun sessionOfVersion2IsKeptByTheMigrationTo3() {
        // Callback for version 2: onCreate builds the version-2 schema through migrations_1_2 and
        // stores one session row; onUpgrade stays empty because the file is new.
        val version2 = object : SupportSQLiteOpenHelper.Callback(2) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                migrations_1_2.migrate(db)
                db.execSQL("INSERT INTO ModelCacheSecurity (type, userId, token, login, uid) VALUES (?, ?, ?, ?, ?)",
                    arrayOf(ModelCacheSecurity.TYPE_CACHE_SECURITY, "42", "token-1", "ann", "u1"))
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // This file is written under the migration database's name before any read, so the reads
        // below meet a version-2 file and pass only if the step to 3 keeps the session row.
        FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(context)
            .name("db-migration-v2").callback(version2).build()).writableDatabase.close()

        assertTrue(ModelCacheSecurity.isUserLogin())
        assertEquals("ann", ModelCacheSecurity.login)
    }
}
