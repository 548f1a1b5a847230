package storage

/**
 * How a storage turns values into the text it keeps.
 */
sealed interface StorageAdapters {

    /**
     * Values are written and read through the given serializer.
     */
    class Wrapper(val serializer: StorageSerializer) : StorageAdapters
}
