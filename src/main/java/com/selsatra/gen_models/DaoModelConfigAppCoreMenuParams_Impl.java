/*
 * Stores, changes, deletes and loads ModelConfigAppCoreMenuParams rows in a Room table of 27 text
 * columns, with each entity property mapped to one column and nulls kept as SQL NULL. The
 * constructor builds four reusable statements once against the shared RoomDatabase: an
 * insert-or-replace adapter, an update adapter keyed on uid, a delete-all statement and a
 * delete-by-foreignUid statement. Each write method first checks that it is not inside a
 * suspending transaction. It then runs its statement inside a database transaction and ends that
 * transaction in a finally block, so a failure rolls the write back. findByForeignUid is the only
 * read: it binds its argument into a pooled query, reads the cursor by column name and returns a
 * new list of entities.
 */
package com.selsatra.gen_models;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.fenveto.core_selsatra.kotlin.config.data_config.ModelConfigAppCoreMenuParams;

/**
 * Implements the DAO interface with plain synchronous calls; every method runs its SQL on the
 * calling thread and returns only when the SQL has finished.
 */
@SuppressWarnings("unchecked")
public final class DaoModelConfigAppCoreMenuParams_Impl implements DaoModelConfigAppCoreMenuParams {
  /**
   * Owns the connection and the transactions; all four statements below are created against it, so
   * they share its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; its bind method must fill placeholders in the same order as the
   * column list in its query.
   */
  private final EntityInsertionAdapter<ModelConfigAppCoreMenuParams> __insertionAdapterOfModelConfigAppCoreMenuParams;

  /**
   * Room's handle call binds one entity, runs the UPDATE and reports how many rows changed, a
   * count that update() discards.
   */
  private final EntityDeletionOrUpdateAdapter<ModelConfigAppCoreMenuParams> __updateAdapterOfModelConfigAppCoreMenuParams;

