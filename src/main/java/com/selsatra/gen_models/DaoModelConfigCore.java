/*
 * Room DAO for ModelConfigCore rows fetched by type, written by insert or update, and cleared in
 * one call.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigCore;

@Dao
public interface DaoModelConfigCore {
    @Query("SELECT * FROM ModelConfigCore WHERE type = :type") List<ModelConfigCore> findByType(String type);
    /**
     * Replaces a row that clashes on a unique key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelConfigCore value);
    @Update void update(ModelConfigCore value);
    @Query("DELETE FROM ModelConfigCore") void clearTable();
}
