/*
 * Contract for one held value that callers set, clear and read.
 */
package authorization

interface Holder<DATA> {
    fun set(data: DATA)
    fun clear()
    fun get(): DATA
}
