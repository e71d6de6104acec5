package schema.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Subclasses implement migrate to move the schema from startVersion to endVersion.
 */
abstract class SchemaMigration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {

    /**
     * @param database the database instance
     */
    abstract fun migrate(database: SupportSQLiteDatabase)
}