  /**
   * Shared DELETE with no parameters, acquired and released by clearTable on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  /**
   * Shared DELETE with one parameter, rebound on every call to deleteByForeignUid.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByForeignUid;

  /**
   * Only the SQL text and bind logic are set up here; Room compiles each statement when it is
   * first acquired, so constructing this object runs no SQL.
   */
  public DaoModelConfigAppCoreMenuParams_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass supplying the SQL text and the bind step; Room calls both when insert()
    // runs.
    this.__insertionAdapterOfModelConfigAppCoreMenuParams = new EntityInsertionAdapter<ModelConfigAppCoreMenuParams>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes a row that collides with an existing key and writes the new
        // one in its place, so inserting the same uid twice leaves one row holding the second
        // value instead of throwing. There are 27 placeholders, in the same order as the columns
        // listed.
        return "INSERT OR REPLACE INTO `ModelConfigAppCoreMenuParams` (`url`,`connectHigherLogic`,`higherLogicResetPasswordUrl`,`twitterUsername`,`feedId`,`categoryId`,`directoryFilterChips`,`directory_FilterChipsTitle`,`threadMenuId`,`externalNative`,`additionalParams`,`enableAllComment`,`allowPosting`,`hlSso`,`showAllCommunities`,`selectEvent`,`hlLogo`,`filterChips`,`filterChipsTitle`,`displayViews`,`displayLikes`,`enableLikesButton`,`displayCommentsCount`,`deeplink`,`waUrl`,`foreignUid`,`uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelConfigAppCoreMenuParams value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getConnectHigherLogic() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConnectHigherLogic());
        }
        if (value.getHigherLogicResetPasswordUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHigherLogicResetPasswordUrl());
        }
        if (value.getTwitterUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTwitterUsername());
        }
        if (value.getFeedId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFeedId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getDirectoryFilterChips() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirectoryFilterChips());
        }
        if (value.getDirectory_FilterChipsTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDirectory_FilterChipsTitle());
        }
        if (value.getThreadMenuId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThreadMenuId());
        }
        if (value.getExternalNative() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExternalNative());
        }
        if (value.getAdditionalParams() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdditionalParams());
        }
        if (value.getEnableAllComment() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnableAllComment());
        }
        if (value.getAllowPosting() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAllowPosting());
        }
        if (value.getHlSso() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHlSso());
        }
        if (value.getShowAllCommunities() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShowAllCommunities());
        }
        if (value.getSelectEvent() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSelectEvent());
        }
        if (value.getHlLogo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHlLogo());
        }
        if (value.getFilterChips() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFilterChips());
        }
        if (value.getFilterChipsTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFilterChipsTitle());
        }
        if (value.getDisplayViews() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDisplayViews());
        }
        if (value.getDisplayLikes() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDisplayLikes());
        }
        if (value.getEnableLikesButton() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEnableLikesButton());
        }
        if (value.getDisplayCommentsCount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDisplayCommentsCount());
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeeplink());
        }
        if (value.getWaUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWaUrl());
        }
        // foreignUid, bound at 26, is the column that deleteByForeignUid and findByForeignUid
        // later match on.
        if (value.getForeignUid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getForeignUid());
        }
        // uid goes last, at 27, matching its last place in the column list.
        if (value.getUid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUid());
        }
      }
    };
    // Built the same way as the insertion adapter, but its bind fills one extra placeholder for
    // the WHERE clause.
    this.__updateAdapterOfModelConfigAppCoreMenuParams = new EntityDeletionOrUpdateAdapter<ModelConfigAppCoreMenuParams>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT rewrites every column, uid included, of the row whose uid equals the
        // 28th placeholder; if a constraint fails, the statement is undone and an exception is
        // thrown. A value whose uid matches no row, or is null, changes nothing and raises no
        // error, because uid = NULL is never true in SQL.
        return "UPDATE OR ABORT `ModelConfigAppCoreMenuParams` SET `url` = ?,`connectHigherLogic` = ?,`higherLogicResetPasswordUrl` = ?,`twitterUsername` = ?,`feedId` = ?,`categoryId` = ?,`directoryFilterChips` = ?,`directory_FilterChipsTitle` = ?,`threadMenuId` = ?,`externalNative` = ?,`additionalParams` = ?,`enableAllComment` = ?,`allowPosting` = ?,`hlSso` = ?,`showAllCommunities` = ?,`selectEvent` = ?,`hlLogo` = ?,`filterChips` = ?,`filterChipsTitle` = ?,`displayViews` = ?,`displayLikes` = ?,`enableLikesButton` = ?,`displayCommentsCount` = ?,`deeplink` = ?,`waUrl` = ?,`foreignUid` = ?,`uid` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelConfigAppCoreMenuParams value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getConnectHigherLogic() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConnectHigherLogic());
        }
        if (value.getHigherLogicResetPasswordUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHigherLogicResetPasswordUrl());
        }
        if (value.getTwitterUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTwitterUsername());
        }
        if (value.getFeedId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFeedId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryId());
        }
        if (value.getDirectoryFilterChips() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDirectoryFilterChips());
        }
        if (value.getDirectory_FilterChipsTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDirectory_FilterChipsTitle());
        }
        if (value.getThreadMenuId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThreadMenuId());
        }
        if (value.getExternalNative() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExternalNative());
        }
        if (value.getAdditionalParams() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAdditionalParams());
        }
        if (value.getEnableAllComment() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnableAllComment());
        }
        if (value.getAllowPosting() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAllowPosting());
        }
        if (value.getHlSso() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHlSso());
        }
        if (value.getShowAllCommunities() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShowAllCommunities());
        }
        if (value.getSelectEvent() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSelectEvent());
        }
        if (value.getHlLogo() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHlLogo());
        }
        if (value.getFilterChips() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFilterChips());
        }
        if (value.getFilterChipsTitle() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFilterChipsTitle());
        }
        if (value.getDisplayViews() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDisplayViews());
        }
        if (value.getDisplayLikes() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDisplayLikes());
        }
        if (value.getEnableLikesButton() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEnableLikesButton());
        }
        if (value.getDisplayCommentsCount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDisplayCommentsCount());
        }
        if (value.getDeeplink() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDeeplink());
        }
        if (value.getWaUrl() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getWaUrl());
        }
        if (value.getForeignUid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getForeignUid());
        }
        if (value.getUid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUid());
        }
        // uid is bound a second time, at 28, so the row is found by the value's own uid; because
        // the SET also writes that same uid, the stored uid does not change.
        if (value.getUid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getUid());
        }
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause this removes every row in the table, whatever its foreignUid.
        final String _query = "DELETE FROM ModelConfigAppCoreMenuParams";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByForeignUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is bound on each call by deleteByForeignUid before the statement
        // runs.
        final String _query = "DELETE FROM ModelConfigAppCoreMenuParams WHERE foreignUid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ModelConfigAppCoreMenuParams value) {
    // Fails fast when called inside a suspending transaction, before any transaction is opened
    // here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModelConfigAppCoreMenuParams.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ModelConfigAppCoreMenuParams value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all 28 values and runs the UPDATE once; an exception from UPDATE OR ABORT skips the
      // success mark, so the finally rolls back.
      __updateAdapterOfModelConfigAppCoreMenuParams.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is ignored; on an empty
      // table it simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void deleteByForeignUid(final String foreignUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByForeignUid.acquire();
    if (foreignUid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, foreignUid);
    }
    __db.beginTransaction();
    try {
      // Any exception here skips setTransactionSuccessful, so no partial delete is committed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement stays reserved for the whole delete.
      __preparedStmtOfDeleteByForeignUid.release(_stmt);
    }
  }

  @Override
  public List<ModelConfigAppCoreMenuParams> findByForeignUid(final String foreignUid) {
    final String _sql = "SELECT * FROM ModelConfigAppCoreMenuParams WHERE foreignUid = ?";
    // Takes a pooled query object sized for one argument; it must be released in the finally below
    // so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (foreignUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, foreignUid);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor instead of a copied one, and null means no cancellation
    // signal; the cursor therefore stays open while rows are read and is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up every column by name once, before the loop, so the column order of SELECT * does
      // not matter. getColumnIndexOrThrow throws if a column is missing, so a mismatch between
      // table and entity fails before any row is read.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfConnectHigherLogic = CursorUtil.getColumnIndexOrThrow(_cursor, "connectHigherLogic");
      final int _cursorIndexOfHigherLogicResetPasswordUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "higherLogicResetPasswordUrl");
      final int _cursorIndexOfTwitterUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "twitterUsername");
      final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfDirectoryFilterChips = CursorUtil.getColumnIndexOrThrow(_cursor, "directoryFilterChips");
      final int _cursorIndexOfDirectoryFilterChipsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "directory_FilterChipsTitle");
      final int _cursorIndexOfThreadMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "threadMenuId");
      final int _cursorIndexOfExternalNative = CursorUtil.getColumnIndexOrThrow(_cursor, "externalNative");
      final int _cursorIndexOfAdditionalParams = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalParams");
      final int _cursorIndexOfEnableAllComment = CursorUtil.getColumnIndexOrThrow(_cursor, "enableAllComment");
      final int _cursorIndexOfAllowPosting = CursorUtil.getColumnIndexOrThrow(_cursor, "allowPosting");
      final int _cursorIndexOfHlSso = CursorUtil.getColumnIndexOrThrow(_cursor, "hlSso");
      final int _cursorIndexOfShowAllCommunities = CursorUtil.getColumnIndexOrThrow(_cursor, "showAllCommunities");
      final int _cursorIndexOfSelectEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "selectEvent");
      final int _cursorIndexOfHlLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "hlLogo");
      final int _cursorIndexOfFilterChips = CursorUtil.getColumnIndexOrThrow(_cursor, "filterChips");
      final int _cursorIndexOfFilterChipsTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "filterChipsTitle");
      final int _cursorIndexOfDisplayViews = CursorUtil.getColumnIndexOrThrow(_cursor, "displayViews");
      final int _cursorIndexOfDisplayLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "displayLikes");
      final int _cursorIndexOfEnableLikesButton = CursorUtil.getColumnIndexOrThrow(_cursor, "enableLikesButton");
      final int _cursorIndexOfDisplayCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "displayCommentsCount");
      final int _cursorIndexOfDeeplink = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink");
      final int _cursorIndexOfWaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "waUrl");
      final int _cursorIndexOfForeignUid = CursorUtil.getColumnIndexOrThrow(_cursor, "foreignUid");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      // Presized to the cursor's row count so the list need not grow while rows are added; zero
      // rows gives an empty list.
      final List<ModelConfigAppCoreMenuParams> _result = new ArrayList<ModelConfigAppCoreMenuParams>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while (_cursor.moveToNext()) {
        final ModelConfigAppCoreMenuParams _item;
        // Each row gets a new entity built with the no-argument constructor and filled through
        // setters, so no instance in the list is shared between rows.
        _item = new ModelConfigAppCoreMenuParams();
        final String _tmpUrl;
        // isNull is checked first so that a NULL column stays null in the entity; every column
        // below follows the same pattern.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpConnectHigherLogic;
        if (_cursor.isNull(_cursorIndexOfConnectHigherLogic)) {
          _tmpConnectHigherLogic = null;
        } else {
          _tmpConnectHigherLogic = _cursor.getString(_cursorIndexOfConnectHigherLogic);
        }
        _item.setConnectHigherLogic(_tmpConnectHigherLogic);
        final String _tmpHigherLogicResetPasswordUrl;
        if (_cursor.isNull(_cursorIndexOfHigherLogicResetPasswordUrl)) {
          _tmpHigherLogicResetPasswordUrl = null;
        } else {
          _tmpHigherLogicResetPasswordUrl = _cursor.getString(_cursorIndexOfHigherLogicResetPasswordUrl);
        }
        _item.setHigherLogicResetPasswordUrl(_tmpHigherLogicResetPasswordUrl);
        final String _tmpTwitterUsername;
        if (_cursor.isNull(_cursorIndexOfTwitterUsername)) {
          _tmpTwitterUsername = null;
        } else {
          _tmpTwitterUsername = _cursor.getString(_cursorIndexOfTwitterUsername);
        }
        _item.setTwitterUsername(_tmpTwitterUsername);
        final String _tmpFeedId;
        if (_cursor.isNull(_cursorIndexOfFeedId)) {
          _tmpFeedId = null;
        } else {
          _tmpFeedId = _cursor.getString(_cursorIndexOfFeedId);
        }
        _item.setFeedId(_tmpFeedId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpDirectoryFilterChips;
        if (_cursor.isNull(_cursorIndexOfDirectoryFilterChips)) {
          _tmpDirectoryFilterChips = null;
        } else {
          _tmpDirectoryFilterChips = _cursor.getString(_cursorIndexOfDirectoryFilterChips);
        }
        _item.setDirectoryFilterChips(_tmpDirectoryFilterChips);
        final String _tmpDirectory_FilterChipsTitle;
        if (_cursor.isNull(_cursorIndexOfDirectoryFilterChipsTitle)) {
          _tmpDirectory_FilterChipsTitle = null;
        } else {
          _tmpDirectory_FilterChipsTitle = _cursor.getString(_cursorIndexOfDirectoryFilterChipsTitle);
        }
        _item.setDirectory_FilterChipsTitle(_tmpDirectory_FilterChipsTitle);
        final String _tmpThreadMenuId;
        if (_cursor.isNull(_cursorIndexOfThreadMenuId)) {
          _tmpThreadMenuId = null;
        } else {
          _tmpThreadMenuId = _cursor.getString(_cursorIndexOfThreadMenuId);
        }
        _item.setThreadMenuId(_tmpThreadMenuId);
        final String _tmpExternalNative;
        if (_cursor.isNull(_cursorIndexOfExternalNative)) {
          _tmpExternalNative = null;
        } else {
          _tmpExternalNative = _cursor.getString(_cursorIndexOfExternalNative);
        }
        _item.setExternalNative(_tmpExternalNative);
        final String _tmpAdditionalParams;
        if (_cursor.isNull(_cursorIndexOfAdditionalParams)) {
          _tmpAdditionalParams = null;
        } else {
          _tmpAdditionalParams = _cursor.getString(_cursorIndexOfAdditionalParams);
        }
        _item.setAdditionalParams(_tmpAdditionalParams);
        final String _tmpEnableAllComment;
        if (_cursor.isNull(_cursorIndexOfEnableAllComment)) {
          _tmpEnableAllComment = null;
        } else {
          _tmpEnableAllComment = _cursor.getString(_cursorIndexOfEnableAllComment);
        }
        _item.setEnableAllComment(_tmpEnableAllComment);
        final String _tmpAllowPosting;
        if (_cursor.isNull(_cursorIndexOfAllowPosting)) {
          _tmpAllowPosting = null;
        } else {
          _tmpAllowPosting = _cursor.getString(_cursorIndexOfAllowPosting);
        }
        _item.setAllowPosting(_tmpAllowPosting);
        final String _tmpHlSso;
        if (_cursor.isNull(_cursorIndexOfHlSso)) {
          _tmpHlSso = null;
        } else {
          _tmpHlSso = _cursor.getString(_cursorIndexOfHlSso);
        }
        _item.setHlSso(_tmpHlSso);
        final String _tmpShowAllCommunities;
        if (_cursor.isNull(_cursorIndexOfShowAllCommunities)) {
          _tmpShowAllCommunities = null;
        } else {
          _tmpShowAllCommunities = _cursor.getString(_cursorIndexOfShowAllCommunities);
        }
        _item.setShowAllCommunities(_tmpShowAllCommunities);
        final String _tmpSelectEvent;
        if (_cursor.isNull(_cursorIndexOfSelectEvent)) {
          _tmpSelectEvent = null;
        } else {
          _tmpSelectEvent = _cursor.getString(_cursorIndexOfSelectEvent);
        }
        _item.setSelectEvent(_tmpSelectEvent);
        final String _tmpHlLogo;
        if (_cursor.isNull(_cursorIndexOfHlLogo)) {
          _tmpHlLogo = null;
        } else {
          _tmpHlLogo = _cursor.getString(_cursorIndexOfHlLogo);
        }
        _item.setHlLogo(_tmpHlLogo);
        final String _tmpFilterChips;
        if (_cursor.isNull(_cursorIndexOfFilterChips)) {
          _tmpFilterChips = null;
        } else {
          _tmpFilterChips = _cursor.getString(_cursorIndexOfFilterChips);
        }
        _item.setFilterChips(_tmpFilterChips);
        final String _tmpFilterChipsTitle;
        if (_cursor.isNull(_cursorIndexOfFilterChipsTitle)) {
          _tmpFilterChipsTitle = null;
        } else {
          _tmpFilterChipsTitle = _cursor.getString(_cursorIndexOfFilterChipsTitle);
        }
        _item.setFilterChipsTitle(_tmpFilterChipsTitle);
        final String _tmpDisplayViews;
        if (_cursor.isNull(_cursorIndexOfDisplayViews)) {
          _tmpDisplayViews = null;
        } else {
          _tmpDisplayViews = _cursor.getString(_cursorIndexOfDisplayViews);
        }
        _item.setDisplayViews(_tmpDisplayViews);
        final String _tmpDisplayLikes;
        if (_cursor.isNull(_cursorIndexOfDisplayLikes)) {
          _tmpDisplayLikes = null;
        } else {
          _tmpDisplayLikes = _cursor.getString(_cursorIndexOfDisplayLikes);
        }
        _item.setDisplayLikes(_tmpDisplayLikes);
        final String _tmpEnableLikesButton;
        if (_cursor.isNull(_cursorIndexOfEnableLikesButton)) {
          _tmpEnableLikesButton = null;
        } else {
          _tmpEnableLikesButton = _cursor.getString(_cursorIndexOfEnableLikesButton);
        }
        _item.setEnableLikesButton(_tmpEnableLikesButton);
        final String _tmpDisplayCommentsCount;
        if (_cursor.isNull(_cursorIndexOfDisplayCommentsCount)) {
          _tmpDisplayCommentsCount = null;
        } else {
          _tmpDisplayCommentsCount = _cursor.getString(_cursorIndexOfDisplayCommentsCount);
        }
        _item.setDisplayCommentsCount(_tmpDisplayCommentsCount);
        final String _tmpDeeplink;
        if (_cursor.isNull(_cursorIndexOfDeeplink)) {
          _tmpDeeplink = null;
        } else {
          _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
        }
        _item.setDeeplink(_tmpDeeplink);
        final String _tmpWaUrl;
        if (_cursor.isNull(_cursorIndexOfWaUrl)) {
          _tmpWaUrl = null;
        } else {
          _tmpWaUrl = _cursor.getString(_cursorIndexOfWaUrl);
        }
        _item.setWaUrl(_tmpWaUrl);
        // Read back from the row; for every row this query returns, it equals the argument that
        // was bound.
        final String _tmpForeignUid;
        if (_cursor.isNull(_cursorIndexOfForeignUid)) {
          _tmpForeignUid = null;
        } else {
          _tmpForeignUid = _cursor.getString(_cursorIndexOfForeignUid);
        }
        _item.setForeignUid(_tmpForeignUid);
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        _item.setUid(_tmpUid);
        // Added only after all 27 setters have run, so every entity in the list is fully
        // populated.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps straight to a String and needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
