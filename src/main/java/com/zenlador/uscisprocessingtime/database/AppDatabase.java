/*
 * Builds one shared Room database file named "uscis_processing_time" and exposes its three DAOs.
 * Callers use the static getInstance, which forwards to Companion.getInstance. That method creates
 * the database on first use with double-checked locking and registers the migrations that upgrade
 * older files. Room instantiates AppDatabase_Impl as the concrete class.
 */
package com.zenlador.uscisprocessingtime.database;

import android.content.Context;

import app.data.dao.CaseConfigurationDao;
import app.data.dao.CaseStatusHistoryDao;
import app.data.dao.ProcessingTimeDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import migration.DatabaseMigrations;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * Volatile, so a thread that sees a non-null value on the unlocked fast path also sees a fully
     * built database.
     */
    public static volatile AppDatabase instance;
    public static final AppDatabase.Companion Companion = new AppDatabase.Companion(null);

    public abstract ProcessingTimeDao processingTimeDao();

    public abstract CaseConfigurationDao casesConfigurationDao();

    public abstract CaseStatusHistoryDao casesStatusHistoryDao();

    /**
     * What Kotlin callers reach as AppDatabase.getInstance: the companion's getInstance.
     */
    public static AppDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

        public final AppDatabase getInstance(Context context) {
            AppDatabase instance = AppDatabase.instance;
            if (instance == null) {
                // The second read under the lock means two threads that both saw null build only
                // one database.
                synchronized (this) {
                    instance = AppDatabase.instance;
                    if (instance == null) {
                        // Passing the application context means the singleton does not keep a
                        // shorter-lived context alive.
                        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "uscis_processing_time");
                        // Migrations chain from 1 to 5, so a file at version 2 runs 2_3, then 3_4,
                        // then 4_5. Any gap in the chain makes Room fail to open the file.
                        builder.addMigrations(DatabaseMigrations.MIGRATION_1_2);
                        builder.addMigrations(DatabaseMigrations.MIGRATION_2_3);
                        builder.addMigrations(DatabaseMigrations.MIGRATION_3_4);
                        builder.addMigrations(DatabaseMigrations.MIGRATION_4_5);
                        instance = builder.build();
                        // The field is published only after build() returns.
                        AppDatabase.instance = instance;
                    }
                }
            }
            return instance;
        }
    }
}
