/*
 * Room access to ModelPopUp: lookup by id or of all rows, replace-on-conflict insert, update by
 * primary key, and clearing the table. No query here deletes a single row.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelPopUp;

@Dao
public interface DaoModelPopUp {
    @Query("SELECT * FROM ModelPopUp WHERE id = :id") List<ModelPopUp> findById(String id);
    @Query("SELECT * FROM ModelPopUp") List<ModelPopUp> findAll();
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelPopUp value);
    @Update void update(ModelPopUp value);
    @Query("DELETE FROM ModelPopUp") void clearTable();
}
