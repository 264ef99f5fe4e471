/*
 * Room DAO that reads ModelAgenda rows by id and writes them by insert or update.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgenda;

@Dao
public interface DaoModelAgenda {
    /**
     * Returns every row whose id matches, or an empty list when none does.
     */
    @Query("SELECT * FROM ModelAgenda WHERE id = :id") List<ModelAgenda> findById(String id);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelAgenda value);
    @Update void update(ModelAgenda value);
}
