/*
 * Stores ModelEventUserAddress rows in Room and groups them by foreignUid: insert replaces a row
 * on key conflict, every row for one foreignUid can be listed or deleted together, and clearTable
 * empties the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUserAddress;

@Dao
public interface DaoModelEventUserAddress {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelEventUserAddress value);
    @Query("DELETE FROM ModelEventUserAddress") void clearTable();
    @Query("DELETE FROM ModelEventUserAddress WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelEventUserAddress WHERE foreignUid = :foreignUid") List<ModelEventUserAddress> findByForeignUid(String foreignUid);
}
