/*
 * Builds the easy onboarding activity's injector by hand. builder() gives a Builder that takes the
 * activity and the app dependencies, and build() makes a component from the activity's module.
 * inject uses that module to set the activity's presenter. Both setters must run before build, and
 * the dependencies are checked but never kept.
 */
package com.cydaza.rider.presentation.onboarding.easy.di

import androidx.appcompat.app.AppCompatActivity
import app.injector2.AppDependencies
import com.cydaza.rider.presentation.onboarding.easy.EasyOnboardingActivity

/** EasyOnboardingActivityComponent as Dagger makes it: the activity's module provides its presenter. */
class DaggerEasyOnboardingActivityComponent private constructor(
    private val module: EasyOnboardingActivityModule,
) : EasyOnboardingActivityComponent {

    /**
     * Each call makes a fresh presenter for the activity through the module.
     */
    override fun inject(activity: AppCompatActivity) {
        (activity as EasyOnboardingActivity).presenter = module.providePresenter()
    }

    private class Builder : EasyOnboardingActivityComponent.Builder {
        private var activity: EasyOnboardingActivity? = null
        private var dependencies: AppDependencies? = null

        override fun setActivity(activity: AppCompatActivity) = apply { this.activity = activity as EasyOnboardingActivity }

        override fun setDependencyComponent(dependencyComponent: AppDependencies) =
            apply { dependencies = dependencyComponent }

        override fun build(): EasyOnboardingActivityComponent {
            checkNotNull(dependencies) { "${AppDependencies::class.java.canonicalName} must be set" }
            val activity = checkNotNull(activity) { "${EasyOnboardingActivity::class.java.canonicalName} must be set" }
            // The activity's module is cast to EasyOnboardingActivityModule. A module of any other
            // type fails here with ClassCastException, not at inject.
            return DaggerEasyOnboardingActivityComponent(activity.activityModule as EasyOnboardingActivityModule)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): EasyOnboardingActivityComponent.Builder = Builder()
    }
}
