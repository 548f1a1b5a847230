package app.compose

import androidx.compose.ui.platform.ComposeView

/**
 * Component that hosts a ComposeView.
 */
interface ComposeHost {
  /**
   * Returns the underlying ComposeView managed by the implementing component.
   *
   * @return the underlying ComposeView instance.
   */
  fun getComposeView(): ComposeView

}
