/*
 * Room DAO for ModelBookmark that declares no queries or writes.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.members.data_members.ModelBookmark;

@Dao
public interface DaoModelBookmark {
}
