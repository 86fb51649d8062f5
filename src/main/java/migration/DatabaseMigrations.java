/*
 * Brings databases from version 1 up to version 5 in steps; Room runs them in order, so a version
 * 1 file goes through all four. Each step changes one version's schema, and none rewrites or
 * copies a row.
 */
package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Version 1 holds the three tables with their NOT NULL columns only. Each later version adds what
 * version 5 has beyond that: the nullable columns, then the case_number indices.
 */
public final class DatabaseMigrations {

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `processing_time_configuration` ADD COLUMN `office` TEXT");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Stored as INTEGER, like every Timestamp column, because the type converters save
            // milliseconds.
            database.execSQL("ALTER TABLE `cases_configuration` ADD COLUMN `delete_time` INTEGER");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `cases_status_history` ADD COLUMN `form_number` TEXT");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The names follow Room's index_<table>_<column> pattern for @Index("case_number"), so
            // the schema Room checks on opening matches. IF NOT EXISTS keeps the statement from
            // failing when the index is already there.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_cases_configuration_case_number` ON `cases_configuration` (`case_number`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_cases_status_history_case_number` ON `cases_status_history` (`case_number`)");
        }
    };
}
