/*
 * Room DAO that looks up ModelConfigColor rows by type and saves, updates or wipes them.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigColor;

@Dao
public interface DaoModelConfigColor {
    @Query("SELECT * FROM ModelConfigColor WHERE type = :type") List<ModelConfigColor> findByType(String type);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelConfigColor value);
    @Update void update(ModelConfigColor value);
    /**
     * Deletes every row of the table in one statement, whatever its type.
     */
    @Query("DELETE FROM ModelConfigColor") void clearTable();
}
