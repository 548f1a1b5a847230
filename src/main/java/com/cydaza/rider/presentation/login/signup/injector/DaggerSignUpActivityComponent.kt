/*
 * Builds the sign-up activity's injector by hand. builder() returns a Builder that takes the
 * activity and the app dependencies, and build() makes a component from the activity's own module.
 * inject casts the activity and fills its presenter map and its presenter from that module. Both
 * setters must run before build, although the dependencies are only checked and never kept.
 */
package com.cydaza.rider.presentation.login.signup.injector

import androidx.appcompat.app.AppCompatActivity
import app.injector2.AppDependencies
import com.cydaza.rider.presentation.login.signup.SignUpActivity

/** SignUpActivityComponent as Dagger makes it: the activity's module provides its presenter and its views'. */
class DaggerSignUpActivityComponent private constructor(
    private val module: SignUpActivityModule,
) : SignUpActivityComponent {

    override fun inject(activity: AppCompatActivity) {
        // The cast throws ClassCastException for any activity other than SignUpActivity.
        val signUpActivity = activity as SignUpActivity
        signUpActivity.presenters = module.providePresenters()
        signUpActivity.presenter = module.providePresenter()
    }

    private class Builder : SignUpActivityComponent.Builder {
        private var activity: SignUpActivity? = null
        private var dependencies: AppDependencies? = null

        override fun setActivity(activity: AppCompatActivity) = apply { this.activity = activity as SignUpActivity }

        override fun setDependencyComponent(dependencyComponent: AppDependencies) =
            apply { dependencies = dependencyComponent }

        override fun build(): SignUpActivityComponent {
            // If the dependencies were never set, this throws IllegalStateException naming
            // AppDependencies, even though the component never uses them.
            checkNotNull(dependencies) { "${AppDependencies::class.java.canonicalName} must be set" }
            val activity = checkNotNull(activity) { "${SignUpActivity::class.java.canonicalName} must be set" }
            return DaggerSignUpActivityComponent(activity.activityModule)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): SignUpActivityComponent.Builder = Builder()
    }
}
