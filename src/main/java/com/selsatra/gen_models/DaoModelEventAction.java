/*
 * Room DAO for ModelEventAction rows filed under a foreignUid: insert a row, read or delete a
 * group, or clear the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.live_event.data_live_event.ModelEventAction;

@Dao
public interface DaoModelEventAction {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelEventAction value);
    @Query("DELETE FROM ModelEventAction") void clearTable();
    @Query("DELETE FROM ModelEventAction WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    /**
     * Gives an empty list when the group has no rows; a null foreignUid matches none.
     */
    @Query("SELECT * FROM ModelEventAction WHERE foreignUid = :foreignUid") List<ModelEventAction> findByForeignUid(String foreignUid);
}
