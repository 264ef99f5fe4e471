/*
 * Room DAO for ModelWhatNewSettingItem that declares no queries or operations.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.other.data_other.ModelWhatNewSettingItem;

@Dao
public interface DaoModelWhatNewSettingItem {
}
