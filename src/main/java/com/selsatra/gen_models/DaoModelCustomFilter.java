/*
 * Room DAO for ModelCustomFilter rows grouped by foreignUid: insert a row, read or delete one
 * group, or empty the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelCustomFilter;

@Dao
public interface DaoModelCustomFilter {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelCustomFilter value);
    @Query("DELETE FROM ModelCustomFilter") void clearTable();
    /**
     * Deletes only the rows of that group; rows under other foreignUids stay.
     */
    @Query("DELETE FROM ModelCustomFilter WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelCustomFilter WHERE foreignUid = :foreignUid") List<ModelCustomFilter> findByForeignUid(String foreignUid);
}
