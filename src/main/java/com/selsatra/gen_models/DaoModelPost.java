/*
 * Room access to ModelPost rows, read by categoryId or by list and id together, and written by
 * replace-on-conflict insert or primary-key update. Nothing here deletes posts.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.forum.data_forum.ModelPost;

@Dao
public interface DaoModelPost {
    @Query("SELECT * FROM ModelPost WHERE categoryId = :categoryId") List<ModelPost> findByCategoryId(String categoryId);
    @Query("SELECT * FROM ModelPost WHERE list = :list AND id = :id") List<ModelPost> findByListById(String list, String id);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelPost value);
    @Update void update(ModelPost value);
}
