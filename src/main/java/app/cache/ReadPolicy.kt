/*
 * Chooses whether reads try only the first cache level or continue.
 */
package app.cache

enum class ReadPolicy { ALL, FIRST_LEVEL_ONLY }
