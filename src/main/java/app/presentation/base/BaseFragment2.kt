/*
 * Base fragment that inflates a layout chosen by the subclass and forwards its lifecycle callbacks
 * to a presenter lifecycle linker. It also saves and restores named UI state through the saved
 * state registry. After the view is created, the subclass hook runs, then a first-layout callback
 * is scheduled, then the linker's onCreate receives this fragment.
 */
package app.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.imageloader.BackPressHandler
import app.ui.base.FragmentPresenterLifecycleLinker
import app.ui.base.PresenterProvider
import app.ui.base.StatefulView
import app.ui.base.UiState2
import app.ui.utils.runOnNextGlobalLayout
import viewstate.getStateFromBundle
import viewstate.toStateBundle

abstract class BaseFragment2 : Fragment(), StatefulView, BackPressHandler {

    /**
     * Starts in a pending state until something replaces it.
     */
    override var state: UiState2 = UiState2.PendingState()

    private val presenter = FragmentPresenterLifecycleLinker()

    private val requireInjectableContainer get() = activity as PresenterProvider

    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(getLayoutResId(), container, false)

    open fun onPostViewCreated() {

    }

    /**
     * Subclass setup in onPostViewCreated finishes before the linker's onCreate sees this
     * fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPostViewCreated()
        observeViewReady()
        presenter.onCreate(this)
    }

    override fun onLowMemory() {
        presenter.onAttach()
        super.onLowMemory()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.dispatchResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Casts the host activity, so this throws if the fragment has no activity or the activity is
     * not a PresenterProvider.
     */
    fun findPresenter(): BasePresenter2<*> = requireInjectableContainer.getPresenterFor(javaClass)

    open fun attachPresenter() = presenter.dispatchViewWillAppear(this@BaseFragment2)

    open fun refreshPresenter() = presenter.dispatchViewWillDisappear()

    protected fun onViewReady(){
        presenter.onFirstLayout()
    }

    private fun observeViewReady() {
        view?.runOnNextGlobalLayout {
            onViewReady()
        }
    }

    companion object {}

    override fun putStateProvider(name: String, state: () -> Any?) {
        // The lambda is called when the registry saves state, so the bundle holds the value at
        // save time rather than at registration.
        savedStateRegistry.registerSavedStateProvider(name) {
            state().toStateBundle()
        }
    }

    override fun getState2(name: String): String? {
        // Consuming removes the restored entry, so a second call with the same name returns null.
        val restoredBundle = savedStateRegistry.consumeRestoredStateForKey(name)
        return restoredBundle?.getStateFromBundle()
    }
}
