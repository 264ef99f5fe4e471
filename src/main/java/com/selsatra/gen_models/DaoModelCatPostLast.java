/*
 * Room DAO for ModelCatPostLast rows grouped by foreignUid: insert a row, read or delete one
 * group, or clear the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPostLast;

@Dao
public interface DaoModelCatPostLast {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelCatPostLast value);
    /**
     * Deletes every row whatever its foreignUid, unlike deleteByForeignUid below.
     */
    @Query("DELETE FROM ModelCatPostLast") void clearTable();
    @Query("DELETE FROM ModelCatPostLast WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    /**
     * Gives an empty list when no row has that foreignUid.
     */
    @Query("SELECT * FROM ModelCatPostLast WHERE foreignUid = :foreignUid") List<ModelCatPostLast> findByForeignUid(String foreignUid);
}
