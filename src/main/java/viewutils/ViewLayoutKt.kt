package viewutils

import android.view.View
import androidx.core.view.doOnNextLayout

/** Runs [action] once, after the view's next layout pass. */
inline fun View.onNextLayout(crossinline action: () -> Unit) = doOnNextLayout { action() }
