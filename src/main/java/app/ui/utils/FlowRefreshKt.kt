/*
 * Sets the subject to its own current value so it is emitted again.
 */
package app.ui.utils

import app.disposal.ValueSubject

fun <T : Any> ValueSubject<T>.reemitCurrent() {
    setAndEmit(getValueSync())
}
