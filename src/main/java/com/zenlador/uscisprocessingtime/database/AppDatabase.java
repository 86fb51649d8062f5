package com.zenlador.uscisprocessingtime.database;

import android.content.Context;

import app.data.dao.CaseConfigurationDao;
import app.data.dao.CaseStatusHistoryDao;
import app.data.dao.ProcessingTimeDao;

import app.cases.f0_2;
import app.cases.i0_2;

import migration.DatabaseMigrations;

public abstract class AppDatabase extends i0_2 {
    public static volatile AppDatabase instance;
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);

    public abstract ProcessingTimeDao processingTimeDao();

    public abstract CaseConfigurationDao casesConfigurationDao();

    public abstract CaseStatusHistoryDao casesStatusHistoryDao();

    public static final class Companion {
        /**
         * The parameter is not used.
         */
        public Companion(kb.e_2 marker) {}

        public final AppDatabase getInstance(Context context) {
            // This is double-checked locking. The volatile field ensures a thread that sees a
            // non-null value also sees a fully built database.
            AppDatabase instance = AppDatabase.instance;
            if (instance == null) {
                synchronized (this) {
                    // This is re-read under the lock so that two threads racing past the first
                    // check build only one database.
                    instance = AppDatabase.instance;
                    if (instance == null) {
                        // The application context is used so the singleton does not hold onto a
                        // shorter-lived context.
                        i0_2.a_2 builder = f0_2.a(context.getApplicationContext(), AppDatabase.class, "uscis_processing_time");
                        // Migrations are registered in version order before build is called.
                        builder.a(DatabaseMigrations.MIGRATION_1_2);
                        builder.a(DatabaseMigrations.MIGRATION_2_3);
                        builder.a(DatabaseMigrations.MIGRATION_3_4);
                        builder.a(DatabaseMigrations.MIGRATION_4_5);
                        instance = (AppDatabase) builder.b();
                        AppDatabase.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
}
