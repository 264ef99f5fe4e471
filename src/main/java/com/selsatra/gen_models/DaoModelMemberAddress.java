/*
 * Saves ModelMemberAddress rows in Room under a foreignUid. A conflicting insert replaces the old
 * row, deletes and lookups by foreignUid cover every matching row, and a lookup with no match
 * returns an empty list.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberAddress;

@Dao
public interface DaoModelMemberAddress {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelMemberAddress value);
    @Query("DELETE FROM ModelMemberAddress") void clearTable();
    @Query("DELETE FROM ModelMemberAddress WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelMemberAddress WHERE foreignUid = :foreignUid") List<ModelMemberAddress> findByForeignUid(String foreignUid);
}
