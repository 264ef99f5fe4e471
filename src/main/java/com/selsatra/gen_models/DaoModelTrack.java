/*
 * Room access to ModelTrack rows grouped by foreignUid: all rows of one group can be listed or
 * deleted, inserts replace a row on key conflict, and clearTable empties the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelTrack;

@Dao
public interface DaoModelTrack {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelTrack value);
    @Query("DELETE FROM ModelTrack") void clearTable();
    @Query("DELETE FROM ModelTrack WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelTrack WHERE foreignUid = :foreignUid") List<ModelTrack> findByForeignUid(String foreignUid);
}
