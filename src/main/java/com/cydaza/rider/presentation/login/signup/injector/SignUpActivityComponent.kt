/*
 * Declares the Dagger component for the sign-up screen, over SignUpActivityModule and
 * AppDependencies. Its builder takes the activity and the dependencies, and inject fills the
 * activity. DaggerSignUpActivityComponent implements it by hand.
 */
package com.cydaza.rider.presentation.login.signup.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component

/** The sign-up screen's graph: SignUpActivityModule on the app's dependencies. */
@Component(modules = [SignUpActivityModule::class], dependencies = [AppDependencies::class])
interface SignUpActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, SignUpActivityComponent, AppDependencies> {
        // @BindsInstance puts the given activity into the graph, typed as AppCompatActivity as the
        // override declares.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, SignUpActivityComponent, AppDependencies>
    }
}
