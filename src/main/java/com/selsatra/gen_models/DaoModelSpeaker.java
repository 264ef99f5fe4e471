/*
 * Room access to ModelSpeaker: read rows by id as a list, empty when none match, or insert one,
 * replacing any row with a conflicting key.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelSpeaker;

@Dao
public interface DaoModelSpeaker {
    @Query("SELECT * FROM ModelSpeaker WHERE id = :id") List<ModelSpeaker> findById(String id);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelSpeaker value);
}
