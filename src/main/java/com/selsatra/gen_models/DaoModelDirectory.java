/*
 * Room DAO for ModelDirectory that declares no queries or writes.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.directory.data_directory.ModelDirectory;

@Dao
public interface DaoModelDirectory {
}
