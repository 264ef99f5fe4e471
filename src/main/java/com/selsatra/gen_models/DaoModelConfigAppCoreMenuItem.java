/*
 * Room DAO for ModelConfigAppCoreMenuItem rows grouped by foreignUid; callers insert rows one at a
 * time, read or delete a group, or empty the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuItem;

@Dao
public interface DaoModelConfigAppCoreMenuItem {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelConfigAppCoreMenuItem value);
    @Query("DELETE FROM ModelConfigAppCoreMenuItem") void clearTable();
    @Query("DELETE FROM ModelConfigAppCoreMenuItem WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    /**
     * In SQL a null foreignUid equals nothing, so this returns an empty list.
     */
    @Query("SELECT * FROM ModelConfigAppCoreMenuItem WHERE foreignUid = :foreignUid") List<ModelConfigAppCoreMenuItem> findByForeignUid(String foreignUid);
}
