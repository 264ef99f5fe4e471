/*
 * Room DAO that keeps ModelCacheSecurity rows looked up by type, written by insert or update, and
 * wiped all at once.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelCacheSecurity;

@Dao
public interface DaoModelCacheSecurity {
    @Query("SELECT * FROM ModelCacheSecurity WHERE type = :type") List<ModelCacheSecurity> findByType(String type);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelCacheSecurity value);
    /**
     * Changes the row with the same primary key; a row that is not there yet is not added.
     */
    @Update void update(ModelCacheSecurity value);
    @Query("DELETE FROM ModelCacheSecurity") void clearTable();
}
