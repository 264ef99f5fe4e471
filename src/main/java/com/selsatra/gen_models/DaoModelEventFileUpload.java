/*
 * Room DAO that holds ModelEventFileUpload rows grouped by foreignUid; callers can insert a row,
 * fetch or drop a group, or empty the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventFileUpload;

@Dao
public interface DaoModelEventFileUpload {
    /**
     * A row that clashes on a unique key is replaced by this one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelEventFileUpload value);
    @Query("DELETE FROM ModelEventFileUpload") void clearTable();
    @Query("DELETE FROM ModelEventFileUpload WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelEventFileUpload WHERE foreignUid = :foreignUid") List<ModelEventFileUpload> findByForeignUid(String foreignUid);
}
