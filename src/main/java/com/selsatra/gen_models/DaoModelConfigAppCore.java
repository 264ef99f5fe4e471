/*
 * Room DAO that keeps ModelConfigAppCore rows for lookup by type, saves them by insert or update,
 * and wipes them with clearTable.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCore;

@Dao
public interface DaoModelConfigAppCore {
    /**
     * Returns all rows of that type, or an empty list when there are none.
     */
    @Query("SELECT * FROM ModelConfigAppCore WHERE type = :type") List<ModelConfigAppCore> findByType(String type);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelConfigAppCore value);
    @Update void update(ModelConfigAppCore value);
    @Query("DELETE FROM ModelConfigAppCore") void clearTable();
}
