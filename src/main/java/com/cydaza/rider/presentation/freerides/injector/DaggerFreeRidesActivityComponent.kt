/*
 * Builds the free rides screen's component and injects the activity with its presenter map and its
 * presenter. The builder keeps the activity and the app's dependencies and checks that both are
 * set. It hands the activity's router to the component as its module, and inject asks that router
 * for both values on each call.
 */
package com.cydaza.rider.presentation.freerides.injector

import androidx.appcompat.app.AppCompatActivity
import app.injector2.AppDependencies
import com.cydaza.rider.presentation.freerides.FreeRidesActivity
import com.cydaza.rider.presentation.freerides.router.FreeRidesRouter

/** FreeRidesActivityComponent as Dagger makes it: the activity's router provides its presenter and its views'. */
class DaggerFreeRidesActivityComponent private constructor(
    private val module: FreeRidesRouter,
) : FreeRidesActivityComponent {

    override fun inject(activity: AppCompatActivity) {
        val freeRidesActivity = activity as FreeRidesActivity
        // The map is set before the presenter, and both come new from the router on each inject.
        freeRidesActivity.presenters = module.providePresenters()
        freeRidesActivity.presenter = module.providePresenter()
    }

    private class Builder : FreeRidesActivityComponent.Builder {
        private var activity: FreeRidesActivity? = null
        private var dependencies: AppDependencies? = null

        override fun setActivity(activity: AppCompatActivity) = apply { this.activity = activity as FreeRidesActivity }

        override fun setDependencyComponent(dependencyComponent: AppDependencies) =
            apply { dependencies = dependencyComponent }

        override fun build(): FreeRidesActivityComponent {
            checkNotNull(dependencies) { "${AppDependencies::class.java.canonicalName} must be set" }
            val activity = checkNotNull(activity) { "${FreeRidesActivity::class.java.canonicalName} must be set" }
            // The router the activity holds becomes the module, so the presenter is built around
            // that same router.
            return DaggerFreeRidesActivityComponent(activity.router)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): FreeRidesActivityComponent.Builder = Builder()
    }
}
