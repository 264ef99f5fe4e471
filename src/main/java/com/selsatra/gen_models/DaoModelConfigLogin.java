/*
 * Room DAO for ModelConfigLogin rows selected by type, saved by insert or update, and wiped with
 * clearTable.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigLogin;

@Dao
public interface DaoModelConfigLogin {
    @Query("SELECT * FROM ModelConfigLogin WHERE type = :type") List<ModelConfigLogin> findByType(String type);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelConfigLogin value);
    /**
     * Writes over the row with the same primary key; a row that is absent is not created.
     */
    @Update void update(ModelConfigLogin value);
    @Query("DELETE FROM ModelConfigLogin") void clearTable();
}
