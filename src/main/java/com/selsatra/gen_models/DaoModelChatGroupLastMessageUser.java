/*
 * Room DAO for ModelChatGroupLastMessageUser that declares no queries or writes.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.chat.data_chat.ModelChatGroupLastMessageUser;

@Dao
public interface DaoModelChatGroupLastMessageUser {
}
