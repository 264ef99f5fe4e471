/*
 * Room DAO that keeps ModelConfigMessage rows looked up by type and inserted, updated or cleared.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigMessage;

@Dao
public interface DaoModelConfigMessage {
    @Query("SELECT * FROM ModelConfigMessage WHERE type = :type") List<ModelConfigMessage> findByType(String type);
    /**
     * On a conflict with a unique key, the existing row is deleted first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelConfigMessage value);
    @Update void update(ModelConfigMessage value);
    @Query("DELETE FROM ModelConfigMessage") void clearTable();
}
