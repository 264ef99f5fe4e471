/*
 * Room access to the ModelHlTokenList table: reads by type or of all rows, replace-on-conflict
 * inserts, updates, and deletes by uid or of the whole table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelHlTokenList;

@Dao
public interface DaoModelHlTokenList {
    @Query("SELECT * FROM ModelHlTokenList WHERE type = :type") List<ModelHlTokenList> findByType(String type);
    @Query("SELECT * FROM ModelHlTokenList") List<ModelHlTokenList> findAll();
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelHlTokenList value);
    /**
     * Changes only a row whose primary key matches; with no match nothing is written.
     */
    @Update void update(ModelHlTokenList value);
    @Query("DELETE FROM ModelHlTokenList") void clearTable();
    @Query("DELETE FROM ModelHlTokenList WHERE uid = :uid") void deleteByUid(String uid);
}
