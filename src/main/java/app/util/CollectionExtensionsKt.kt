package app.util

import java.util.Optional

/**
 * Returns null if any item is null. No items gives an empty list.
 */
fun <T : Any> toListOrNull(vararg items: T?) : List<T>? {

    val allItemsExist = items.all { it.isNotNull() }

    return when (allItemsExist) {
        true -> items.map { it!! }
        false -> null
    }
}

/**
 * Folds an Optional by transforming the success value into a new value, to then retrieve only the new value.
 *
 * @param ifEmpty a block of code to execute if the Optional is empty.
 * @param ifPresent a block of code to execute if the Optional is not empty. Will receive the stored value as a parameter.
 */
fun <T, R> Optional<T>.foldOptional(ifEmpty: () -> R, ifPresent: (T) -> R) : R {
    // If ifPresent returns null, map yields an empty Optional and ifEmpty runs as well.
    return this
            .map { ifPresent(it) }
            .orElseGet {
                ifEmpty()
            }
}

/**
 * Gives null instead of -1 when no element matches.
 */
inline fun <T> List<T>.indexOfMatch(predicate: (T) -> Boolean) : Int? {
    val index: Int = this.indexOfFirst { predicate(it) }
    return index
            .takeIf { it != -1 }

}

inline fun <T> T.isNotNull(): Boolean {
    return !isNull()
}

inline fun <T> T.isNull(): Boolean {
    return this == null
}

inline fun <T> T?.valueOrDefault(crossinline f: () -> T): T {
    return this ?: f()
}

fun <T : Any> T?.toOptional(): Optional<T> {
    return Optional.ofNullable(this)
}
