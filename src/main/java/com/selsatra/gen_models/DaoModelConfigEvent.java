/*
 * Room DAO that reads ModelConfigEvent rows by type and inserts, updates or clears them.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigEvent;

@Dao
public interface DaoModelConfigEvent {
    /**
     * Matches type exactly; a null type matches no row and gives an empty list.
     */
    @Query("SELECT * FROM ModelConfigEvent WHERE type = :type") List<ModelConfigEvent> findByType(String type);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelConfigEvent value);
    @Update void update(ModelConfigEvent value);
    @Query("DELETE FROM ModelConfigEvent") void clearTable();
}
