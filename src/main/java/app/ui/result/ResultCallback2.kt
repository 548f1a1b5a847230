/*
 * Callbacks for image-load outcomes, each a default no-op, so implementers override only the ones
 * they need.
 */
package app.ui.result

import coil3.Image as n_2

interface ResultCallback2 {

    fun onError(error: n_2) {}

    fun onPlaceholder(placeholder: n_2) {}

    fun onResult(result: n_2) {}
}
