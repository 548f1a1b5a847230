package animation

import android.text.Editable

/**
 * A functional implementation of [DebouncedTextWatcher].
 *
 * Example usage.
 *
 * ```
 * editText.addTextChangedListener(debouncedTextWatcher { text -> callback(text)})
 * ```
 *
 * @param minimumIntervalMillis minimum interval between text change events.
 * @param afterTextChanged callback for handling text change events.
 */
fun debouncedTextWatcher(minimumIntervalMillis: Long = 20L,
                         afterTextChanged: (Editable?) -> Unit) =
        object : DebouncedTextWatcher(minimumIntervalMillis) {
            // The callback receives only changes that pass the interval check; the default of 20
            // ms matches DebouncedTextWatcher.
            override fun onDebouncedTextChanged(text: Editable?) {
                afterTextChanged(text)
            }
        }
