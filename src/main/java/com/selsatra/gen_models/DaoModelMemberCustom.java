/*
 * Room DAO for ModelMemberCustom that declares no operations at all.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.common.data_common.ModelMemberCustom;

@Dao
public interface DaoModelMemberCustom {
}
