/*
 * Concrete Room database for three tables. createOpenHelper installs a RoomOpenHelper delegate at
 * schema version 5 that creates, drops and validates those tables, and passes open events to
 * registered callbacks. createInvalidationTracker watches the same tables for change
 * notifications. clearAllTables empties them in one transaction. The DAO getters each lazily
 * create one shared DAO bound to this database. The table list must agree across the create
 * statements, drop statements, validation, tracker and clearAllTables, or a schema change breaks
 * opening or notifications.
 */
package com.zenlador.uscisprocessingtime.database;

import android.content.Context;

import app.data.dao.CaseConfigurationDao;
import app.data.dao.CaseConfigurationDaoImpl;
import app.data.dao.CaseStatusHistoryDao;
import app.data.dao.CaseStatusHistoryDaoImpl;
import app.data.dao.ProcessingTimeDao;
import app.data.dao.ProcessingTimeDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so the unlocked null check in each DAO getter never sees a partly constructed DAO.
   */
  public volatile CaseStatusHistoryDao casesStatusHistoryDao;

  public volatile ProcessingTimeDao processingTimeDao;

  public volatile CaseConfigurationDao casesConfigurationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 5 here must equal the highest version the migrations in AppDatabase reach. For an
    // older file, Room runs onPreMigrate, the migrations, then onValidateSchema.
    final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each statement here must match the table info checked in onValidateSchema, or validation of a newly
        // created database fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `processing_time_configuration` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `form` TEXT NOT NULL, `sub_form` TEXT NOT NULL, `office` TEXT, `last_access_time` INTEGER NOT NULL, `access_count` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cases_configuration` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `case_number` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `delete_time` INTEGER)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cases_configuration_case_number` ON `cases_configuration` (`case_number`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cases_status_history` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `case_number` TEXT NOT NULL, `status` TEXT NOT NULL, `status_date` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `form_number` TEXT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cases_status_history_case_number` ON `cases_status_history` (`case_number`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash. Room compares it on open with the first hash
        // passed to RoomOpenHelper, so the two strings must stay identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '284e06eefb2ee1467ae770cf81aee454')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the three app tables are dropped. room_master_table survives, and the next
        // createAllTables rewrites its row.
        db.execSQL("DROP TABLE IF EXISTS `processing_time_configuration`");
        db.execSQL("DROP TABLE IF EXISTS `cases_configuration`");
        db.execSQL("DROP TABLE IF EXISTS `cases_status_history`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // The callbacks take no action here; each entry is only checked for null.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          // The callbacks take no action here; each entry is only checked for null.
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored first, then the invalidation tracker is started on it, and only
        // then is each registered callback told the database is open.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before the registered migrations; onPostMigrate does nothing afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are name, affinity, notNull, primary-key position and default value.
        // uid is position 1 of the primary key and the other columns are 0. office is the only
        // nullable column here, matching its lack of NOT NULL in the create statement.
        final HashMap<String, TableInfo.Column> _columnsProcessingTimeConfiguration = new HashMap<String, TableInfo.Column>(6);
        _columnsProcessingTimeConfiguration.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsProcessingTimeConfiguration.put("form", new TableInfo.Column("form", "TEXT", true, 0, null, 1));
        _columnsProcessingTimeConfiguration.put("sub_form", new TableInfo.Column("sub_form", "TEXT", true, 0, null, 1));
        _columnsProcessingTimeConfiguration.put("office", new TableInfo.Column("office", "TEXT", false, 0, null, 1));
        _columnsProcessingTimeConfiguration.put("last_access_time", new TableInfo.Column("last_access_time", "INTEGER", true, 0, null, 1));
        _columnsProcessingTimeConfiguration.put("access_count", new TableInfo.Column("access_count", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProcessingTimeConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProcessingTimeConfiguration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProcessingTimeConfiguration = new TableInfo("processing_time_configuration", _columnsProcessingTimeConfiguration, _foreignKeysProcessingTimeConfiguration, _indicesProcessingTimeConfiguration);
        final TableInfo _existingProcessingTimeConfiguration = TableInfo.read(db, "processing_time_configuration");
        // TableInfo equality covers columns, foreign keys and indices. The first table that
        // differs returns a failure naming the table, the entity and the expected and found
        // schemas, and later tables are not checked. Room then refuses to open the database. For
        // example, a migration that left office as NOT NULL would fail here.
        if (! _infoProcessingTimeConfiguration.equals(_existingProcessingTimeConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "processing_time_configuration(com.zenlador.uscisprocessingtime.database.domain.ProcessingTimeConfigurationEntity).\n"
                  + " Expected:\n" + _infoProcessingTimeConfiguration + "\n"
                  + " Found:\n" + _existingProcessingTimeConfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsCasesConfiguration = new HashMap<String, TableInfo.Column>(4);
        _columnsCasesConfiguration.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsCasesConfiguration.put("case_number", new TableInfo.Column("case_number", "TEXT", true, 0, null, 1));
        _columnsCasesConfiguration.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsCasesConfiguration.put("delete_time", new TableInfo.Column("delete_time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCasesConfiguration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCasesConfiguration = new HashSet<TableInfo.Index>(1);
        // Arguments are the index name, unique false, the column list and the ASC order. These
        // must match the CREATE INDEX statement.
        _indicesCasesConfiguration.add(new TableInfo.Index("index_cases_configuration_case_number", false, Arrays.asList("case_number"), Arrays.asList("ASC")));
        final TableInfo _infoCasesConfiguration = new TableInfo("cases_configuration", _columnsCasesConfiguration, _foreignKeysCasesConfiguration, _indicesCasesConfiguration);
        final TableInfo _existingCasesConfiguration = TableInfo.read(db, "cases_configuration");
        if (! _infoCasesConfiguration.equals(_existingCasesConfiguration)) {
          return new RoomOpenHelper.ValidationResult(false, "cases_configuration(com.zenlador.uscisprocessingtime.database.domain.CaseConfigurationEntity).\n"
                  + " Expected:\n" + _infoCasesConfiguration + "\n"
                  + " Found:\n" + _existingCasesConfiguration);
        }
        final HashMap<String, TableInfo.Column> _columnsCasesStatusHistory = new HashMap<String, TableInfo.Column>(6);
        _columnsCasesStatusHistory.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsCasesStatusHistory.put("case_number", new TableInfo.Column("case_number", "TEXT", true, 0, null, 1));
        _columnsCasesStatusHistory.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsCasesStatusHistory.put("status_date", new TableInfo.Column("status_date", "INTEGER", true, 0, null, 1));
        _columnsCasesStatusHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
        _columnsCasesStatusHistory.put("form_number", new TableInfo.Column("form_number", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCasesStatusHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCasesStatusHistory = new HashSet<TableInfo.Index>(1);
        _indicesCasesStatusHistory.add(new TableInfo.Index("index_cases_status_history_case_number", false, Arrays.asList("case_number"), Arrays.asList("ASC")));
        final TableInfo _infoCasesStatusHistory = new TableInfo("cases_status_history", _columnsCasesStatusHistory, _foreignKeysCasesStatusHistory, _indicesCasesStatusHistory);
        final TableInfo _existingCasesStatusHistory = TableInfo.read(db, "cases_status_history");
        if (! _infoCasesStatusHistory.equals(_existingCasesStatusHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "cases_status_history(com.zenlador.uscisprocessingtime.database.domain.CaseStatusHistoryEntity).\n"
                  + " Expected:\n" + _infoCasesStatusHistory + "\n"
                  + " Found:\n" + _existingCasesStatusHistory);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "284e06eefb2ee1467ae770cf81aee454", "be4be60d8f39dd86964fdfbd339ccf83");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The SQLite configuration builder needs a context, so a missing one fails here before any
    // helper exists.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(openCallback).build();
    // The factory from the configuration builds the helper. Opening happens later on first
    // database access, which is when the delegate callbacks run.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table must be listed here, as well as in the create and drop statements and in the
    // validation in onValidateSchema.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "processing_time_configuration","cases_configuration","cases_status_history");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction means either all three tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `processing_time_configuration`");
      _db.execSQL("DELETE FROM `cases_configuration`");
      _db.execSQL("DELETE FROM `cases_status_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the emptied pages back to the
      // main file. VACUUM cannot run inside a transaction, so it is skipped while an outer
      // transaction is still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // No DAO needs a type converter.
    _typeConvertersMap.put(CaseStatusHistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProcessingTimeDao.class, Collections.emptyList());
    _typeConvertersMap.put(CaseConfigurationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migrations exist; all upgrades come from the manual migrations registered in
    // AppDatabase.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public ProcessingTimeDao processingTimeDao() {
    // Double-checked creation: the fast path returns the cached DAO without locking. All three
    // getters lock on this database, so creating one DAO briefly blocks the others.
    if (processingTimeDao != null) {
      return processingTimeDao;
    } else {
      synchronized(this) {
        if(processingTimeDao == null) {
          // The DAO receives this database and runs its queries through it.
          processingTimeDao = new ProcessingTimeDaoImpl(this);
        }
        return processingTimeDao;
      }
    }
  }

  @Override
  public CaseConfigurationDao casesConfigurationDao() {
    if (casesConfigurationDao != null) {
      return casesConfigurationDao;
    } else {
      synchronized(this) {
        if(casesConfigurationDao == null) {
          casesConfigurationDao = new CaseConfigurationDaoImpl(this);
        }
        return casesConfigurationDao;
      }
    }
  }

  @Override
  public CaseStatusHistoryDao casesStatusHistoryDao() {
    // Same lazy, locked creation as the other two getters, keeping one CaseStatusHistoryDaoImpl
    // per database.
    if (casesStatusHistoryDao != null) {
      return casesStatusHistoryDao;
    } else {
      synchronized(this) {
        if(casesStatusHistoryDao == null) {
          casesStatusHistoryDao = new CaseStatusHistoryDaoImpl(this);
        }
        return casesStatusHistoryDao;
      }
    }
  }
}
