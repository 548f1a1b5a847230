package app.shared.core.ui.views

import android.view.View

/**
 * Moves the focus to this view. A view that takes no focus (not focusable, or not focusable in
 * touch mode while the screen is touched) keeps things as they are.
 */
fun View.focus() {
    requestFocus()
}
