/*
 * Room DAO that reads ModelDiscussionView rows by id and saves them by insert or update.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionView;

@Dao
public interface DaoModelDiscussionView {
    @Query("SELECT * FROM ModelDiscussionView WHERE id = :id") List<ModelDiscussionView> findById(String id);
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelDiscussionView value);
    /**
     * Affects only a row whose primary key matches; it inserts nothing.
     */
    @Update void update(ModelDiscussionView value);
}
