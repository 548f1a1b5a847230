/*
 * Provides a list of strings on each call to values.
 */
package app.tracking

interface StringListProvider {

    fun values(): List<String>
}
