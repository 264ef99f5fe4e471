/*
 * Room DAO for ModelCatPostLastUser rows grouped under a foreignUid: insert a row, fetch or delete
 * one group, or clear everything.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLastUser;

@Dao
public interface DaoModelCatPostLastUser {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelCatPostLastUser value);
    @Query("DELETE FROM ModelCatPostLastUser") void clearTable();
    /**
     * Only rows of that foreignUid are removed; a null argument matches and deletes nothing.
     */
    @Query("DELETE FROM ModelCatPostLastUser WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelCatPostLastUser WHERE foreignUid = :foreignUid") List<ModelCatPostLastUser> findByForeignUid(String foreignUid);
}
