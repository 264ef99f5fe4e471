/*
 * Room access to ModelNewsFeedUpload rows linked by foreignUid: inserts replace on key conflict,
 * the rows of one foreignUid are listed or deleted together, and clearTable removes them all.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUpload;

@Dao
public interface DaoModelNewsFeedUpload {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelNewsFeedUpload value);
    @Query("DELETE FROM ModelNewsFeedUpload") void clearTable();
    @Query("DELETE FROM ModelNewsFeedUpload WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelNewsFeedUpload WHERE foreignUid = :foreignUid") List<ModelNewsFeedUpload> findByForeignUid(String foreignUid);
}
