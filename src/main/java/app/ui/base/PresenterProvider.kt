package app.ui.base

import app.presentation.base.BasePresenter2
import javax.inject.Provider

interface PresenterProvider {
  fun getPresenterFor(clazz: Class<out StatefulView>): BasePresenter2<*> {
    // A missing class throws NoSuchElementException with its name; whether get returns a new
    // instance depends on the provider.
    val provider = getPresenterProviders()[clazz] ?: throw NoSuchElementException("No presenter found for this view: ${clazz.simpleName}")
    return provider.get()
  }
  /**
   * Screens hold the injected map either as this property or through getPresenterProviders(); each
   * defaults to the other.
   */
  val presenters: Map<Class<out StatefulView>, Provider<BasePresenter2<*>>> get() = getPresenterProviders()

  fun getPresenterProviders(): Map<Class<out StatefulView>, Provider<BasePresenter2<*>>> = presenters
}
