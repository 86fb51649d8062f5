/*
 * Persists and reads rows of processing_time_configuration, each keyed by uid and holding a form,
 * a sub-form, an office, a last access time and an access count. Inserts and updates bind all six
 * columns through two adapters built in the constructor, and each runs in its own transaction.
 * Three readers map rows the same way. findByFormSubFormOffice looks up an exact triple,
 * findLatest returns the row with the newest last_access_time once, and observeLatest emits that
 * same row from a flow that requeries whenever the table changes. Each reader yields null instead
 * of throwing when no row matches.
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
import entity.ProcessingTimeConfiguration;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.sql.Timestamp;
import java.util.concurrent.Callable;

public final class ProcessingTimeDaoImpl implements ProcessingTimeDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter __insertAdapterOfProcessingTimeConfiguration;
   public final EntityDeletionOrUpdateAdapter __updateAdapterOfProcessingTimeConfiguration;
   /**
    * A single converter turns last_access_time between Timestamp and the Long stored in the
    * column, for both adapters and all three readers.
    */
   public final TimestampConverters __converters = new TimestampConverters();

   public ProcessingTimeDaoImpl(final RoomDatabase __db) {
      super();
      this.__db = __db;
      this.__insertAdapterOfProcessingTimeConfiguration = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // nullif writes a uid of 0 as NULL. OR ABORT makes a constraint violation throw, which
            // rolls back the surrounding transaction.
            return "INSERT OR ABORT INTO `processing_time_configuration` (`uid`,`form`,`sub_form`,`office`,`last_access_time`,`access_count`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            ProcessingTimeConfiguration entity = (ProcessingTimeConfiguration) value;
            // Placeholders 1 to 6 follow the column list: uid, form, sub_form, office,
            // last_access_time, access_count.
            statement.bindLong(1, entity.uid);
            // Each of the three string fields is bound as SQL NULL when absent rather than being
            // passed to bindString.
            if (entity.form == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.form);
            }

            if (entity.subForm == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.subForm);
            }

            if (entity.office == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.office);
            }

            // A null converter result binds NULL. Otherwise the Long is unboxed into bindLong.
            Long converterLastAccessTime = ProcessingTimeDaoImpl.this.__converters.fromTimestamp(entity.lastAccessTime);
            if (converterLastAccessTime == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, converterLastAccessTime);
            }

            // access_count has no null branch. It goes straight to bindLong and is read back with
            // getInt.
            statement.bindLong(6, entity.accessCount);
         }
      };
      this.__updateAdapterOfProcessingTimeConfiguration = new EntityDeletionOrUpdateAdapter(__db) {
         @Override
         public String createQuery() {
            // All six columns, uid included, are overwritten from the entity, and the row is
            // chosen by uid. An entity whose uid matches no row changes nothing.
            return "UPDATE OR ABORT `processing_time_configuration` SET `uid` = ?,`form` = ?,`sub_form` = ?,`office` = ?,`last_access_time` = ?,`access_count` = ? WHERE `uid` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            ProcessingTimeConfiguration entity = (ProcessingTimeConfiguration) value;
            statement.bindLong(1, entity.uid);
            if (entity.form == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.form);
            }

            if (entity.subForm == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.subForm);
            }

            if (entity.office == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.office);
            }

            Long converterLastAccessTime = ProcessingTimeDaoImpl.this.__converters.fromTimestamp(entity.lastAccessTime);
            if (converterLastAccessTime == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, converterLastAccessTime);
            }

            statement.bindLong(6, entity.accessCount);
            // Placeholder 7 is the WHERE key, bound from the same uid field as placeholder 1.
            statement.bindLong(7, entity.uid);
         }
      };
   }

   @Override
   public Object insertProcessingTime(final ProcessingTimeConfiguration processingTimeConfiguration, final Continuation<? super Unit> $completion) {
      // true routes the callable to Room's transaction executor, and the insert commits only if it
      // returns without throwing.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               // If the insert throws, setTransactionSuccessful is skipped, endTransaction in
               // finally rolls back, and the exception reaches the caller.
               __insertAdapterOfProcessingTimeConfiguration.insert(processingTimeConfiguration);
               __db.setTransactionSuccessful();
            } finally {
               __db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   @Override
   public Object updateProcessingTime(final ProcessingTimeConfiguration processingTimeConfiguration, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               // The count of changed rows that handle returns is discarded, so an update that
               // matches nothing still completes normally.
               __updateAdapterOfProcessingTimeConfiguration.handle(processingTimeConfiguration);
               __db.setTransactionSuccessful();
            } finally {
               __db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   @Override
   public Flow<ProcessingTimeConfiguration> observeLatest() {
      // The newest last_access_time wins. Because SQLite sorts NULL below any number, a row with a
      // NULL time is chosen only when every row has one. Among rows with equal times, which one
      // comes back is not fixed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM processing_time_configuration ORDER BY last_access_time DESC LIMIT 1", 0);
      // Room reruns the callable after every write to this table, including the inserts and
      // updates above, so the flow emits again even if the newest row is unchanged.
      final String[] _tablesArray = new String[]{"processing_time_configuration"};
      // This callable, and the statement it captures, is invoked once per emission, so call closes
      // its cursor but leaves the statement bound.
      final Callable _callable = new Callable<ProcessingTimeConfiguration>() {
         @Override
         public ProcessingTimeConfiguration call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            ProcessingTimeConfiguration _configuration;
            try {
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
               int _cursorIndexOfSubForm = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_form");
               int _cursorIndexOfOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "office");
               int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_time");
               int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "access_count");
               ProcessingTimeConfiguration _result;
               // An empty table makes this branch skip, and the flow emits null.
               if (_cursor.moveToFirst()) {
                  int _uid = _cursor.getInt(_cursorIndexOfUid);
                  String _form;
                  if (_cursor.isNull(_cursorIndexOfForm)) {
                     _form = null;
                  } else {
                     _form = _cursor.getString(_cursorIndexOfForm);
                  }

                  String _subForm;
                  if (_cursor.isNull(_cursorIndexOfSubForm)) {
                     _subForm = null;
                  } else {
                     _subForm = _cursor.getString(_cursorIndexOfSubForm);
                  }

                  String _office;
                  if (_cursor.isNull(_cursorIndexOfOffice)) {
                     _office = null;
                  } else {
                     _office = _cursor.getString(_cursorIndexOfOffice);
                  }

                  Long _lastAccessTimeValue;
                  // isNull comes first so a missing time reaches the converter as null.
                  if (_cursor.isNull(_cursorIndexOfLastAccessTime)) {
                     _lastAccessTimeValue = null;
                  } else {
                     _lastAccessTimeValue = _cursor.getLong(_cursorIndexOfLastAccessTime);
                  }

                  Timestamp _lastAccessTime = ProcessingTimeDaoImpl.this.__converters.toTimestamp(_lastAccessTimeValue);
                  // access_count is read with getInt, matching no null check on the write side.
                  int _accessCount = _cursor.getInt(_cursorIndexOfAccessCount);
                  _result = new ProcessingTimeConfiguration(_uid, _form, _subForm, _office, _lastAccessTime, _accessCount);
               } else {
                  _result = null;
               }

               _configuration = _result;
            } finally {
               // Only the cursor is closed here, because the next emission reuses the statement.
               _cursor.close();
            }

            return _configuration;
         }

         // The flow's query is released only when this callable is collected.
         @Override
         public void finalize() {
            _statement.release();
         }
      };
      // false means each run is not wrapped in a transaction. The listed table name decides which
      // writes trigger a new emission.
      return CoroutinesRoom.createFlow(this.__db, false, _tablesArray, _callable);
   }

   @Override
   public Object findLatest(final Continuation<? super ProcessingTimeConfiguration> $completion) {
      // This is the same query as observeLatest, run once. It picks the same row by the same
      // ordering rules, and an empty table resumes with null.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM processing_time_configuration ORDER BY last_access_time DESC LIMIT 1", 0);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<ProcessingTimeConfiguration>() {
         @Override
         public ProcessingTimeConfiguration call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            ProcessingTimeConfiguration _configuration;
            try {
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
               int _cursorIndexOfSubForm = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_form");
               int _cursorIndexOfOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "office");
               int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_time");
               int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "access_count");
               ProcessingTimeConfiguration _result;
               // With LIMIT 1 there is at most one row, so moveToFirst either reads it or finds
               // none.
               if (_cursor.moveToFirst()) {
                  int _uid = _cursor.getInt(_cursorIndexOfUid);
                  String _form;
                  if (_cursor.isNull(_cursorIndexOfForm)) {
                     _form = null;
                  } else {
                     _form = _cursor.getString(_cursorIndexOfForm);
                  }

                  String _subForm;
                  if (_cursor.isNull(_cursorIndexOfSubForm)) {
                     _subForm = null;
                  } else {
                     _subForm = _cursor.getString(_cursorIndexOfSubForm);
                  }

                  String _office;
                  if (_cursor.isNull(_cursorIndexOfOffice)) {
                     _office = null;
                  } else {
                     _office = _cursor.getString(_cursorIndexOfOffice);
                  }

                  Long _lastAccessTimeValue;
                  if (_cursor.isNull(_cursorIndexOfLastAccessTime)) {
                     _lastAccessTimeValue = null;
                  } else {
                     _lastAccessTimeValue = _cursor.getLong(_cursorIndexOfLastAccessTime);
                  }

                  Timestamp _lastAccessTime = ProcessingTimeDaoImpl.this.__converters.toTimestamp(_lastAccessTimeValue);
                  int _accessCount = _cursor.getInt(_cursorIndexOfAccessCount);
                  _result = new ProcessingTimeConfiguration(_uid, _form, _subForm, _office, _lastAccessTime, _accessCount);
               } else {
                  _result = null;
               }

               _configuration = _result;
            } finally {
               _cursor.close();
               // The statement serves this single call, so it is released alongside the cursor.
               _statement.release();
            }

            return _configuration;
         }
      }, $completion);
   }

   @Override
   public Object findByFormSubFormOffice(final String form, final String subForm, final String officeCode, final Continuation<? super ProcessingTimeConfiguration> $completion) {
      // All three columns must match exactly. A row whose form, sub_form or office is NULL can
      // never be found, because comparing NULL with = is never true.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM processing_time_configuration WHERE form = ? and sub_form = ? and office = ?", 3);
      // No null check precedes these three binds, unlike the case number lookups in the other
      // DAOs.
      _statement.bindString(1, form);
      _statement.bindString(2, subForm);
      _statement.bindString(3, officeCode);
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<ProcessingTimeConfiguration>() {
         @Override
         public ProcessingTimeConfiguration call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            ProcessingTimeConfiguration _configuration;
            try {
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfForm = CursorUtil.getColumnIndexOrThrow(_cursor, "form");
               int _cursorIndexOfSubForm = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_form");
               int _cursorIndexOfOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "office");
               int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_access_time");
               int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "access_count");
               ProcessingTimeConfiguration _result;
               // Only the first matching row is read. If several rows share the triple, which one
               // comes back is whichever SQLite yields first.
               if (_cursor.moveToFirst()) {
                  int _uid = _cursor.getInt(_cursorIndexOfUid);
                  String _form;
                  if (_cursor.isNull(_cursorIndexOfForm)) {
                     _form = null;
                  } else {
                     _form = _cursor.getString(_cursorIndexOfForm);
                  }

                  String _subForm;
                  if (_cursor.isNull(_cursorIndexOfSubForm)) {
                     _subForm = null;
                  } else {
                     _subForm = _cursor.getString(_cursorIndexOfSubForm);
                  }

                  String _office;
                  if (_cursor.isNull(_cursorIndexOfOffice)) {
                     _office = null;
                  } else {
                     _office = _cursor.getString(_cursorIndexOfOffice);
                  }

                  Long _lastAccessTimeValue;
                  if (_cursor.isNull(_cursorIndexOfLastAccessTime)) {
                     _lastAccessTimeValue = null;
                  } else {
                     _lastAccessTimeValue = _cursor.getLong(_cursorIndexOfLastAccessTime);
                  }

                  Timestamp _lastAccessTime = ProcessingTimeDaoImpl.this.__converters.toTimestamp(_lastAccessTimeValue);
                  int _accessCount = _cursor.getInt(_cursorIndexOfAccessCount);
                  _result = new ProcessingTimeConfiguration(_uid, _form, _subForm, _office, _lastAccessTime, _accessCount);
               } else {
                  // No match leaves the result null, so a caller can tell that no configuration
                  // exists yet for this form, sub-form and office.
                  _result = null;
               }

               _configuration = _result;
            } finally {
               _cursor.close();
               // The statement is single-use here, so it is released in the same finally block as
               // the cursor, even when mapping throws.
               _statement.release();
            }

            return _configuration;
         }
      }, $completion);
   }
}
