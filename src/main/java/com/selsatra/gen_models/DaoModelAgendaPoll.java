/*
 * Room DAO that stores ModelAgendaPoll rows grouped by foreignUid; it can insert a row, list or
 * drop one group, or empty the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPoll;

@Dao
public interface DaoModelAgendaPoll {
    /**
     * A row that clashes on a unique key is deleted and this one is inserted in its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelAgendaPoll value);
    @Query("DELETE FROM ModelAgendaPoll") void clearTable();
    @Query("DELETE FROM ModelAgendaPoll WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelAgendaPoll WHERE foreignUid = :foreignUid") List<ModelAgendaPoll> findByForeignUid(String foreignUid);
}
