/*
 * Room DAO for ModelPushSetting that declares no operations at all.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.settings.data_settings.ModelPushSetting;

@Dao
public interface DaoModelPushSetting {
}
