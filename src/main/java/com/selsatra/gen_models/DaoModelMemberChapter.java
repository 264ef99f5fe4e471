/*
 * Persists ModelMemberChapter rows grouped by foreignUid. On a key conflict an insert replaces the
 * stored row, and the read and delete queries each cover every row sharing the given foreignUid.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberChapter;

@Dao
public interface DaoModelMemberChapter {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelMemberChapter value);
    @Query("DELETE FROM ModelMemberChapter") void clearTable();
    @Query("DELETE FROM ModelMemberChapter WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelMemberChapter WHERE foreignUid = :foreignUid") List<ModelMemberChapter> findByForeignUid(String foreignUid);
}
