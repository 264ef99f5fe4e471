/*
 * Room access to ModelPostUpload rows grouped by foreignUid: insert with replacement on key
 * conflict, list or remove a whole group, or delete every row.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUpload;

@Dao
public interface DaoModelPostUpload {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelPostUpload value);
    @Query("DELETE FROM ModelPostUpload") void clearTable();
    @Query("DELETE FROM ModelPostUpload WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelPostUpload WHERE foreignUid = :foreignUid") List<ModelPostUpload> findByForeignUid(String foreignUid);
}
