/*
 * Room DAO for ModelEventUser rows read by event or by id within an event, saved by insert or
 * update, and deleted by uid.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventUser;

@Dao
public interface DaoModelEventUser {
    @Query("SELECT * FROM ModelEventUser WHERE eventId = :eventId") List<ModelEventUser> findByEventId(String eventId);
    /**
     * Both conditions must hold, so a row with that id under another eventId is not returned.
     */
    @Query("SELECT * FROM ModelEventUser WHERE id = :id AND eventId = :eventId") List<ModelEventUser> findByIdByEventId(String id, String eventId);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelEventUser value);
    @Update void update(ModelEventUser value);
    @Query("DELETE FROM ModelEventUser WHERE uid = :uid") void deleteByUid(String uid);
}
