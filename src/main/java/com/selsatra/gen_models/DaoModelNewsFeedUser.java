/*
 * Keeps ModelNewsFeedUser rows grouped by foreignUid. A conflicting insert replaces the stored
 * row, and the lookup and delete each cover every row with the given foreignUid.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelNewsFeedUser;

@Dao
public interface DaoModelNewsFeedUser {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelNewsFeedUser value);
    @Query("DELETE FROM ModelNewsFeedUser") void clearTable();
    @Query("DELETE FROM ModelNewsFeedUser WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelNewsFeedUser WHERE foreignUid = :foreignUid") List<ModelNewsFeedUser> findByForeignUid(String foreignUid);
}
