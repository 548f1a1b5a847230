/*
 * Declares the Dagger component of the easy onboarding screen, over EasyOnboardingActivityModule
 * and AppDependencies. DaggerEasyOnboardingActivityComponent implements it and sets the activity's
 * presenter on inject.
 */
package com.cydaza.rider.presentation.onboarding.easy.di

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component

/** The easy onboarding screen's graph: EasyOnboardingActivityModule on the app's dependencies. */
@Component(modules = [EasyOnboardingActivityModule::class], dependencies = [AppDependencies::class])
interface EasyOnboardingActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, EasyOnboardingActivityComponent, AppDependencies> {
        // @BindsInstance adds the given activity to the graph, typed as AppCompatActivity. The
        // setter returns the builder so calls can chain.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, EasyOnboardingActivityComponent, AppDependencies>
    }
}
