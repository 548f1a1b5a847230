package collections

/**
 * List builders for Kotlin and Java callers (the standard library's list functions).
 */
object ListUtils {

    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = elements.toList()

    @JvmStatic
    fun <T> asList(vararg elements: T): List<T> = elements.asList()

    @JvmStatic
    fun <T> of(elements: Array<out T>): List<T> = elements.toList()

    @JvmStatic
    fun <T> arrayListOf(vararg elements: T): ArrayList<T> = elements.toCollection(ArrayList(elements.size))

    @JvmStatic
    fun <T> toArrayList(vararg elements: T): ArrayList<T> = elements.toCollection(ArrayList(elements.size))

    @JvmStatic
    fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

    @JvmStatic
    fun <T> defaultList(): List<T> = kotlin.collections.emptyList()

    /**
     * -1 for an empty list.
     */
    @JvmStatic
    fun lastItemIndex(list: List<*>): Int = list.lastIndex

    /**
     * Called when an index counter has wrapped past Int.MAX_VALUE.
     */
    @JvmStatic
    fun checkIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
