package viewlayout

import android.view.View
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

/**
 * Calls onChange on every layout change of this view until the returned Disposable is disposed.
 */
fun View.observeLayoutChanges(onChange: () -> Unit): Disposable {
    val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> onChange() }
    addOnLayoutChangeListener(listener)
    return Disposables.fromAction { removeOnLayoutChangeListener(listener) }
}
