/*
 * Stores ModelPostUser rows tied to a foreignUid. A conflicting insert replaces the old row, and
 * the foreignUid queries read or delete the full group, returning an empty list when none match.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPostUser;

@Dao
public interface DaoModelPostUser {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelPostUser value);
    @Query("DELETE FROM ModelPostUser") void clearTable();
    @Query("DELETE FROM ModelPostUser WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelPostUser WHERE foreignUid = :foreignUid") List<ModelPostUser> findByForeignUid(String foreignUid);
}
