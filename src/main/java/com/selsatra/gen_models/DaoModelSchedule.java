package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelSchedule;

@Dao
public interface DaoModelSchedule {
    @Query("SELECT * FROM ModelSchedule") List<ModelSchedule> findAll();
}
