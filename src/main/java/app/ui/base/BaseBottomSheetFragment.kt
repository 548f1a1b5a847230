/*
 * Base for bottom-sheet dialogs that inflate a subclass layout, get their presenter from the host
 * activity and keep a FragmentPresenterLifecycleLinker in step with the fragment's view creation,
 * resume, pause and destroy. Saved state is stored through named providers on the
 * savedStateRegistry, and each value is read back once by name. The setup and expand helpers find
 * the sheet's BottomSheetBehavior and force it into the expanded state, with full height or with
 * the collapsed state skipped.
 */
package app.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cydaza.rider.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.imageloader.BackPressHandler
import app.imageloader.setSystemBarsLight
import app.presentation.base.BasePresenter2
import app.ui.utils.runOnNextGlobalLayout
import viewstate.getStateFromBundle
import viewstate.toStateBundle

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), StatefulView, BackPressHandler {
  val draggable = true
  var onDismissCallback: (() -> Unit)? = null

  /**
   * Subclasses give their layout either here or by overriding getLayoutResId.
   */
  open val layoutRes: Int = 0

  /**
   * onCreateView inflates whatever this returns, and the default of 0 names no layout, so a
   * subclass must set layoutRes or override this method.
   */
  open fun getLayoutResId(): Int = layoutRes

  override var state: UiState2 = UiState2.LongLivedState()

  val presenterLinker = FragmentPresenterLifecycleLinker()

  override fun putStateProvider(name: String, state: () -> Any?) {
    // The lambda runs only when the registry saves state, so it captures the value at that moment;
    // registering the same name twice makes the registry throw IllegalArgumentException.
    savedStateRegistry.registerSavedStateProvider(name, { saveStateBundle { state() } })
  }

  private fun saveStateBundle(state: () -> Any?): Bundle {
    return state().toStateBundle()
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
    // isDraggable returns true by default, so the sheet is dismissed whenever the fragment pauses;
    // override isDraggable to return false to keep the sheet open.
    if (isDraggable()) {
      dismiss()
    }
  }

  override fun onResume() {
    super.onResume()
    presenterLinker.dispatchResume()
  }

  private fun getInjectableContainer(): PresenterProvider {
    // Precondition: the host activity implements PresenterProvider, otherwise the cast throws.
    return activity as PresenterProvider
  }

  fun getPresenter(): BasePresenter2<*> {
    // The lookup key is the runtime class of the subclass, so the host's provider map needs an
    // entry for that concrete fragment class.
    return getInjectableContainer().getPresenterFor(this::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The subclass configures the view first, then the first-layout callback is queued, and only
    // then is the linker's onCreate called.
    onPreSetup()
    attachBackHandler()
    presenterLinker.onCreate(this)
  }

  override fun getState2(name: String): String? {
    // The restored bundle is consumed, so a second call with the same name returns null.
    return savedStateRegistry.consumeRestoredStateForKey(name)?.getStateFromBundle()
  }

  open fun isDraggable(): Boolean {
    return draggable
  }

  override fun onStart() {
    super.onStart()
    setSystemBarsLight()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    onDismissCallback?.invoke()
  }

  private fun attachBackHandler() {
    view?.runOnNextGlobalLayout {
      presenterLinker.onFirstLayout()
    }
  }

  open fun onPreSetup() {
    // After view are attached this method is called, you can configure the view or anything need that the view
    // was created.
  }

  /**
   * Called by a subclass once its sheet is shown and configured.
   */
  open fun onBottomSheetShown() {
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.BottomSheetTheme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(getLayoutResId(), container, false)
  }

  companion object

  /**
   * Finds the sheet container by the Material design_bottom_sheet id and changes nothing if the
   * view is missing; otherwise it stretches the sheet to MATCH_PARENT and opens it expanded with
   * the given drag setting.
   */
  fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog, draggable: Boolean) {
    val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
    if (bottomSheet != null) {
      val behavior = BottomSheetBehavior.from<View>(bottomSheet)
      setFullHeight(bottomSheet)
      behavior.isDraggable = draggable
      behavior.isFitToContents = true
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  fun setDismissable(value: Boolean) {
    isCancelable = !value
  }

  /**
   * Expands the bottom sheet and requests a new layout of the parent of the coordinator's child.
   */
  fun expandSheet() {
    view?.let { bottomSheet ->
      val coordinatorLayout = findCoordinatorLayoutAncestor(bottomSheet)
      // The behavior belongs to the container around this fragment's root view, and from throws if
      // that container has no BottomSheetBehavior.
      val behavior = BottomSheetBehavior.from(bottomSheet.parent as View)
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
      // The helper returns the CoordinatorLayout's direct child, so this parent is the
      // CoordinatorLayout itself, and that view is asked to lay out again.
      coordinatorLayout.parent.requestLayout()
    }
  }

  /**
   * Expands the bottom sheet, skips its collapsed state and requests a new layout of the parent of the
   * coordinator's child.
   */
  fun expandSkipCollapsed() {
    view?.let { bottomSheet ->
      val coordinatorLayout = findCoordinatorLayoutAncestor(bottomSheet)
      val behavior = BottomSheetBehavior.from(bottomSheet.parent as View)
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
      behavior.setSkipCollapsed(true)
      coordinatorLayout.parent.requestLayout()
    }
  }

  // Walks up the hierarchy until it reaches the view whose parent is a CoordinatorLayout.
  fun findCoordinatorLayoutAncestor(view: View): View {
    // Recursive walk upward: for the chain root, then FrameLayout, then CoordinatorLayout, the
    // first call moves up one level and the second call returns the FrameLayout.
    if (view.parent is CoordinatorLayout) {
      return view
    }
    if (view.parent.parent == null) {
      throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
    }
    return findCoordinatorLayoutAncestor(view.parent as View)
  }

  fun setFullHeight(bottomSheet: View) {
    val layoutParams = bottomSheet.layoutParams
    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    bottomSheet.layoutParams = layoutParams
  }
}
