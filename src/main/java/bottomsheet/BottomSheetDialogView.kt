/*
 * Shows a Material bottom sheet dialog whose text, colors and callbacks come from a stored
 * BottomSheetRendering. Each render call applies an update function to that rendering, paints the
 * views with state colors or theme colors as fallback, and rewires the listeners. When the state
 * asks for the sheet, it is shown and a main-thread coroutine cancels it after state.duration
 * milliseconds. Dismissing or detaching the dialog cancels that timer.
 */
package bottomsheet

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import animation.getThemeColor

import accessibility.setAccessibilityClassName

import ui.ColorAttrs
import ui.LayoutIds
import ui.Renderable
import ui.StyleResources
import ui.ViewIds

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A [BottomSheetDialog] that renders [BottomSheetRendering]s.
 */
internal class BottomSheetDialogView(context: Context) : BottomSheetDialog(context),
  Renderable<BottomSheetRendering> {

  /**
   * Nullable because findViewById returns null when the layout lacks the id, so every use below is
   * null-safe.
   */
  private val container: LinearLayout?
  private val messageView: TextView?
  private val actionView: TextView?

  private var rendering: BottomSheetRendering = BottomSheetRendering()

  init {
    context.theme.applyStyle(StyleResources.bottomSheetDialogTheme, /* force = */ false)
    setContentView(LayoutIds.bottomSheetDialog)
    container = findViewById(ViewIds.container)
    messageView = findViewById(ViewIds.messageText)
    actionView = findViewById(ViewIds.actionText)

    // An identity update paints defaults (theme colors, empty texts) and installs listeners
    // without showing the sheet, since showBottomSheet defaults to false.
    render { it }
    setCancelable(true)
  }

  override fun render(renderingUpdate: (BottomSheetRendering) -> BottomSheetRendering) {
    // The update gets the current rendering, so callers change only what they need.
    this.rendering = renderingUpdate(rendering)
    val state = rendering.state
    val backgroundColor =
      state.backgroundColor ?: getThemeColor(context, ColorAttrs.backgroundColor)
    val messageTextColor = state.messageTextColor ?: getThemeColor(context, ColorAttrs.messageTextColor)
    val actionTextColor = state.actionTextColor ?: getThemeColor(context, ColorAttrs.actionTextColor)

    container?.setBackgroundColor(backgroundColor)
    messageView?.text = state.messageText
    messageView?.setTextColor(messageTextColor)
    actionView?.text = state.actionText
    actionView?.setTextColor(actionTextColor)
    actionView?.let { setAccessibilityClassName(it, Button::class.java.name) }

    // The listeners read the rendering field at event time, so the latest callbacks run even after
    // later renders.
    actionView?.setOnClickListener {
      rendering.onActionClicked()
      dismiss()
    }
    setOnCancelListener { rendering.onDismissed() }
    // When the sheet is already showing, nothing is scheduled, so repeated renders don't restart
    // the timer.
    if (state.showBottomSheet) {
      showAndScheduleDismiss()
    }
  }

  override fun dismiss() {
    super.dismiss()
    cancelAutoDismiss()
  }

  private var dismissScope: CoroutineScope? = null

  private fun cancelAutoDismiss() {
    dismissScope?.cancel()
    dismissScope = null
  }

  private fun showAndScheduleDismiss() {
    if (!isShowing) {
      show()
      // Schedule the auto-dismiss job.
      val scope = CoroutineScope(Dispatchers.Main)
      scope.launch {
        // Read when the coroutine runs; the default 5000 gives five seconds.
        val delayMillis = rendering.state.duration
        delay(delayMillis)
        if (isShowing) {
          // Cancel rather than dismiss, so the cancel listener reports onDismissed; cancel then
          // dismisses, which cancels this scope.
          this@BottomSheetDialogView.cancel()
        }
      }
      dismissScope = scope
    }
  }

  /**
   * Drops a pending auto-dismiss once the window is gone.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    cancelAutoDismiss()
  }
}
