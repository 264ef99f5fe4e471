/*
 * Room DAO that reads ModelEventPartner rows by id and inserts them; it has no update or delete.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartner;

@Dao
public interface DaoModelEventPartner {
    @Query("SELECT * FROM ModelEventPartner WHERE id = :id") List<ModelEventPartner> findById(String id);
    /**
     * Replaces any row that conflicts on a unique key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelEventPartner value);
}
