/*
 * Room access to ModelMemberLocation as one flat set: read every row, insert with replacement on
 * key conflict, or delete them all; no per-row lookup or delete is declared.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberLocation;

@Dao
public interface DaoModelMemberLocation {
    @Query("SELECT * FROM ModelMemberLocation") List<ModelMemberLocation> findAll();
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelMemberLocation value);
    @Query("DELETE FROM ModelMemberLocation") void clearTable();
}
