/*
 * Stores and reads rows of the cases_status_history table through Room. insertHistory binds six
 * columns through one prebuilt insert adapter inside a transaction. findHistoryByCaseNumber runs a
 * query with one bound parameter and maps each row into a CaseStatusHistory, turning the stored
 * Long dates back into Timestamps with TimestampConverters. This DAO has no update and no
 * observing flow, so through it records are only appended and read.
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
import entity.CaseStatusHistory;
import androidx.room.EntityInsertionAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CaseStatusHistoryDaoImpl implements CaseStatusHistoryDao {
   public final RoomDatabase __db;
   public final EntityInsertionAdapter __insertAdapterOfCaseStatusHistory;
   /**
    * The same converter writes and reads both status_date and create_time, so the two columns
    * share one Long encoding.
    */
   public final TimestampConverters __converters = new TimestampConverters();

   public CaseStatusHistoryDaoImpl(final RoomDatabase __db) {
      super();
      this.__db = __db;
      this.__insertAdapterOfCaseStatusHistory = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // nullif maps a uid of 0 to NULL. The other five placeholders follow the column list
            // in order, and OR ABORT makes a constraint violation throw.
            return "INSERT OR ABORT INTO `cases_status_history` (`uid`,`case_number`,`status`,`status_date`,`create_time`,`form_number`) VALUES (nullif(?, 0),?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object value) {
            CaseStatusHistory entity = (CaseStatusHistory) value;
            statement.bindLong(1, entity.uid);
            if (entity.caseNumber == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.caseNumber);
            }

            // status, like case_number and form_number, is written as SQL NULL when the field is
            // null rather than being passed to bindString.
            if (entity.status == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.status);
            }

            // Both dates go through the converter. A null result binds NULL instead of being
            // unboxed into bindLong, which would throw.
            Long converterStatusDate = CaseStatusHistoryDaoImpl.this.__converters.fromTimestamp(entity.statusDate);
            if (converterStatusDate == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, converterStatusDate);
            }

            Long converterCreateTime = CaseStatusHistoryDaoImpl.this.__converters.fromTimestamp(entity.createTime);
            if (converterCreateTime == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, converterCreateTime);
            }

            if (entity.formNumber == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.formNumber);
            }

         }
      };
   }

   @Override
   public Object insertHistory(final CaseStatusHistory caseStatusHistory, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // Each insert gets its own transaction on Room's transaction executor, so one call
            // appends exactly one record or none.
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               // If the insert throws, setTransactionSuccessful is skipped. The finally block then
               // rolls back, and the exception reaches the caller.
               __insertAdapterOfCaseStatusHistory.insert(caseStatusHistory);
               __db.setTransactionSuccessful();
            } finally {
               __db.endTransaction();
            }

            return Unit.INSTANCE;
         }
      }, $completion);
   }

   @Override
   public Object findHistoryByCaseNumber(final String caseNumber, final Continuation<? super List<CaseStatusHistory>> $completion) {
      // ORDER BY status_date DESC puts the newest first, and because SQLite sorts NULL below any
      // number, rows without a status_date come last. For example, dates 300, null and 100 come
      // back as 300, 100, null. Rows that share a status_date have no fixed order.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM cases_status_history WHERE case_number = ? ORDER BY status_date DESC", 1);
      // A null case number binds NULL, and case_number = NULL matches nothing, so the result is an
      // empty list.
      if (caseNumber == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, caseNumber);
      }
      final CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<CaseStatusHistory>>() {
         @Override
         public List<CaseStatusHistory> call() {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            ArrayList _resultList;
            try {
               // Columns are found by name, and a missing column throws rather than shifting the
               // values read.
               int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
               int _cursorIndexOfCaseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "case_number");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "status_date");
               int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
               int _cursorIndexOfFormNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "form_number");
               // The list is sized from getCount. With no matching rows it stays empty but is
               // still returned, never null.
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _uid = _cursor.getInt(_cursorIndexOfUid);
                  String _caseNumber;
                  if (_cursor.isNull(_cursorIndexOfCaseNumber)) {
                     _caseNumber = null;
                  } else {
                     _caseNumber = _cursor.getString(_cursorIndexOfCaseNumber);
                  }

                  String _status;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _status = null;
                  } else {
                     _status = _cursor.getString(_cursorIndexOfStatus);
                  }

                  Long _statusDateValue;
                  // isNull is tested before getLong, so a missing date reaches the converter as
                  // null.
                  if (_cursor.isNull(_cursorIndexOfStatusDate)) {
                     _statusDateValue = null;
                  } else {
                     _statusDateValue = _cursor.getLong(_cursorIndexOfStatusDate);
                  }

                  Timestamp _statusDate = CaseStatusHistoryDaoImpl.this.__converters.toTimestamp(_statusDateValue);
                  Long _createTimeValue;
                  if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                     _createTimeValue = null;
                  } else {
                     _createTimeValue = _cursor.getLong(_cursorIndexOfCreateTime);
                  }

                  Timestamp _createTime = CaseStatusHistoryDaoImpl.this.__converters.toTimestamp(_createTimeValue);
                  String _formNumber;
                  if (_cursor.isNull(_cursorIndexOfFormNumber)) {
                     _formNumber = null;
                  } else {
                     _formNumber = _cursor.getString(_cursorIndexOfFormNumber);
                  }

                  // The constructor takes the values in column order: uid, case number, status,
                  // status date, create time, form number.
                  CaseStatusHistory _item = new CaseStatusHistory(_uid, _caseNumber, _status, _statusDate, _createTime, _formNumber);
                  _result.add(_item);
               }

               _resultList = _result;
            } finally {
               _cursor.close();
               // The statement is used once, so it is released in the same finally block that
               // closes the cursor.
               _statement.release();
            }

            return _resultList;
         }
      }, $completion);
   }
}
