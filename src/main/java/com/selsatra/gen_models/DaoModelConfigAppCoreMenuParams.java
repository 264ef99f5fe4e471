/*
 * Room DAO that holds ModelConfigAppCoreMenuParams rows under a foreignUid; it can insert one row,
 * read or delete a group, or clear the whole table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuParams;

@Dao
public interface DaoModelConfigAppCoreMenuParams {
    /**
     * A row that conflicts on a unique key is removed before this one goes in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelConfigAppCoreMenuParams value);
    @Query("DELETE FROM ModelConfigAppCoreMenuParams") void clearTable();
    @Query("DELETE FROM ModelConfigAppCoreMenuParams WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelConfigAppCoreMenuParams WHERE foreignUid = :foreignUid") List<ModelConfigAppCoreMenuParams> findByForeignUid(String foreignUid);
}
