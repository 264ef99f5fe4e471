package me.fenveto.core_selsatra.kotlin._migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Migrations of the session database (RoomConfMigration, version 3).

/** Version 2 adds the session table. */
val migrations_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `ModelCacheSecurity` (`type` TEXT NOT NULL, `userId` TEXT NOT NULL, " +
                "`token` TEXT NOT NULL, `login` TEXT NOT NULL, `uid` TEXT NOT NULL, PRIMARY KEY(`uid`))")
    }
}

/** Version 3 keeps the analytics token in the session too. */
val migrations_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `ModelCacheSecurity` ADD COLUMN `tokenAnalytics` TEXT NOT NULL DEFAULT ''")
    }
}
