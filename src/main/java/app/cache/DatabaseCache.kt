/*
 * Stores keyed values in a SQLite table named after the value class, with one row per key holding
 * the serialized CacheItem. Writes wrap each value with the cache version and a timestamp, create
 * the table when it is missing, and insert or replace by key. Reads map rows back through the row
 * mapper. Each database step runs in its own DatabaseHelper.use call. Read errors are logged and
 * return null, and unparseable JSON deletes the row or drops the table, which later writes
 * recreate.
 */
package app.cache

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import app.injection.Clock
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.google.gson.JsonSyntaxException
import logging3.loggerOf

/**
 * A [CacheDataSource] that stores items serialized in a JSON column on the cache database,
 * using a custom [CacheItemGsonAdapter] serializer
 */
open class DatabaseCache<K, V: Keyed<K>>(
    private val cacheVersion: Int,
    private val timeProvider: Clock,
    val policies: List<ValidityPolicy>,
    private val database: DatabaseHelper,
    private val serializer: CacheItemGsonAdapter<K, V>,
    clazz: Class<V>
): CacheDataSource<K, V> {
    override val priority: Int = 2
    override val validators: List<ValidityPolicy> get() = policies

    /**
     * Every DatabaseCache for the same value class reads and writes this one table.
     */
    private val TABLE_NAME = clazz.simpleName
    private val rowMapper = CacheItemRowMapper(serializer)

    /**
     * sqlEscapeString quotes the key, so O'Brien becomes 'O''Brien' in the clause; an
     * SQLiteException is only logged.
     */
    private fun deleteRow(key: K, database: SQLiteDatabase) = try {
        database.delete(TABLE_NAME, "_id = ${DatabaseUtils.sqlEscapeString(key.toString())}", null)
    } catch (e: SQLiteException) {
        loggerOf(database).warn("Capturing deletion error $e")
    }

    private fun queryRow(key: K, database: SQLiteDatabase): CacheItem<V>? {
        val cursor = database.queryTable(
            tableName = TABLE_NAME,
            where = "_id = ${DatabaseUtils.sqlEscapeString(key.toString())}")
        try {
            return cursor.extract(rowMapper)
        } finally {
            // Failures while closing the cursor are ignored
            try {
                cursor.close()
            } catch (e: Exception) {
            }
        }
    }

    override fun deleteAll() = clear()

    private fun queryAll(database: SQLiteDatabase): List<CacheItem<V>> {
        val cursor = database.queryTable(tableName = TABLE_NAME)
        try {
            return cursor.parseList(rowMapper)
        } finally {
            // Failures while closing the cursor are ignored
            try {
                cursor.close()
            } catch (e: Exception) {
            }
        }
    }

    override fun getItem(key: K): CacheItem<V>? = try {
        database.use { queryRow(key, it) }
    } catch (e: SQLiteException) {
        loggerOf(this).warn("Capturing SQLiteException $e"); null
    } catch (e: JsonSyntaxException) {
        // The unparseable row is deleted, so the next read for this key misses instead of failing
        // again.
        loggerOf(this).warn("Capturing JsonSyntaxException $e")
        deleteByKey(key); null
    }

    override fun getAll(): List<CacheItem<V>>? = try {
        database.use { queryAll(it) }
    } catch (e: SQLiteException) {
        loggerOf(this).warn("Capturing SQLiteException $e"); null
    } catch (e: JsonSyntaxException) {
        loggerOf(this).warn("Capturing JsonSyntaxException $e")
        // The whole table is dropped here, not just the bad row.
        deleteAll(); null
    }

    private fun insertRow(values: ContentValues, database: SQLiteDatabase): Long
        = database.insertOrThrow(TABLE_NAME, null, values)

    private fun replaceRow(values: ContentValues, database: SQLiteDatabase): Long
        = database.replace(TABLE_NAME, null, values)

    /**
     * The plain insert fails on a duplicate _id because of the primary key, and the resulting
     * SQLiteConstraintException falls back to replacing that row.
     */
    fun insertOrReplace(item: CacheItem<V>) {
        val values = toContentValues(item)
        try {
            database.use { insertRow(values, it) }
        } catch (e: SQLiteConstraintException) {
            database.use { replaceRow(values, it) }
        }
    }

    fun insertAll(values: List<CacheItem<V>>) {
        // clear, deleteAll and evictIfEmpty drop the table, so it is recreated before any write.
        ensureTable()
        values.forEach { insertOrReplace(it) }
    }

    fun insertItem(item: CacheItem<V>) {
        ensureTable()
        insertOrReplace(item)
    }

    /**
     * Uses the current clock time and skips the isValid check that the timestamped variants apply.
     */
    override fun put(value: V) = insertItem(wrapNow(value))

    override fun putWithTimestamp(value: V, timestamp: Long) {
        val item = wrapWithTimestamp(value, timestamp)
        // An item whose given timestamp fails isValid is dropped without an error.
        if (isValid(item)) {
            insertItem(item)
        }
    }

    override fun putAll(values: List<V>) = insertAll(values.map { wrapNow(it) })

    override fun putAllWithTimestamps(values: List<Pair<V, Long>>) {
        // Filtering happens before insertAll, so a list with no valid entries still creates the
        // table.
        insertAll(values
                .map { wrapWithTimestamp(it.first, it.second) }
                .filter { isValid(it) }
        )
    }

    fun deleteByKey(key: K) = database.use { deleteRow(key, it) }

    fun clear() = database.use { it.dropTable(TABLE_NAME) }

    /**
     * getAll returns null on a read error, and orEmpty turns that into an empty list, so a failed
     * read also drops the table.
     */
    fun evictIfEmpty() { if (getAll().orEmpty().isEmpty()) clear() }

    /**
     * Deleting the only remaining key leaves getAll empty, so evictIfEmpty drops the table too.
     */
    override fun remove(key: K) {
        deleteByKey(key)
        evictIfEmpty()
    }

    fun wrapNow(value: V) = CacheItem(value, cacheVersion, timeProvider.currentTimeMillis())

    fun wrapWithTimestamp(value: V, timestamp: Long) = CacheItem(value, cacheVersion, timestamp)

    fun toContentValues(item: CacheItem<V>) = ContentValues().apply {
        // The row id is the key's toString, so two keys with equal strings share one row.
        put("_id", item.value.key.toString())
        put("data", serializer.serialize(item))
    }

    private fun createTable(database: SQLiteDatabase) = database.createTable(
        tableName = TABLE_NAME,
        columns = listOf(
            "`_id` TEXT PRIMARY KEY UNIQUE",
            "`data` TEXT"
        )
    )

    private fun tableExists(database: SQLiteDatabase) = database.tableExists(TABLE_NAME)

    fun createTable() = database.use { createTable(it) }

    fun ensureTable() { if (database.use { !tableExists(it) }) createTable() }

    companion object
}
