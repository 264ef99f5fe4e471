/*
 * Room DAO for ModelAgendaUpload rows filed under a foreignUid: insert a row, read or delete one
 * group, or empty the table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaUpload;

@Dao
public interface DaoModelAgendaUpload {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelAgendaUpload value);
    @Query("DELETE FROM ModelAgendaUpload") void clearTable();
    /**
     * Removes only the rows of that group; a null argument matches nothing and deletes none.
     */
    @Query("DELETE FROM ModelAgendaUpload WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    @Query("SELECT * FROM ModelAgendaUpload WHERE foreignUid = :foreignUid") List<ModelAgendaUpload> findByForeignUid(String foreignUid);
}
