/*
 * Room access to the ModelLiveEventList table: reads by id or of every row, replace-on-conflict
 * inserts, updates, and deletes by uid or of the whole table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelLiveEventList;

@Dao
public interface DaoModelLiveEventList {
    /**
     * Returns every row with this id as a list, empty when none match.
     */
    @Query("SELECT * FROM ModelLiveEventList WHERE id = :id") List<ModelLiveEventList> findById(String id);
    @Query("SELECT * FROM ModelLiveEventList") List<ModelLiveEventList> findAll();
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelLiveEventList value);
    @Update void update(ModelLiveEventList value);
    @Query("DELETE FROM ModelLiveEventList") void clearTable();
    @Query("DELETE FROM ModelLiveEventList WHERE uid = :uid") void deleteByUid(String uid);
}
