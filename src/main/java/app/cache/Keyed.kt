/*
 * Supplies each cached value's key, whose toString DatabaseCache stores as the row id.
 */
package app.cache

interface Keyed<K> {
    val key: K
}
