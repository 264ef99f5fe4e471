/*
 * Room access to ModelUserHL: reads of every row or by id, replace-on-conflict insert, update by
 * primary key, and emptying the table. No single-row delete is declared.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelUserHL;

@Dao
public interface DaoModelUserHL {
    @Query("SELECT * FROM ModelUserHL") List<ModelUserHL> findAll();
    @Query("SELECT * FROM ModelUserHL WHERE id = :id") List<ModelUserHL> findById(String id);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelUserHL value);
    @Update void update(ModelUserHL value);
    @Query("DELETE FROM ModelUserHL") void clearTable();
}
