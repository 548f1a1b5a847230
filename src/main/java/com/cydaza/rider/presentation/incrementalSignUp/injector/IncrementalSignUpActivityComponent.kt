/*
 * Declares the incremental sign-up screen's component contract on AuthenticatorActivityModule and
 * the app's dependencies, with a builder that takes the activity.
 */
package com.cydaza.rider.presentation.incrementalSignUp.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component

/** The incremental sign-up screen's graph: AuthenticatorActivityModule on the app's dependencies. */
@Component(modules = [AuthenticatorActivityModule::class], dependencies = [AppDependencies::class])
interface IncrementalSignUpActivityComponent : ActivityComponent<AppCompatActivity> {

    /**
     * Takes the general activity type; the implementation casts it to IncrementalSignUpActivity.
     */
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, IncrementalSignUpActivityComponent, AppDependencies> {
        // Makes the activity itself a binding of the graph.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, IncrementalSignUpActivityComponent, AppDependencies>
    }
}
