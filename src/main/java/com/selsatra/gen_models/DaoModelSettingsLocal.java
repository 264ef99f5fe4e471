/*
 * Room access to ModelSettingsLocal rows selected by type, inserted with replacement on key
 * conflict or updated by primary key. Nothing here deletes them.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelSettingsLocal;

@Dao
public interface DaoModelSettingsLocal {
    @Query("SELECT * FROM ModelSettingsLocal WHERE type = :type") List<ModelSettingsLocal> findByType(String type);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelSettingsLocal value);
    @Update void update(ModelSettingsLocal value);
}
