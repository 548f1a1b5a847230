/*
 * Supplies key and count pairs for migration and is told which keys were copied.
 */
package storage.migration

interface Migrator {

    fun getPendingEntries(): List<Pair<String, Int>>

    fun onMigrated(keys: List<String>)
}
