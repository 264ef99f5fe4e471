/*
 * Room DAO for ModelCategoryResource that declares no queries or writes.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.resources.data_resources.ModelCategoryResource;

@Dao
public interface DaoModelCategoryResource {
}
