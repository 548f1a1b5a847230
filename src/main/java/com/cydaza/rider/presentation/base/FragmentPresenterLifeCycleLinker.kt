package com.cydaza.rider.presentation.base

import app.lifecycle.PresenterLifecycleLinker
import app.ui.base.StatefulView

/**
 * The presenter lifecycle linker of BaseFragment and BaseDialogFragment: the fragment's
 * PresenterField presenters (app.lifecycle.PresenterLifecycleLinker) follow the fragment. Only a
 * fragment that is a StatefulView has presenters to bind.
 */
class FragmentPresenterLifeCycleLinker : PresenterLifecycleLinker() {

    private var view: StatefulView? = null

    /**
     * Binds the fragment's presenters, gives them the view and calls onViewAttached.
     */
    fun attach(view: BaseView) {
        (view as? StatefulView)?.let {
            this.view = it
            onCreate(it)
        }
    }

    /**
     * Binds the fragment's presenters again and hands them the view, without onViewAttached.
     */
    fun bind(view: BaseView) {
        (view as? StatefulView)?.let {
            this.view = it
            bindPresenters(it::class.java, it)
            attachView(it)
        }
    }

    /**
     * Forgets the bound presenters; the next attach or bind finds them again.
     */
    fun reset() {
        presenters.clear()
    }

    fun onResume() {
        view?.let { onResume(it) }
    }

    fun onLayoutFinished() = onFirstLayout()

    /**
     * Presenters have no low-memory callback, so there is nothing to forward.
     */
    fun onLowMemory() = Unit
}
