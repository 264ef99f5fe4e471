/*
 * Stores ModelNewsFeedNewsTag rows under a foreignUid. A conflicting insert replaces the existing
 * row, and the foreignUid queries read or delete every row in that group at once.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedNewsTag;

@Dao
public interface DaoModelNewsFeedNewsTag {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelNewsFeedNewsTag value);
    @Query("DELETE FROM ModelNewsFeedNewsTag") void clearTable();
    @Query("DELETE FROM ModelNewsFeedNewsTag WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelNewsFeedNewsTag WHERE foreignUid = :foreignUid") List<ModelNewsFeedNewsTag> findByForeignUid(String foreignUid);
}
