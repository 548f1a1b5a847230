/*
 * Exposes whether the on-screen keyboard is shown as Compose state. keyboardAsState keeps a
 * remembered MutableState and, inside a DisposableEffect, registers a pre-draw listener that reads
 * the root window's IME insets before each draw and writes the result into that state. Disposing
 * the effect removes the listener through PreDrawListenerDisposable.
 */
package app.design.keyboard

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@Composable
fun keyboardAsState(): State<Boolean> {
    val view = LocalView.current
    val isKeyboardVisible = remember { mutableStateOf(false) }
    val windowInfo = LocalWindowInfo.current

    // When the window info changes, the old listener is removed and a new one is added; the state
    // itself survives because it is remembered.
    DisposableEffect(windowInfo) {
        observeKeyboardVisibility(view, isKeyboardVisible, this)
    }
    // Reading the value during composition subscribes this composable to the state, so writes from
    // the listener cause recomposition with the latest value.
    return rememberUpdatedState(getKeyboardVisible(isKeyboardVisible))
}

// Re-checks the IME insets before every draw and removes the listener when the effect is disposed.
private fun observeKeyboardVisibility(
    view: View,
    isKeyboardVisible: MutableState<Boolean>,
    disposableEffectScope: DisposableEffectScope
): DisposableEffectResult {
    val listener = ViewTreeObserver.OnPreDrawListener {
        return@OnPreDrawListener updateKeyboardVisibility(view, isKeyboardVisible)
    }
    view.viewTreeObserver.addOnPreDrawListener(listener)

    return PreDrawListenerDisposable(view, listener)
}

private fun updateKeyboardVisibility(
    view: View,
    isKeyboardVisible: MutableState<Boolean>
): Boolean {
    val rootWindowInsets = ViewCompat.getRootWindowInsets(view)
    // Missing insets, as before the view is attached, count as hidden.
    val keyboardVisible =
        rootWindowInsets != null && rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())
    setKeyboardVisible(isKeyboardVisible, keyboardVisible)
    // Returning true lets the pending draw go ahead; false would cancel it.
    return true
}

fun setKeyboardVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun getKeyboardVisible(state: MutableState<Boolean>): Boolean {
    return state.value
}
