/*
 * Room DAO for ModelPodcast that declares no queries or operations.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;

import me.fenveto.core_selsatra.kotlin.news.data_news.ModelPodcast;

@Dao
public interface DaoModelPodcast {
}
