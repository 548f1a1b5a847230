/*
 * Declares the Dagger component of the sign-up confirmation screen, over
 * SignUpConfirmationActivityModule and AppDependencies. DaggerSignUpConfirmationActivityComponent
 * implements it and keeps the dependencies, because the module's presenter needs the user profile
 * gateway from them.
 */
package com.cydaza.rider.presentation.login.signupconfirmation.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component

/** The sign-up confirmation screen's graph: SignUpConfirmationActivityModule on the app's dependencies. */
@Component(modules = [SignUpConfirmationActivityModule::class], dependencies = [AppDependencies::class])
interface SignUpConfirmationActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, SignUpConfirmationActivityComponent, AppDependencies> {
        // @BindsInstance puts the given activity into the graph, typed as AppCompatActivity. The
        // setter returns the builder so calls can chain.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, SignUpConfirmationActivityComponent, AppDependencies>
    }
}
