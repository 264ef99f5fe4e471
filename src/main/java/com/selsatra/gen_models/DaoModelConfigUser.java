/*
 * Room DAO for ModelConfigUser rows read by type and written by insert, by update or by clearing
 * the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigUser;

@Dao
public interface DaoModelConfigUser {
    /**
     * Returns an empty list when no row has that type.
     */
    @Query("SELECT * FROM ModelConfigUser WHERE type = :type") List<ModelConfigUser> findByType(String type);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelConfigUser value);
    @Update void update(ModelConfigUser value);
    @Query("DELETE FROM ModelConfigUser") void clearTable();
}
