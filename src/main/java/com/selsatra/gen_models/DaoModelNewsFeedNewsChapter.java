/*
 * Room access to ModelNewsFeedNewsChapter rows attached through foreignUid: replace-on-conflict
 * insert, group read or delete by foreignUid that returns an empty list when nothing matches, and
 * clearing the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedNewsChapter;

@Dao
public interface DaoModelNewsFeedNewsChapter {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelNewsFeedNewsChapter value);
    @Query("DELETE FROM ModelNewsFeedNewsChapter") void clearTable();
    @Query("DELETE FROM ModelNewsFeedNewsChapter WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelNewsFeedNewsChapter WHERE foreignUid = :foreignUid") List<ModelNewsFeedNewsChapter> findByForeignUid(String foreignUid);
}
