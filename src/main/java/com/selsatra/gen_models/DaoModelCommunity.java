/*
 * Room DAO that reads ModelCommunity rows by id and writes them through insert or update.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelCommunity;

@Dao
public interface DaoModelCommunity {
    @Query("SELECT * FROM ModelCommunity WHERE id = :id") List<ModelCommunity> findById(String id);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelCommunity value);
    /**
     * Leaves the table unchanged when no row has this value's primary key.
     */
    @Update void update(ModelCommunity value);
}
