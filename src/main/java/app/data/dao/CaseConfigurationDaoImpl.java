/*
 * Implements CaseConfigurationDao on a Room database for the cases_configuration table, whose rows
 * hold a uid, a case number, and create and delete times. Writes go through two statement adapters
 * built in the constructor, which bind an entity's fields in column order, and each write runs
 * inside its own transaction. Reads bind their query, run it through CoroutinesRoom and map cursor
 * rows back into CaseConfiguration objects, converting the stored Long times with the shared
 * TimestampConverters. Rows whose delete_time is NULL count as active for the observing flow and
 * the existence check, while the lookup by case number ignores delete_time.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import converter.TimestampConverters;
import entity.CaseConfiguration;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CaseConfigurationDaoImpl implements CaseConfigurationDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter __insertAdapterOfCaseConfiguration;
   /**
    * One converter instance serves both adapters and every row reader, so the Long written for a
    * Timestamp and the Timestamp rebuilt from that Long always come from the same pair of methods.
    */
   public final TimestampConverters __converters = new TimestampConverters();
   public final EntityDeletionOrUpdateAdapter __updateAdapterOfCaseConfiguration;

   /**
    * The adapters below are anonymous inner classes, and they reach the shared converter through
    * CaseConfigurationDaoImpl.this, so they depend on this instance's fields.
    */
   public CaseConfigurationDaoImpl(final RoomDatabase __db) {
      super();
      this.__db = __db;
      // Built once and reused for every insert. Room prepares the SQL from createQuery and calls
      // bind with the entity before each execution.
      this.__insertAdapterOfCaseConfiguration = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // nullif turns a bound uid of 0 into NULL, so an entity carrying uid 0 never writes 0
            // into that column. OR ABORT makes a constraint violation throw and abort the
            // statement.
            return "INSERT OR ABORT INTO `cases_configuration` (`uid`,`case_number`,`create_time`,`delete_time`) VALUES (nullif(?, 0),?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            CaseConfiguration entity = (CaseConfiguration) value;
            // Placeholder indexes 1 to 4 must follow the column list above: uid, case_number,
            // create_time, delete_time.
            statement.bindLong(1, entity.uid);
            // A missing case number is written as SQL NULL instead of being handed to bindString.
            if (entity.caseNumber == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.caseNumber);
            }

            // When the converter yields null, the column gets NULL. Otherwise the Long is unboxed
            // into bindLong, which would throw a NullPointerException if given null directly.
            Long converterCreateTime = CaseConfigurationDaoImpl.this.__converters.fromTimestamp(entity.createTime);
            if (converterCreateTime == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, converterCreateTime);
            }

            Long converterDeleteTime = CaseConfigurationDaoImpl.this.__converters.fromTimestamp(entity.deleteTime);
            if (converterDeleteTime == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, converterDeleteTime);
            }

         }
      };
      // The update adapter is shared like the insert adapter. Its handle method binds the entity
      // and runs the UPDATE, finding the row by uid.
      this.__updateAdapterOfCaseConfiguration = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            // Every column, uid included, is rewritten from the entity. The WHERE clause picks the
            // row whose uid equals the entity's, so a uid that matches no row updates nothing.
            return "UPDATE OR ABORT `cases_configuration` SET `uid` = ?,`case_number` = ?,`create_time` = ?,`delete_time` = ? WHERE `uid` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            CaseConfiguration entity = (CaseConfiguration) value;
            statement.bindLong(1, entity.uid);
            if (entity.caseNumber == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.caseNumber);
            }

            Long converterCreateTime = CaseConfigurationDaoImpl.this.__converters.fromTimestamp(entity.createTime);
            if (converterCreateTime == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, converterCreateTime);
            }

            Long converterDeleteTime = CaseConfigurationDaoImpl.this.__converters.fromTimestamp(entity.deleteTime);
            if (converterDeleteTime == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, converterDeleteTime);
            }

            // The fifth placeholder is the WHERE key. It is bound from the same field as
            // placeholder 1, so the uid written back is always the uid searched for.
            statement.bindLong(5, entity.uid);
         }
      };
   }

   @Override
   public Flow<List<CaseConfiguration>> observeActiveConfigurations() {
      // Rows with a non-NULL delete_time are left out, so setting delete_time through
      // updateConfiguration drops a configuration from this flow without deleting its row.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cases_configuration WHERE delete_time IS NULL", 0);
      // Room watches this table and reruns the callable after each change to it, emitting a fresh
      // list every time.
      final String[] _tablesArray = new String[]{"cases_configuration"};
      // The same callable runs for every emission, reusing the one bound statement each time, so
      // call closes only its cursor.
      final Callable _callable = new Callable<List<? extends CaseConfiguration>>() {
         @Override
         public List<CaseConfiguration> call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            ArrayList _resultList;
            try {
               // Columns are looked up by name rather than by position. A missing column throws
               // instead of reading the wrong value.
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "case_number");
               int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
               int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
               // getCount sizes the list up front. An empty result yields an empty list, never
               // null.
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // uid is read back with getInt, while writes bind the same field with bindLong.
                  int _uid = _cursor.getInt(_cursorIndexOfUid);
                  String _caseNumber;
                  if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
                     _caseNumber = null;
                  } else {
                     _caseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
                  }

                  Long _createTimeValue;
                  // isNull is checked first, so a missing time reaches the converter as null
                  // rather than as whatever getLong returns for NULL.
                  if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                     _createTimeValue = null;
                  } else {
                     _createTimeValue = _cursor.getLong(_cursorIndexOfCreateTime);
                  }

                  Timestamp _createTime = CaseConfigurationDaoImpl.this.__converters.toTimestamp(_createTimeValue);
                  Long _deleteTimeValue;
                  if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                     _deleteTimeValue = null;
                  } else {
                     _deleteTimeValue = _cursor.getLong(_cursorIndexOfDeleteTime);
                  }

                  // The WHERE clause guarantees delete_time is NULL here, so the entity's
                  // deleteTime is whatever the converter returns for null.
                  CaseConfiguration _item = new CaseConfiguration(_uid, _caseNumber, _createTime, CaseConfigurationDaoImpl.this.__converters.toTimestamp(_deleteTimeValue));
                  _result.add(_item);
               }

               _resultList = _result;
            } finally {
               // Closing in finally frees the cursor even when a column lookup or a conversion
               // throws.
               _cursor.close();
            }

            return _resultList;
         }

         // The flow's query is released only when this callable is collected.
         @Override
         public void finalize() {
            _statement.release();
         }
      };
      // false means each run is not wrapped in a transaction. The flow queries when collected and
      // again after each write to cases_configuration.
      return CoroutinesRoom.createFlow(this.__db, false, _tablesArray, _callable);
   }

   @Override
   public Object findByCaseNumber(final String caseNumber, final Continuation<? super CaseConfiguration> $completion) {
      // There is no delete_time filter, so rows with a delete time are found too. There is also no
      // ORDER BY, so when several rows share a case number, the one returned is whichever SQLite
      // yields first.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cases_configuration WHERE case_number = ?", 1);
      // A null case number binds NULL, and case_number = NULL is never true in SQL, so a null
      // argument always resumes with null.
      if (caseNumber == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, caseNumber);
      }
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<CaseConfiguration>() {
         @Override
         public CaseConfiguration call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            CaseConfiguration _configuration;
            try {
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "case_number");
               int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
               int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
               CaseConfiguration _result;
               // Only the first row is read. An empty result leaves _result null, which the caller
               // receives as the configuration.
               if (_cursor.moveToFirst()) {
                  int _uid = _cursor.getInt(_cursorIndexOfUid);
                  String _caseNumber;
                  if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
                     _caseNumber = null;
                  } else {
                     _caseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
                  }

                  Long _createTimeValue;
                  if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                     _createTimeValue = null;
                  } else {
                     _createTimeValue = _cursor.getLong(_cursorIndexOfCreateTime);
                  }

                  Timestamp _createTime = CaseConfigurationDaoImpl.this.__converters.toTimestamp(_createTimeValue);
                  Long _deleteTimeValue;
                  if (_cursor.isNull(_cursorIndexOfDeleteTime)) {
                     _deleteTimeValue = null;
                  } else {
                     _deleteTimeValue = _cursor.getLong(_cursorIndexOfDeleteTime);
                  }

                  _result = new CaseConfiguration(_uid, _caseNumber, _createTime, CaseConfigurationDaoImpl.this.__converters.toTimestamp(_deleteTimeValue));
               } else {
                  _result = null;
               }

               _configuration = _result;
            } finally {
               _cursor.close();
               // This statement serves a single call, so it is released together with the cursor.
               _statement.release();
            }

            return _configuration;
         }
      }, $completion);
   }

   @Override
   public Object insertConfiguration(final CaseConfiguration caseConfiguration, final Continuation<? super Unit> $completion) {
      // true sends the callable to Room's transaction executor rather than its query executor.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               // If the insert throws, for example when OR ABORT hits a constraint,
               // setTransactionSuccessful is skipped. endTransaction then rolls back, and the
               // exception reaches the calling coroutine.
               __insertAdapterOfCaseConfiguration.insert(caseConfiguration);
               __db.setTransactionSuccessful();
            } finally {
               // endTransaction runs on every path and commits only if setTransactionSuccessful
               // was reached first.
               __db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   @Override
   public Object updateConfiguration(final CaseConfiguration caseConfiguration, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               // handle returns the number of changed rows, which is discarded here. An entity
               // whose uid matches no row therefore completes normally with nothing written.
               __updateAdapterOfCaseConfiguration.handle(caseConfiguration);
               __db.setTransactionSuccessful();
            } finally {
               __db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   @Override
   public Object hasActiveConfiguration(final Continuation<? super Boolean> $completion) {
      // count(*) always returns exactly one row, and the comparison turns it into 1 when any row
      // has a NULL delete_time and 0 otherwise. For example, three rows of which one has a NULL
      // delete_time give 1.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) > 0 FROM cases_configuration WHERE delete_time IS NULL", 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Boolean>() {
         @Override
         public Boolean call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            Boolean _hasActive;
            try {
               Boolean _value;
               // The null branches apply only to a missing row or a NULL value, and this count
               // query returns neither. The 0 or 1 becomes false or true through _count != 0.
               if (_cursor.moveToFirst()) {
                  Integer _count;
                  if (_cursor.isNull(0)) {
                     _count = null;
                  } else {
                     _count = _cursor.getInt(0);
                  }

                  if (_count != null) {
                     _value = _count != 0;
                  } else {
                     _value = null;
                  }
               } else {
                  _value = null;
               }

               _hasActive = _value;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _hasActive;
         }
      }, $completion);
   }
}
