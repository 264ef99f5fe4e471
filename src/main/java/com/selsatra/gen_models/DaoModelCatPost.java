/*
 * Room DAO that finds ModelCatPost rows by id and saves them by insert or update.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelCatPost;

@Dao
public interface DaoModelCatPost {
    @Query("SELECT * FROM ModelCatPost WHERE id = :id") List<ModelCatPost> findById(String id);
    /**
     * Replaces any row that conflicts on a unique key with this value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelCatPost value);
    @Update void update(ModelCatPost value);
}
