package storage

/**
 * Keeps values of the messaging screens between app runs, each under an address.
 */
interface PersistenceStorage {

    // The value stored under the address, or null when there is none.
    fun <T : Any> load(address: String, type: Class<T>): T?

    // Stores the value under the address in place of the previous one.
    fun <T : Any> save(address: String, data: T?, type: Class<T>)

    // Drops every stored value.
    fun clear()
}
