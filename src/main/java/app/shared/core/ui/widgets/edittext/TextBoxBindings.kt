package app.shared.core.ui.widgets.edittext

import android.widget.TextView

/**
 * Binds the box's title alone, without the subtitle that its shown text may append, as what
 * accessibility reads out for it.
 */
fun TextView.bindTitle(title: String) {
    contentDescription = title
}

/**
 * Runs [onFocused] each time the box gains the focus; losing it runs nothing. Replaces any focus
 * listener set before.
 */
fun TextView.onFocusChanged(onFocused: () -> Unit) {
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) onFocused()
    }
}
