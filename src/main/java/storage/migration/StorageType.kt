/*
 * Selects which of the store's two datasources a call reads from or writes to.
 */
package storage.migration

enum class StorageType {
    VOLATILE,
    PERSISTENT
}
