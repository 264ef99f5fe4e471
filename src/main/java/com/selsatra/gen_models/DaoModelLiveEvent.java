/*
 * Persists ModelLiveEvent rows attached to a parent through foreignUid. Inserts replace a
 * conflicting row, all rows for one foreignUid can be read or deleted at once, and clearTable
 * removes every row.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEvent;

@Dao
public interface DaoModelLiveEvent {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelLiveEvent value);
    @Query("DELETE FROM ModelLiveEvent") void clearTable();
    @Query("DELETE FROM ModelLiveEvent WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelLiveEvent WHERE foreignUid = :foreignUid") List<ModelLiveEvent> findByForeignUid(String foreignUid);
}
