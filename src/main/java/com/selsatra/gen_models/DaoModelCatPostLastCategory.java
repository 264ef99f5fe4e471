/*
 * Room DAO that keeps ModelCatPostLastCategory rows filed by foreignUid; callers can insert one
 * row, read or delete a group, or empty the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLastCategory;

@Dao
public interface DaoModelCatPostLastCategory {
    /**
     * On a unique-key conflict the old row is deleted and this one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelCatPostLastCategory value);
    @Query("DELETE FROM ModelCatPostLastCategory") void clearTable();
    @Query("DELETE FROM ModelCatPostLastCategory WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelCatPostLastCategory WHERE foreignUid = :foreignUid") List<ModelCatPostLastCategory> findByForeignUid(String foreignUid);
}
