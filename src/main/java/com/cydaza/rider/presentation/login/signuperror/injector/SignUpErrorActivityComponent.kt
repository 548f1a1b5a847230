/*
 * Declares the Dagger component of the sign-up error screen, over SignUpErrorActivityModule and
 * AppDependencies. DaggerSignUpErrorActivityComponent implements it and needs only the module for
 * inject.
 */
package com.cydaza.rider.presentation.login.signuperror.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component

/** The sign-up error screen's graph: SignUpErrorActivityModule on the app's dependencies. */
@Component(modules = [SignUpErrorActivityModule::class], dependencies = [AppDependencies::class])
interface SignUpErrorActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, SignUpErrorActivityComponent, AppDependencies> {
        // @BindsInstance binds the given activity into the graph, typed as AppCompatActivity. The
        // setter returns the builder so calls can chain.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, SignUpErrorActivityComponent, AppDependencies>
    }
}
