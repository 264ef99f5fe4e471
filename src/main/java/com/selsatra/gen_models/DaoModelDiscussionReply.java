/*
 * Room DAO for ModelDiscussionReply that declares no queries or writes.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.hl.data_hl.ModelDiscussionReply;

@Dao
public interface DaoModelDiscussionReply {
}
