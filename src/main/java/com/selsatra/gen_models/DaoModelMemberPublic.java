/*
 * Keeps ModelMemberPublic rows under a foreignUid. Inserting over an existing key replaces that
 * row, and the foreignUid queries read or remove the whole group, giving an empty list when
 * nothing matches.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberPublic;

@Dao
public interface DaoModelMemberPublic {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelMemberPublic value);
    @Query("DELETE FROM ModelMemberPublic") void clearTable();
    @Query("DELETE FROM ModelMemberPublic WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelMemberPublic WHERE foreignUid = :foreignUid") List<ModelMemberPublic> findByForeignUid(String foreignUid);
}
