/*
 * Hosts caller content in a NotificationWhisperView built for the current window and safe-drawing
 * insets, and links it both ways with a NotificationWhisperState. The state's isShown flag decides
 * whether the view is shown or dismissed. The view's dismiss and drag callbacks feed back into the
 * state. rememberNotificationWhisperState creates that state and keeps it across recreation.
 */
package whisper

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

@Composable
fun NotificationWhisper(
  state: NotificationWhisperState,
  content: @Composable () -> Unit,
) {
  val parentComposition = rememberCompositionContext()
  val safeDrawingInsets = WindowInsets.safeDrawing.asPaddingValues()

  val context = LocalContext.current
  val activity = LocalActivity.current

  // Keyed only on the insets, so a change such as rotation builds a new view.
  val view = remember(safeDrawingInsets) {
    NotificationWhisperView(
      context = context,
      window = activity?.window,
      insets = safeDrawingInsets,
      onDismiss = { state.dismiss() },
      onDragStarted = { state.onDragStarted() },
      onDragEnded = { state.onDragEnded() }
    ).apply {
      // The parent composition context is passed with the content so the view can compose it as a
      // child of this composition.
      setContent(parentComposition, content)
    }
  }

  // Dismisses the old view when the insets replace it, and the current one when this composable
  // leaves composition.
  DisposableEffect(view) {
    onDispose {
      view.dismiss()
    }
  }

//  Show or dismiss the view whenever the shown state changes

  LaunchedEffect(state.isShown) {
    if (state.isShown) {
      view.show()
    } else {
      view.dismiss()
    }
  }

}

@Composable
fun rememberNotificationWhisperState(
  autoDismiss: Boolean = true,
  autoDismissDelay: Long = 3000L
): NotificationWhisperState {
  // The arguments are read only when the state is first created, so later changes to autoDismiss
  // or the delay do not reach a restored state.
  return rememberSaveable(
    saver = NotificationWhisperState.saver(),
  ) {
    NotificationWhisperState(
      autoDismiss = autoDismiss,
      autoDismissDelay = autoDismissDelay,
    )
  }
}
