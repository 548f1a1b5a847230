/*
 * Lists the two validation modes a collection request hands to the cache.
 */
package app.cache

enum class ItemValidation {
    INDIVIDUAL,
    IN_BLOCK
}
