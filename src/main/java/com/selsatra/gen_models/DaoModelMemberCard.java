/*
 * Room access to ModelMemberCard rows linked by foreignUid: insert with replacement on key
 * conflict, list or delete all rows of one foreignUid, or clear the whole table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberCard;

@Dao
public interface DaoModelMemberCard {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelMemberCard value);
    @Query("DELETE FROM ModelMemberCard") void clearTable();
    @Query("DELETE FROM ModelMemberCard WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelMemberCard WHERE foreignUid = :foreignUid") List<ModelMemberCard> findByForeignUid(String foreignUid);
}
