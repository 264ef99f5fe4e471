/*
 * Room access to ModelMember rows, filtered by type alone or by userId together with type, plus
 * replace-on-conflict insert, update and delete by uid.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMember;

@Dao
public interface DaoModelMember {
    @Query("SELECT * FROM ModelMember WHERE type = :type") List<ModelMember> findByType(String type);
    /**
     * Both conditions must hold; a null argument matches nothing, as SQL equality with NULL is
     * never true.
     */
    @Query("SELECT * FROM ModelMember WHERE userId = :userId AND type = :type") List<ModelMember> findByUserIdByType(String userId, String type);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelMember value);
    @Update void update(ModelMember value);
    @Query("DELETE FROM ModelMember WHERE uid = :uid") void deleteByUid(String uid);
}
