/*
 * Room access to ModelMemberQr rows keyed by foreignUid: inserts replace on key conflict, rows of
 * one foreignUid are read or deleted together, and clearTable removes everything.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberQr;

@Dao
public interface DaoModelMemberQr {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelMemberQr value);
    @Query("DELETE FROM ModelMemberQr") void clearTable();
    @Query("DELETE FROM ModelMemberQr WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelMemberQr WHERE foreignUid = :foreignUid") List<ModelMemberQr> findByForeignUid(String foreignUid);
}
