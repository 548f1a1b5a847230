/*
 * Base for dialog screens: it inflates layoutRes, runs setupViews, then links a per-instance
 * FragmentPresenterLifeCycleLinker and forwards layout-finished, resume, pause, low-memory and
 * destroy events to it. Presenters come from the host activity, keyed by the concrete dialog
 * class. Named state is saved and restored through the fragment's SavedStateRegistry with
 * BundleSerializer.
 */
package com.cydaza.rider.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.doOnLayout
import com.cydaza.rider.presentation.bundle.BundleSerializer

abstract class BaseDialogFragment : AppCompatDialogFragment(),
    BaseView {

    override var state: UIState = UIState.Idle()

    private val presenterLifeCycleLinker = FragmentPresenterLifeCycleLinker()

    abstract val layoutRes: Int
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(layoutRes,container,false)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupOnLayoutListener()

        // The linker is attached only after setupViews has run and the layout callback has been
        // queued.
        presenterLifeCycleLinker.attach(this)
    }

    open fun setupViews() {

    }

    private fun setupOnLayoutListener() {
        view?.doOnLayout {
            presenterLifeCycleLinker.onLayoutFinished()
        }
    }

    /**
     * This is final, so subclasses cannot replace or skip the forwarding of onResume.
     */
    final override fun onResume() {
        super.onResume()
        presenterLifeCycleLinker.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenterLifeCycleLinker.onPause()
    }

    override fun onLowMemory() {
        presenterLifeCycleLinker.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroy() {
        presenterLifeCycleLinker.onDestroy()
        super.onDestroy()
    }

    /**
     * This is looked up again on every access and keyed by the runtime subclass. It throws if the
     * dialog is detached or if the host activity is not an InjectableViewContainer.
     */
    val injectedPresenter: BasePresenter<*>
        get() = getContainer().presenterFor(this::class.java)

    private fun getContainer() : InjectableViewContainer {
        return activity as InjectableViewContainer
    }

    override fun registerStateProvider(name: String, state: () -> Any?) {
        savedStateRegistry.registerSavedStateProvider(name, DialogStateProvider(state))
    }

    /**
     * consumeRestoredStateForKey returns the Bundle only once, so a second call for the same name
     * gets null.
     */
    override fun restoreState(name: String): String? {
        val restoredState = savedStateRegistry.consumeRestoredStateForKey(name)

        return restoredState?.let { BundleSerializer.read(restoredState) }
    }
}
