/*
 * Persists ModelPostCategory rows under a foreignUid. Inserts replace a conflicting row, the
 * foreignUid read and delete cover every matching row, and clearTable empties the whole table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostCategory;

@Dao
public interface DaoModelPostCategory {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelPostCategory value);
    @Query("DELETE FROM ModelPostCategory") void clearTable();
    @Query("DELETE FROM ModelPostCategory WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelPostCategory WHERE foreignUid = :foreignUid") List<ModelPostCategory> findByForeignUid(String foreignUid);
}
