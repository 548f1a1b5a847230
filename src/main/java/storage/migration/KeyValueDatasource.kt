/*
 * Stores integer counts under string keys and supports read, write and remove.
 */
package storage.migration

interface KeyValueDatasource {

    fun getCount(key: String): Int

    fun putCount(key: String, count: Int)

    fun remove(key: String)
}
