/*
 * Room access to ModelSchedule as a whole table: read every row, insert with replacement on key
 * conflict, or delete all rows at once.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelSchedule;

@Dao
public interface DaoModelSchedule {
    @Query("SELECT * FROM ModelSchedule") List<ModelSchedule> findAll();
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelSchedule value);
    @Query("DELETE FROM ModelSchedule") void clearTable();
}
