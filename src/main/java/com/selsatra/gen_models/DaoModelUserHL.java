package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelUserHL;

@Dao
public interface DaoModelUserHL {
    @Query("SELECT * FROM ModelUserHL") List<ModelUserHL> findAll();
}
