package com.cydaza.rider.presentation.base

import javax.inject.Provider

/**
 * A host (an activity) holding the presenter providers of the views it shows, keyed by view type.
 */
interface InjectableViewContainer {

    var presenters: Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>>

    /**
     * The presenter bound to viewClass or, failing that, to a view type viewClass implements.
     */
    fun presenterFor(viewClass: Class<out BaseView>): BasePresenter<*> {
        val provider = presenters[viewClass]
            ?: presenters.entries.firstOrNull { it.key.isAssignableFrom(viewClass) }?.value
            ?: throw IllegalStateException("No presenter bound for ${viewClass.name}")
        return provider.get()
    }
}
