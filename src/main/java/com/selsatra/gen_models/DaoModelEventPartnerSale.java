/*
 * Room DAO for ModelEventPartnerSale rows grouped by foreignUid: insert a row, read or delete one
 * group, or clear the whole table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelEventPartnerSale;

@Dao
public interface DaoModelEventPartnerSale {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelEventPartnerSale value);
    /**
     * Removes the rows of every foreignUid at once, not just one group.
     */
    @Query("DELETE FROM ModelEventPartnerSale") void clearTable();
    @Query("DELETE FROM ModelEventPartnerSale WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelEventPartnerSale WHERE foreignUid = :foreignUid") List<ModelEventPartnerSale> findByForeignUid(String foreignUid);
}
