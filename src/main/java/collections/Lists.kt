/*
 * Static list builders for Java: singleton wraps one element unmodifiably, and of and listOf copy
 * their varargs.
 */
package collections

object Lists {

    @JvmStatic
    fun <T> singleton(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun <T> of(vararg elements: T): List<T> = elements.toList()

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()
}
