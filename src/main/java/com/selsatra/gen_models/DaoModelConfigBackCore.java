/*
 * Room DAO for ModelConfigBackCore rows found by type, saved by insert or update, and removed all
 * together.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigBackCore;

@Dao
public interface DaoModelConfigBackCore {
    @Query("SELECT * FROM ModelConfigBackCore WHERE type = :type") List<ModelConfigBackCore> findByType(String type);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelConfigBackCore value);
    /**
     * Updates by primary key only; it never inserts a row that is missing.
     */
    @Update void update(ModelConfigBackCore value);
    @Query("DELETE FROM ModelConfigBackCore") void clearTable();
}
