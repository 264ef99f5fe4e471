/*
 * Room access to ModelReplies rows, read by parentId with type or by id alone, and written by
 * replace-on-conflict insert or primary-key update, with deletion by uid.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelReplies;

@Dao
public interface DaoModelReplies {
    /**
     * Rows must match both parentId and type; the result is an empty list when none do.
     */
    @Query("SELECT * FROM ModelReplies WHERE parentId = :parentId AND type = :type") List<ModelReplies> findByParentIdByType(String parentId, String type);
    @Query("SELECT * FROM ModelReplies WHERE id = :id") List<ModelReplies> findById(String id);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelReplies value);
    @Update void update(ModelReplies value);
    @Query("DELETE FROM ModelReplies WHERE uid = :uid") void deleteByUid(String uid);
}
