/*
 * Room DAO that keeps ModelAgendaPollAnswer rows grouped by foreignUid; callers can insert a row,
 * read or delete one group, or clear the whole table.
 */
package com.selsatra.gen_models;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import me.fenveto.core_selsatra.kotlin.events.data_events.ModelAgendaPollAnswer;

@Dao
public interface DaoModelAgendaPollAnswer {
    @Insert(onConflict = OnConflictStrategy.REPLACE) void insert(ModelAgendaPollAnswer value);
    @Query("DELETE FROM ModelAgendaPollAnswer") void clearTable();
    @Query("DELETE FROM ModelAgendaPollAnswer WHERE foreignUid = :foreignUid") void deleteByForeignUid(String foreignUid);
    /**
     * A null foreignUid matches no row in SQL, so the list comes back empty.
     */
    @Query("SELECT * FROM ModelAgendaPollAnswer WHERE foreignUid = :foreignUid") List<ModelAgendaPollAnswer> findByForeignUid(String foreignUid);
}
