package extensions

import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * A property that hands the old and the new value to onChange after each assignment.
 */
fun <T> observable(initialValue: T, onChange: (old: T, new: T) -> Unit): ReadWriteProperty<Any?, T> =
    Delegates.observable(initialValue) { _, old, new -> onChange(old, new) }
