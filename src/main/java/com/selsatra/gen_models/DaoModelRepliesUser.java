/*
 * Keeps ModelRepliesUser rows grouped by foreignUid. Inserts replace on key conflict, and all rows
 * for one foreignUid are fetched or deleted in a single call; clearTable removes every row.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelRepliesUser;

@Dao
public interface DaoModelRepliesUser {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelRepliesUser value);
    @Query("DELETE FROM ModelRepliesUser") void clearTable();
    @Query("DELETE FROM ModelRepliesUser WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelRepliesUser WHERE foreignUid = :foreignUid") List<ModelRepliesUser> findByForeignUid(String foreignUid);
}
