/*
 * Base for plain dialog fragments that inflate a subclass layout and keep a
 * FragmentPresenterLifecycleLinker in step with the fragment lifecycle. The presenter comes from
 * the host activity, which must implement PresenterProvider. Saved state is stored through named
 * providers on the savedStateRegistry, and each restored value is read back once.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import app.presentation.base.BasePresenter2
import app.ui.utils.runOnNextGlobalLayout
import viewstate.getStateFromBundle
import viewstate.toStateBundle

abstract class BaseDialogFragment : AppCompatDialogFragment(), StatefulView {

  abstract fun getLayoutResId(): Int

  override var state: UiState2 = UiState2.LongLivedState()

  val presenterLinker = FragmentPresenterLifecycleLinker()

  open fun onViewReady() = Unit

  override fun putStateProvider(name: String, state: () -> Any?) {
    savedStateRegistry.registerSavedStateProvider(name, { saveStateBundle { state() } })
  }

  private fun saveStateBundle(state: () -> Any?): Bundle {
    return state().toStateBundle()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return inflater.inflate(getLayoutResId(), container, false)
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

  /**
   * Final, so a subclass cannot override resume and skip dispatching it to the presenters.
   */
  final override fun onResume() {
    super.onResume()
    presenterLinker.dispatchResume()
  }

  private fun getInjectableContainer(): PresenterProvider {
    return activity as PresenterProvider
  }

  fun getPresenter(): BasePresenter2<*> {
    // The lookup key is the concrete subclass's class, so the host's provider map needs that exact
    // class.
    return getInjectableContainer().getPresenterFor(this::class.java)
  }

  fun bindBackPressHandler() {
    view?.runOnNextGlobalLayout {
      presenterLinker.onFirstLayout()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // onViewReady runs before the first-layout callback is queued and before the linker's
    // onCreate.
    onViewReady()
    bindBackPressHandler()
    presenterLinker.onCreate(this)
  }

  override fun getState2(name: String): String? {
    return savedStateRegistry.consumeRestoredStateForKey(name)?.getStateFromBundle()
  }
}
