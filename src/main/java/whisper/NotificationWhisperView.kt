/*
 * Shows a notification as a full-screen Compose overlay that slides down from the top of a window,
 * can be dragged upward to dismiss, and detaches itself once its exit animation ends. Callers pass
 * a parent composition and content to setContent, then call show to attach the view and make the
 * content visible; dismiss hides it. Content and visibility are held in Compose state, so Content
 * recomposes when either changes. The drag callbacks report gesture activity, and onDismiss fires
 * when the animated content leaves composition.
 */
package whisper

import android.content.Context
import android.view.ViewGroup
import android.view.Window
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The view that contains Whisper's composition.
 */
@Stable
internal class NotificationWhisperView(
  context: Context,
  private val window: Window?,
  private val insets: PaddingValues,
  private val onDismiss: () -> Unit,
  private val onDragStarted: () -> Unit,
  private val onDragEnded: () -> Unit
) : AbstractComposeView(context) {
  /**
   * Held in Compose state so that replacing the content through setContent recomposes Content.
   */
  private val contentState: MutableState<@Composable () -> Unit> = mutableStateOf({})
  private val visibleState: MutableState<Boolean> = mutableStateOf(false)

  private val matchParentLayoutParams: ViewGroup.LayoutParams by lazy {
    ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
  }

  private var content: @Composable () -> Unit
    set(value) {
      contentState.value = value
    }
    get() = contentState.value

  private var isVisible: Boolean
    get() = visibleState.value
    set(value) {
      visibleState.value = value
    }

  @Composable
  override fun Content() {
    val scope = rememberCoroutineScope()
    val layoutDirection = LocalLayoutDirection.current
    // One spring (damping 0.75, stiffness 200) drives the enter slide, the exit slide and the
    // swipe offset.
    val offsetSpec = remember { spring<IntOffset>(0.75f, 200f) }
    // Accumulates the raw vertical drag, clamped at 0 so the card can only move upward;
    // swipeOffset holds its rounded value as the animation target.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val swipeOffset = remember { mutableStateOf(IntOffset.Zero) }
    val size = remember { mutableStateOf(Size.Zero) }
    // The dismiss threshold is half the measured height, so a 120px card must be dragged past
    // -60px. Size starts at zero, so the threshold is 0 before the first layout.
    val height = remember(size.value) { size.value.height * 0.5f }
    val startPadding = insets.calculateStartPadding(layoutDirection)
    val endPadding = insets.calculateEndPadding(layoutDirection).let { padding ->
      // In the case of left padding being applied, its because of cutout insets, so we'll want to
      // center the notification. Therefore, if we have start padding, apply the start padding to
      // the end padding so that our notification appears centered with room of cutout insets.
      if (startPadding > 0.dp) startPadding else padding
    }
    val swipeOffsetAnimated = animateIntOffsetAsState(swipeOffset.value, offsetSpec)

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
      // Both slides move the content by its full height above its resting place.
      AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically(offsetSpec) { size -> -size },
        exit = slideOutVertically(offsetSpec) { size -> -size }
      ) {
        // onDispose runs when AnimatedVisibility drops its content after the exit slide finishes,
        // so onDismiss and detaching happen once, after the animation, whether dismiss came from a
        // call or a swipe.
        DisposableEffect(Unit) {
          onDispose {
            onDismiss()
            removeFromWindow()
          }
        }

        Box(
          modifier = Modifier
            .offset { swipeOffsetAnimated.value }
            .pointerInput(height) {
              detectVerticalDragGestures(
                onVerticalDrag = { _, y ->
                  onDragStarted()
                  dragOffset.floatValue = min(0f, dragOffset.floatValue + y)
                  swipeOffset.value = IntOffset(0, dragOffset.floatValue.roundToInt())
                },
                onDragEnd = {
                  onDragEnded()
                  if (dragOffset.floatValue < -height) {
                    // Only clears visibility; the exit slide and the disposal above do the rest.
                    scope.launch { dismiss() }
                  } else {
                    // Below the threshold, both offsets reset and the card springs back to its
                    // resting place.
                    dragOffset.floatValue = 0f
                    swipeOffset.value = IntOffset.Zero
                  }
                },
                onDragCancel = {
                  onDragEnded()
                  dragOffset.floatValue = 0f
                  swipeOffset.value = IntOffset.Zero
                }
              )
            }
            .padding(top = insets.calculateTopPadding())
            .padding(horizontal = endPadding)
            .onGloballyPositioned { coordinates -> size.value = coordinates.size.toSize() },
          contentAlignment = Alignment.TopStart
        ) {
          content()
        }
      }
    }
  }

  /**
   * Linking the parent composition context lets this view's composition inherit the parent's
   * composition locals; this must happen before the view is composed.
   */
  fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
    setParentCompositionContext(parent)
    this.content = content
  }

  fun show() {
    // The attached check stops repeated show calls from adding the view twice. With a null window
    // nothing is attached, but visibility is still set.
    if (!isAttachedToWindow) window?.addContentView(this, matchParentLayoutParams)
    isVisible = true
  }

  fun dismiss() {
    isVisible = false
  }

  private fun removeFromWindow() {
    // Does nothing if the view is not attached or its parent is not a ViewGroup.
    if (isAttachedToWindow) (parent as? ViewGroup)?.removeView(this)
  }
}
