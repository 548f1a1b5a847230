/*
 * Builds and animates one notice ("whisper") at the top of a container view it finds. A static
 * companion keeps one shared WhisperViewController. The constructor inflates the layout without
 * attaching it, binds the message and the icons for its type, and wires close, swipe-up and tap
 * handling. show adds the view and slides it down after layout, and hide slides it back up. When
 * the hide animation ends, the onHidden callback runs and the shared controller resets, which
 * removes the view.
 */
package whisper2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GestureDetectorCompat
import app.binding.WhisperBinding
import app.imageloader.ImageUtils2
import app.imageloader.hide
import app.imageloader.setMargins
import app.imageloader.show
import app.imageloader.statusBarHeight
import app.imageloader.translateY
import app.ui.utils.ViewLayoutListeners
import app.ui.utils.setThrottledClickListener
import app.ui.widgets.SwipeGestureListener
import app.util.isNull
import app.whisper.WhisperType
import com.cydaza.rider.R
import java.lang.ref.WeakReference

class SnackbarHost(private val parent: ViewGroup,
                   content: WhisperViewContent) {

  /**
   * Inflated with attachToParent false, so the view joins parent only when show is called.
   */
  private val binding: WhisperBinding =
    WhisperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
  val root: View = binding.root
  private var onTapped: (() -> Unit)? = null
  private var onHidden: (() -> Unit)? = null

  init {
    // The top margin equals topOffset, which places the notice below the status bar plus the
    // whisper margin.
    root.setMargins(topMarginInPx = topOffset.toInt())
    bind(root, content)
    binding.closeButton.setThrottledClickListener { onCloseClick() }

    val gestureDetector = GestureDetectorCompat(root.context, SwipeGestureListener(swipeUp = { onFling() }, click = { onTapped() }))
    // Returns true for every event, so touches on the notice never reach views underneath it. The
    // detector turns a swipe up into hide and a tap into onTapped.
    root.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event); true }
  }

  fun hide() {
    // Moving up by the height plus topOffset puts the bottom edge at the parent's top. For
    // example, a height of 120 px and a topOffset of 80 px give a translationY of -200.
    root.translateY(-root.height.toFloat() - topOffset, 300) { onHideFinished() }
  }

  fun removeFromParent() {
    parent.removeView(root)
  }

  fun setOnHidden(onHidden: () -> Unit) {
    this.onHidden = onHidden
  }

  fun setOnTapped(onTapped: () -> Unit) {
    this.onTapped = onTapped
  }

  fun show() {
    parent.addView(root)
    // Deferred to the next global layout because root.height is still zero right after addView,
    // and the start offset depends on it.
    ViewLayoutListeners.runOnNextGlobalLayout(root) { onShowAnimationEnd() }
  }

  private fun onShowAnimationEnd() {
    // Starts fully above the visible area, then animates down to its laid-out place.
    root.translationY = -root.height.toFloat() - topOffset
    root.translateY(0f, 300)
  }

  private fun onHideFinished() {
    onHidden?.invoke()
    // Uses the companion's shared controller, so finishing a hide also cancels its pending timeout
    // and removes the view from its parent.
    controller?.reset()
  }

  private fun onCloseClick() {
    hide()
  }

  private fun onFling() {
    hide()
  }

  private fun onTapped() {
    // With no tap callback set, a tap gives no press feedback and does nothing.
    onTapped?.let {
      pressFeedback()
      it()
    }
  }

  private fun pressFeedback() {
    // Sets the pressed state and clears it again in one step.
    binding.container.isPressed = true
    binding.container.isPressed = false
  }

  private val topOffset: Float
    get() = parent.context.resources.getDimension(R.dimen.whisper_margin) + parent.statusBarHeight()

  private fun bind(root: View, content: WhisperViewContent) {
    binding.whisperMessage.text = content.message.resolve(root.context)

    // Each type decides which of the left icon, progress indicator and avatar is visible. The
    // close button is hidden only for ACCOUNT.
    when (content.whisperType) {
      SnackbarType.SUCCESS -> showSuccess()
      SnackbarType.ERROR -> showError()
      SnackbarType.ACTIVE -> showActive()
      SnackbarType.ACCOUNT -> showAccount(content.whisperAccountInfo)
    }
  }

  private fun showAccount(whisperAccountInfo: WhisperAccountInfo?) {
    binding.iconLeft.hide()
    binding.iconProgress.hide()
    binding.closeButton.hide()
    binding.avatar.show()

    // A null info or any non-corporate type falls back to the private-user placeholder; only
    // CORPORATE gets the corporate one.
    val placeholder = when(whisperAccountInfo?.whisperType) {
      WhisperType.CORPORATE -> R.drawable.ic_whisper_account_corporate_user_placeholder
      else -> R.drawable.ic_whisper_account_private_user_placeholder
    }
    ImageUtils2.load(binding.avatar, whisperAccountInfo?.userAvatarUrl, placeholder, placeholder)
  }

  private fun showActive() {
    binding.iconLeft.hide()
    binding.iconProgress.show()
    binding.avatar.hide()
  }

  private fun showError() {
    resetIcons()
    binding.iconLeft.setImageResource(R.drawable.ic_error_bound)
  }

  private fun showSuccess() {
    resetIcons()
    binding.iconLeft.setImageResource(R.drawable.ic_success_bound)
  }

  private fun resetIcons() {
    binding.iconLeft.show()
    binding.iconProgress.hide()
    binding.avatar.hide()
  }

  companion object {
    /**
     * Weak reference to the one controller shared by all whispers; a new controller is created
     * once this one has been cleared.
     */
    private var controllerReference: WeakReference<WhisperViewController>? = null

    private val controller: WhisperViewController?
      get() = controllerReference?.get()

    fun hideCurrent() {
      controller?.hide()
    }

    fun showWhisper(parent: View, content: WhisperViewContent): WhisperViewController {
      // Resets the previous whisper before the new host is built, which removes its view and
      // cancels its pending auto-hide.
      this.controller?.reset()
      val whisperView = SnackbarHost(findContentParent(parent), content)

      var current = controller
      // Reuses the shared controller while the weak reference still holds it, and otherwise
      // creates and stores a new one.
      if(current.isNull()) {
        current = WhisperViewController()
        controllerReference = WeakReference(current)
      }

      current!!.show(whisperView, content.whisperType)

      return current
    }

    // Walks up the hierarchy to a CoordinatorLayout or the content frame, falling back to the last FrameLayout passed.
    fun findContentParent(parent: View?, prevParent: ViewGroup? = null): ViewGroup {
      return when {
        parent == null -> prevParent!!
        parent is CoordinatorLayout -> parent
        parent is FrameLayout -> if (parent.id == android.R.id.content)
          parent
        else
          findContentParent(parent.parent as? View, parent)
        else -> findContentParent(parent.parent as? View, prevParent)
      }
    }
  }
}
