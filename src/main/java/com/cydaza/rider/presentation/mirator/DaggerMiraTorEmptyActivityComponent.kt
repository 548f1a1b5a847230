package com.cydaza.rider.presentation.mirator

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies

/**
 * MiraTorEmptyActivityComponent as Dagger makes it from that interface: the activity's module provides its
 * presenter. (DaggerMiraTorEmptyActivityComponent.java beside it builds another version of the screen, whose
 * dependencies, use case and presenter types stand nowhere: it stays out of the build.)
 */
class DaggerMiraTorEmptyActivityComponent private constructor(
    private val module: MiraTorEmptyActivityModule,
) : MiraTorEmptyActivityComponent {

    override fun inject(activity: AppCompatActivity) {
        (activity as MiraTorEmptyActivity).presenter = module.providePresenter()
    }

    private class Builder : MiraTorEmptyActivityComponent.MiraTorEmptyActivityBuilder {
        private var activity: MiraTorEmptyActivity? = null
        private var dependencies: AppDependencies? = null

        override fun setActivity(activity: AppCompatActivity) = apply { this.activity = activity as MiraTorEmptyActivity }

        override fun setDependencyComponent(dependencyComponent: AppDependencies) =
            apply { dependencies = dependencyComponent }

        override fun build(): MiraTorEmptyActivityComponent {
            checkNotNull(dependencies) { "${AppDependencies::class.java.canonicalName} must be set" }
            val activity = checkNotNull(activity) { "${MiraTorEmptyActivity::class.java.canonicalName} must be set" }
            return DaggerMiraTorEmptyActivityComponent(activity.activityModule)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): MiraTorEmptyActivityComponent.MiraTorEmptyActivityBuilder = Builder()
    }
}
