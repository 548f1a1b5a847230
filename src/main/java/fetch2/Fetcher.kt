package fetch2

import coil3.request.Options as m_2

/**
 * Maps data of type [T] to a [V].
 */
interface Fetcher<T, V> {

    /** Return a [V] that can be used to load the data pointed to by [data]. */
    fun fetch(data: T, options: m_2): V
}
