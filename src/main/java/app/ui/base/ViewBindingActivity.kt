/*
 * Activity base that sets its content from a ViewBinding, drives a PresenterLifecycleLinker from
 * its own lifecycle and tracks whether it is stopped. A back press goes first to the fragment in
 * the container; a BackPressHandler that returns false leads to popBackStackOrInvoke with goBack
 * as the action. Saved state is stored through named providers on the savedStateRegistry.
 */
package app.ui.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.imageloader.BackPressHandler
import app.imageloader.findFragmentInContainer
import app.imageloader.popBackStackOrInvoke
import app.lifecycle.PresenterLifecycleLinker
import com.cydaza.rider.R
import viewstate.getStateFromBundle
import viewstate.toStateBundle

@Deprecated("")
abstract class ViewBindingActivity : BaseActivity2(), StatefulView {
  override var state: UiState2 = UiState2.PendingState()

  override fun putStateProvider(name: String, state: () -> Any?) {
    savedStateRegistry.registerSavedStateProvider(name, { saveStateBundle { state() } })
  }

  private fun saveStateBundle(state: () -> Any?): Bundle {
    return state().toStateBundle()
  }

  private var stopped = false

  val presenterLinker = PresenterLifecycleLinker()

  open fun getContainerId() = R.id.container

  fun addBackPressCallback(containerId: Int) {
    supportFragmentManager.popBackStackOrInvoke(containerId) { goBack() }
  }

  fun isStopped(): Boolean {
    return stopped
  }

  /**
   * Subclasses give either the binding property or createViewBinding(); each defaults to the other.
   */
  open val binding: ViewBinding get() = createViewBinding()

  /**
   * A subclass must override this method or binding; if it overrides neither, the two call each
   * other until the stack overflows.
   */
  open fun createViewBinding(): ViewBinding = binding

  open fun onContentReady() = Unit

  fun goBack() {
    // Skips this class's fragment routing and runs the default back action directly.
    super.onBackPressed()
  }

  @Deprecated("")
  override fun onBackPressed() {
    val container = getContainerId()
    val fragment = supportFragmentManager.findFragmentInContainer(container)
    if (fragment is BackPressHandler) {
      // A true result means the fragment handled the press, and nothing else happens.
      if (!fragment.onBackPressed()) {
        addBackPressCallback(container)
      }
    } else {
      goBack()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // createViewBinding runs once here, and the content view is set before onContentReady and the
    // linker's onCreate run.
    setContentView(createViewBinding().root)
    onContentReady()
    presenterLinker.onCreate(this)
  }

  override fun onDestroy() {
    presenterLinker.onDestroy()
    super.onDestroy()
  }

  override fun onLowMemory() {
    presenterLinker.onAttach()
    super.onLowMemory()
  }

  override fun onPause() {
    super.onPause()
    presenterLinker.onPause()
  }

  override fun onResume() {
    super.onResume()
    presenterLinker.onResume(this)
  }

  override fun onStart() {
    super.onStart()
    stopped = false
  }

  override fun onStop() {
    // Set before super.onStop, so isStopped already returns true while the stop callbacks run.
    stopped = true
    super.onStop()
  }

  override fun getState2(name: String): String? {
    return savedStateRegistry.consumeRestoredStateForKey(name)?.getStateFromBundle()
  }
}
