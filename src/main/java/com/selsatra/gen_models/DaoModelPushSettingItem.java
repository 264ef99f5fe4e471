/*
 * Room DAO for ModelPushSettingItem that declares no operations at all.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.settings.data_settings.ModelPushSettingItem;

@Dao
public interface DaoModelPushSettingItem {
}
