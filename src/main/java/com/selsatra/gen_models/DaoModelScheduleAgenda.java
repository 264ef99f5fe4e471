/*
 * Persists ModelScheduleAgenda rows attached by foreignUid. A conflicting insert replaces the
 * stored row, the foreignUid queries read or delete every row in the group, and clearTable empties
 * the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelScheduleAgenda;

@Dao
public interface DaoModelScheduleAgenda {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelScheduleAgenda value);
    @Query("DELETE FROM ModelScheduleAgenda") void clearTable();
    @Query("DELETE FROM ModelScheduleAgenda WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelScheduleAgenda WHERE foreignUid = :foreignUid") List<ModelScheduleAgenda> findByForeignUid(String foreignUid);
}
