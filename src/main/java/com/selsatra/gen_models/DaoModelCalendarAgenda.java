/*
 * Room DAO for ModelCalendarAgenda that declares no queries or writes.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.schedule.data_schedule.ModelCalendarAgenda;

@Dao
public interface DaoModelCalendarAgenda {
}
