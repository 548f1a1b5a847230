/*
 * Turns one row, given as a map from column name to value, into an object.
 */
package app.cache

interface RowMapper<T> {
    fun mapRow(columns: Map<String, Any?>): T
}
