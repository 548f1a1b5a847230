/*
 * Routes count reads, writes and removals to either a volatile or a persistent datasource, chosen
 * on each call by storage type. On construction it copies each migrator's pending entries into the
 * persistent store once. A flag kept in that same store guards the copy.
 */
package storage.migration

class MigratingKeyValueStore(
    private val volatileDatasource: KeyValueDatasource,
    private val persistentDatasource: KeyValueDatasource,
    migrators: List<Migrator>,
) {

    init {
        // Any stored value of 1 or more counts as done, so migration runs only while the flag key
        // reads below 1.
        val migrationDone = persistentDatasource.getCount(MIGRATION_DONE) >= 1
        if (!migrationDone) {
            migrate(migrators)
            persistentDatasource.putCount(MIGRATION_DONE, 1)
        }
    }

    fun putCount(key: String, count: Int, type: StorageType) {
        selectDatasource(type).putCount(key, count)
    }

    fun getCount(key: String, type: StorageType): Int {
        return selectDatasource(type).getCount(key)
    }

    fun remove(key: String, type: StorageType) {
        selectDatasource(type).remove(key)
    }

    private fun migrate(migrators: List<Migrator>) {
        migrators.forEach {
            val pendingEntries = it.getPendingEntries()
            pendingEntries.forEach { entry ->
                persistentDatasource.putCount(entry.first, entry.second)
            }
            // Each migrator is told which keys it handed over, after all of its entries have been
            // written.
            it.onMigrated(
                pendingEntries.map { entry -> entry.first }
            )
        }
    }

    private fun selectDatasource(storageType: StorageType): KeyValueDatasource {
        return when (storageType) {
            StorageType.VOLATILE -> volatileDatasource
            StorageType.PERSISTENT -> persistentDatasource
        }
    }

    companion object {
        const val MIGRATION_DONE = "migration_done"
    }
}
