package storage

/**
 * Turns stored values into text and back for PersistenceStorage.
 */
interface StorageSerializer {

    fun <T> serialize(data: T, type: Class<T>): String

    // Null when the text cannot be read as the type.
    fun <T> deserialize(source: String, type: Class<T>): T?
}
