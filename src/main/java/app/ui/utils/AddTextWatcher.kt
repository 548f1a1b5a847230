/*
 * Registers the watcher through addTextChangedListener under a different function name.
 */
package app.ui.utils

import android.text.TextWatcher
import android.widget.TextView

fun TextView.addTextWatcher(watcher: TextWatcher) = addTextChangedListener(watcher)
