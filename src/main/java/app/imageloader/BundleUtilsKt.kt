/*
 * Copies each key and its value from a Bundle into a HashMap.
 */
package app.imageloader

import android.os.Bundle

fun Bundle.toMap(): Map<String, Any> = HashMap<String, Any>(size()).apply {
    val bundle = this@toMap

    keySet().map { key -> this[key] = bundle[key]!! }
}
