package app.util

/**
 * The elements as a list, or null when any of them is null.
 */
fun <T : Any> listOfOrNullOfAll(vararg elements: T?): List<T>? =
    if (elements.any { it == null }) null else elements.filterNotNull()
