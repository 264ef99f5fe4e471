package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionView;

@Dao
public interface DaoModelDiscussionView {
    @Query("SELECT * FROM ModelDiscussionView WHERE id = :id") List<ModelDiscussionView> findById(String id);
}
