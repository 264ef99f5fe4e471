/*
 * Room access to ModelNewsFeed rows found by list, type and id together, all three required to
 * match. Rows are written by replace-on-conflict insert or by primary-key update, and no delete is
 * declared.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeed;

@Dao
public interface DaoModelNewsFeed {
    @Query("SELECT * FROM ModelNewsFeed WHERE list = :list AND type = :type AND id = :id") List<ModelNewsFeed> findByListByTypeById(String list, String type, String id);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelNewsFeed value);
    @Update void update(ModelNewsFeed value);
}
