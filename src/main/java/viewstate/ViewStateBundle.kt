/*
 * Serializes any value to Gson JSON under the key "state" in a Bundle.
 */
package viewstate

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.gson.Gson

const val VIEW_STATE_BUNDLE_KEY = "state"

fun Any?.toStateBundle(): Bundle = when (this) {
    // Null gives Bundle.EMPTY, so getStateFromBundle on it returns null.
    null -> Bundle.EMPTY
    else -> bundleOf(VIEW_STATE_BUNDLE_KEY to Gson().toJson(this))
}

fun Bundle.getStateFromBundle(): String? = getString(VIEW_STATE_BUNDLE_KEY)
