/*
 * Base for full-screen fragments, built like BaseDialogFragment but starting in Loading and also
 * forwarding onStart and onStop to its FragmentPresenterLifeCycleLinker. Apart from the lifecycle
 * callbacks, viewWillAppear and viewWillDisappear let callers rebind or reset the linker on
 * demand. By default the fragment does not consume back presses.
 */
package com.cydaza.rider.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.view.doOnLayout
import com.cydaza.rider.presentation.bundle.BundleSerializer
import com.cydaza.rider.presentation.utils.BackPressedListener

abstract class BaseFragment : Fragment(), BaseView, BackPressedListener {

    override var state : UIState = UIState.Loading()

    private val presenterLifeCycleLinker = FragmentPresenterLifeCycleLinker()

    abstract val layoutRes : Int
    open fun setupViews() {
        // Do nothing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutRes,container,false)!! // Force non null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupOnLayoutListener()

        // The linker is linked last, once setupViews has run and the layout callback has been
        // queued.
        presenterLifeCycleLinker.attach(this)
    }

    /**
     * Paired with viewWillAppear, which binds again what this resets.
     */
    open fun viewWillDisappear() {
        presenterLifeCycleLinker.reset()
    }

    override fun onStart() {
        super.onStart()
        presenterLifeCycleLinker.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenterLifeCycleLinker.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenterLifeCycleLinker.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenterLifeCycleLinker.onStop()
    }

    override fun onLowMemory() {
        presenterLifeCycleLinker.onLowMemory()
        super.onLowMemory()
    }

    /**
     * Here the linker is notified before super runs, which is the reverse of the order used for
     * the start, resume, pause and stop forwards.
     */
    override fun onDestroy() {
        presenterLifeCycleLinker.onDestroy()
        super.onDestroy()
    }

    /**
     * Not consumed unless a screen overrides it: the host then handles the back press.
     */
    override fun onBackPressed(): Boolean = false

    /**
     * A subclass that overrides this must call super, or the linker is not bound again after
     * viewWillDisappear.
     */
    open fun viewWillAppear() {
        presenterLifeCycleLinker.bind(this)
    }

    val injectedPresenter: BasePresenter<*>
        get() = getContainer().presenterFor(this::class.java)

    private fun getContainer() : InjectableViewContainer {
        return activity as InjectableViewContainer
    }

    /**
     * doOnLayout runs at once if the view is already laid out and otherwise after the next layout,
     * and it runs only once.
     */
    private fun setupOnLayoutListener() {
        view?.doOnLayout {
            presenterLifeCycleLinker.onLayoutFinished()
        }
    }

    /**
     * The lambda runs only when the registry saves, so the saved value is the one current at that
     * moment. Registering the same name twice makes the registry throw.
     */
    override fun registerStateProvider(name: String, state: () -> Any?) {
        savedStateRegistry.registerSavedStateProvider(name, FragmentStateProvider(state))
    }

    override fun restoreState(name: String): String? {
        val restoredState = savedStateRegistry.consumeRestoredStateForKey(name)

        return restoredState?.let { BundleSerializer.read(restoredState) }
    }

    companion object
}
