/*
 * Room access to ModelMemberDms rows tied to a foreignUid: replace-on-conflict insert, read or
 * delete of all rows for one foreignUid, and clearing the whole table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberDms;

@Dao
public interface DaoModelMemberDms {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelMemberDms value);
    @Query("DELETE FROM ModelMemberDms") void clearTable();
    @Query("DELETE FROM ModelMemberDms WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelMemberDms WHERE foreignUid = :foreignUid") List<ModelMemberDms> findByForeignUid(String foreignUid);
}
