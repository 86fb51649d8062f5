package com.zenlador.uscisprocessingtime.database;

import android.content.Context;

import app.data.dao.CaseConfigurationDao;
import app.data.dao.CaseConfigurationDaoImpl;
import app.data.dao.CaseStatusHistoryDao;
import app.data.dao.CaseStatusHistoryDaoImpl;
import app.data.dao.ProcessingTimeDao;
import app.data.dao.ProcessingTimeDaoImpl;

import app.cases.j0_2;
import app.cases.p;
import app.cases.w_2;

import h1.d_2;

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
   * The DAO fields are volatile because their getters read them without a lock.
   */
  public volatile CaseStatusHistoryDao casesStatusHistoryDao;

  public volatile ProcessingTimeDao processingTimeDao;

  public volatile CaseConfigurationDao casesConfigurationDao;

  @Override
  public i1.c_2 d(p configuration) {
    // The same schema identity string appears here, in the master-table insert in the create
    // callback, and as the first trailing argument. These must be changed together.
    final j0_2 cacheCallback = new j0_2(configuration, new j0_2.a_2(5) {
      @Override
      public void a(i1.b_2 db) {
        // Each statement here must match the table info checked in g, or validation of a newly
        // created database fails.
        db.t("CREATE TABLE IF NOT EXISTS `processing_time_configuration` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `form` TEXT NOT NULL, `sub_form` TEXT NOT NULL, `office` TEXT, `last_access_time` INTEGER NOT NULL, `access_count` INTEGER NOT NULL)");
        db.t("CREATE TABLE IF NOT EXISTS `cases_configuration` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `case_number` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `delete_time` INTEGER)");
        db.t("CREATE INDEX IF NOT EXISTS `index_cases_configuration_case_number` ON `cases_configuration` (`case_number`)");
        db.t("CREATE TABLE IF NOT EXISTS `cases_status_history` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `case_number` TEXT NOT NULL, `status` TEXT NOT NULL, `status_date` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `form_number` TEXT)");
        db.t("CREATE INDEX IF NOT EXISTS `index_cases_status_history_case_number` ON `cases_status_history` (`case_number`)");
        // The master table holds a single row with a fixed id. INSERT OR REPLACE overwrites it
        // rather than adding a second row.
        db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '284e06eefb2ee1467ae770cf81aee454')");
      }

      @Override
      public void b(i1.b_2 db) {
        // There are no foreign keys between these tables, so the drop order does not matter.
        db.t("DROP TABLE IF EXISTS `processing_time_configuration`");
        db.t("DROP TABLE IF EXISTS `cases_configuration`");
        db.t("DROP TABLE IF EXISTS `cases_status_history`");
        if (AppDatabase_Impl.this.g != null) {
          // The callbacks take no action here; each entry is only checked for null.
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(i1.b_2 db) {
        if (AppDatabase_Impl.this.g != null) {
          // The callbacks take no action here; each entry is only checked for null.
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(i1.b_2 db) {
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.k(db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            // Unlike the two callbacks above, this loop actually invokes each callback, passing
            // the opened database.
            AppDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public void e(i1.b_2 _db) {
      }

      @Override
      public void f(i1.b_2 _db) {
        h1.c_2.a(_db);
      }

      @Override
      public j0_2.b_2 g(i1.b_2 db) {
        final HashMap<String, d_2.a_2> _columnsProcessingTimeConfiguration = new HashMap<String, d_2.a_2>(6);
        // The boolean follows NOT NULL in the CREATE statement, so nullable office is false. uid
        // alone gets 1 in the fourth argument, matching its role as the only primary key column.
        _columnsProcessingTimeConfiguration.put("uid", new d_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsProcessingTimeConfiguration.put("form", new d_2.a_2("form", "TEXT", true, 0, null, 1));
        _columnsProcessingTimeConfiguration.put("sub_form", new d_2.a_2("sub_form", "TEXT", true, 0, null, 1));
        _columnsProcessingTimeConfiguration.put("office", new d_2.a_2("office", "TEXT", false, 0, null, 1));
        _columnsProcessingTimeConfiguration.put("last_access_time", new d_2.a_2("last_access_time", "INTEGER", true, 0, null, 1));
        _columnsProcessingTimeConfiguration.put("access_count", new d_2.a_2("access_count", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysProcessingTimeConfiguration = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesProcessingTimeConfiguration = new HashSet<d_2.d_3>(0);
        final d_2 _infoProcessingTimeConfiguration = new d_2("processing_time_configuration", _columnsProcessingTimeConfiguration, _foreignKeysProcessingTimeConfiguration, _indicesProcessingTimeConfiguration);
        final d_2 _existingProcessingTimeConfiguration = d_2.a(db, "processing_time_configuration");
        // The check stops at the first mismatching table, so tables after it are never compared.
        // The message shows the expected info next to the found info.
        if (! _infoProcessingTimeConfiguration.equals(_existingProcessingTimeConfiguration)) {
          return new j0_2.b_2(false, "processing_time_configuration(com.zenlador.uscisprocessingtime.database.domain.ProcessingTimeConfigurationEntity).\n"
                  + " Expected:\n" + _infoProcessingTimeConfiguration + "\n"
                  + " Found:\n" + _existingProcessingTimeConfiguration);
        }
        final HashMap<String, d_2.a_2> _columnsCasesConfiguration = new HashMap<String, d_2.a_2>(4);
        _columnsCasesConfiguration.put("uid", new d_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsCasesConfiguration.put("case_number", new d_2.a_2("case_number", "TEXT", true, 0, null, 1));
        _columnsCasesConfiguration.put("create_time", new d_2.a_2("create_time", "INTEGER", true, 0, null, 1));
        _columnsCasesConfiguration.put("delete_time", new d_2.a_2("delete_time", "INTEGER", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysCasesConfiguration = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesCasesConfiguration = new HashSet<d_2.d_3>(1);
        // The index name, its column and its non-unique flag must match the CREATE INDEX statement
        // for this table.
        _indicesCasesConfiguration.add(new d_2.d_3("index_cases_configuration_case_number", false, Arrays.asList("case_number"), Arrays.asList("ASC")));
        final d_2 _infoCasesConfiguration = new d_2("cases_configuration", _columnsCasesConfiguration, _foreignKeysCasesConfiguration, _indicesCasesConfiguration);
        final d_2 _existingCasesConfiguration = d_2.a(db, "cases_configuration");
        if (! _infoCasesConfiguration.equals(_existingCasesConfiguration)) {
          return new j0_2.b_2(false, "cases_configuration(com.zenlador.uscisprocessingtime.database.domain.CaseConfigurationEntity).\n"
                  + " Expected:\n" + _infoCasesConfiguration + "\n"
                  + " Found:\n" + _existingCasesConfiguration);
        }
        final HashMap<String, d_2.a_2> _columnsCasesStatusHistory = new HashMap<String, d_2.a_2>(6);
        _columnsCasesStatusHistory.put("uid", new d_2.a_2("uid", "INTEGER", true, 1, null, 1));
        _columnsCasesStatusHistory.put("case_number", new d_2.a_2("case_number", "TEXT", true, 0, null, 1));
        _columnsCasesStatusHistory.put("status", new d_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsCasesStatusHistory.put("status_date", new d_2.a_2("status_date", "INTEGER", true, 0, null, 1));
        _columnsCasesStatusHistory.put("create_time", new d_2.a_2("create_time", "INTEGER", true, 0, null, 1));
        _columnsCasesStatusHistory.put("form_number", new d_2.a_2("form_number", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysCasesStatusHistory = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesCasesStatusHistory = new HashSet<d_2.d_3>(1);
        _indicesCasesStatusHistory.add(new d_2.d_3("index_cases_status_history_case_number", false, Arrays.asList("case_number"), Arrays.asList("ASC")));
        final d_2 _infoCasesStatusHistory = new d_2("cases_status_history", _columnsCasesStatusHistory, _foreignKeysCasesStatusHistory, _indicesCasesStatusHistory);
        final d_2 _existingCasesStatusHistory = d_2.a(db, "cases_status_history");
        if (! _infoCasesStatusHistory.equals(_existingCasesStatusHistory)) {
          return new j0_2.b_2(false, "cases_status_history(com.zenlador.uscisprocessingtime.database.domain.CaseStatusHistoryEntity).\n"
                  + " Expected:\n" + _infoCasesStatusHistory + "\n"
                  + " Found:\n" + _existingCasesStatusHistory);
        }
        // This is reached only when all three tables match their expected info.
        return new j0_2.b_2(true, null);
      }
    }, "284e06eefb2ee1467ae770cf81aee454", "be4be60d8f39dd86964fdfbd339ccf83");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected here, before the open helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final i1.c_2.b_2 _sqliteConfig = new i1.c_2.b_2(_context, _name, cacheCallback, false);
    final i1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public w_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table must be listed here, as well as in the create and drop statements and in the
    // validation in g.
    return new w_2(this, _shadowTablesMap, _viewTables, "processing_time_configuration","cases_configuration","cases_status_history");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO is mapped to an empty list. No classes are registered for any of them.
    _typeConvertersMap.put(CaseStatusHistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(ProcessingTimeDao.class, Collections.emptyList());
    _typeConvertersMap.put(CaseConfigurationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends g1.a_2>> f() {
    final HashSet<Class<? extends g1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends g1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<g1.b_2> e(
      Map<Class<? extends g1.a_2>, g1.a_2> autoMigrationSpecs) {
    // An empty list is returned, so no entries are added beyond the migrations registered by the
    // builder.
    return Arrays.asList(new g1.b_2[0]);
  }

  @Override
  public ProcessingTimeDao processingTimeDao() {
    // The fast path is lock-free. Under the lock, the field is checked again so that only one DAO
    // instance is ever created per database. All three getters share the same lock.
    if (processingTimeDao != null) {
      return processingTimeDao;
    } else {
      synchronized(this) {
        if(processingTimeDao == null) {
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
