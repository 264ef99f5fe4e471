/*
 * Persists ModelNewsFeedForumCategory rows grouped by foreignUid. Inserts replace a row on key
 * conflict. All rows for one foreignUid can be fetched or deleted in one call, and clearTable
 * empties the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedForumCategory;

@Dao
public interface DaoModelNewsFeedForumCategory {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelNewsFeedForumCategory value);
    @Query("DELETE FROM ModelNewsFeedForumCategory") void clearTable();
    @Query("DELETE FROM ModelNewsFeedForumCategory WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelNewsFeedForumCategory WHERE foreignUid = :foreignUid") List<ModelNewsFeedForumCategory> findByForeignUid(String foreignUid);
}
