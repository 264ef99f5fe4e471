/*
 * Room DAO for ModelEventFile that declares no queries or writes.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventFile;

@Dao
public interface DaoModelEventFile {
}
