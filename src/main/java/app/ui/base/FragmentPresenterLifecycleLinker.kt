/*
 * Adds fragment-driven dispatch to PresenterLifecycleLinker. Each method logs once and then walks
 * the inherited presenters in order, logging each presenter before calling its hook.
 */
package app.ui.base

import app.lifecycle.PresenterLifecycleLinker
import logging3.loggerOf

class FragmentPresenterLifecycleLinker : PresenterLifecycleLinker() {

  fun dispatchResume() {
    loggerOf(this).d("[Lifecycle FragmentPresenterLifeCycleLinker] onResume called")
    presenters
      .forEach {
        loggerOf(this).d("[Lifecycle FragmentPresenterLifeCycleLinker] executing onResume in ${it::class.java.name}")
        // Resume calls only onResumePresenter and does not attach the view.
        it.onResumePresenter()
      }
  }

  fun dispatchViewWillAppear(view: StatefulView) {
    loggerOf(this).d("[Lifecycle FragmentPresenterLifeCycleLinker] viewWillAppear called")
    presenters
      .forEach {
        loggerOf(this).d("[Lifecycle FragmentPresenterLifeCycleLinker] executing viewWillAppear in ${it::class.java.name} for view ${view::class.java.name}")
        // The view is attached before onViewWillAppear, so each presenter can reach it inside that
        // hook.
        it.attachView(view)
        it.onViewWillAppear()
      }
  }

  fun dispatchViewWillDisappear() {
    loggerOf(this).d("[Lifecycle FragmentPresenterLifeCycleLinker] viewWillDisappear called")
    presenters
      .forEach {
        loggerOf(this).d("[Lifecycle FragmentPresenterLifeCycleLinker] executing viewWillDisappear in ${it::class.java.name}")
        it.onViewWillDisappear()
      }
  }
}
