/*
 * Room DAO for ModelEventLink rows, read by eventActionId or by id, saved by insert or update, and
 * deleted by uid.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventLink;

@Dao
public interface DaoModelEventLink {
    /**
     * Returns every link row with that eventActionId, or an empty list if there are none.
     */
    @Query("SELECT * FROM ModelEventLink WHERE eventActionId = :eventActionId") List<ModelEventLink> findByEventActionId(String eventActionId);
    @Query("SELECT * FROM ModelEventLink WHERE id = :id") List<ModelEventLink> findById(String id);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelEventLink value);
    @Update void update(ModelEventLink value);
    /**
     * Deletes by the uid column, not by id.
     */
    @Query("DELETE FROM ModelEventLink WHERE uid = :uid") void deleteByUid(String uid);
}
