/*
 * Keeps ModelHlToken rows in Room, grouped by foreignUid. An insert that collides on a key
 * replaces the stored row. Reads and deletes act on every row carrying the given foreignUid.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelHlToken;

@Dao
public interface DaoModelHlToken {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelHlToken value);
    @Query("DELETE FROM ModelHlToken") void clearTable();
    @Query("DELETE FROM ModelHlToken WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelHlToken WHERE foreignUid = :foreignUid") List<ModelHlToken> findByForeignUid(String foreignUid);
}
