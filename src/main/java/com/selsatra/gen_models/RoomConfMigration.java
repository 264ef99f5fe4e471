package com.selsatra.gen_models;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity;

/**
 * The session database, kept apart from the cache and carried across versions by migrations.
 */
@Database(entities = {ModelCacheSecurity.class}, version = 3, exportSchema = false)
public abstract class RoomConfMigration extends RoomDatabase {
    public abstract DaoModelCacheSecurity getDaoModelCacheSecurity();
}
