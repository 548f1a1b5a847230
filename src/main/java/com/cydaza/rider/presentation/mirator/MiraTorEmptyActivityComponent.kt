/*
 * Declares the Dagger graph that injects an AppCompatActivity using MiraTorEmptyActivityModule
 * together with what AppDependencies exposes, built the same way as the detail screen's component.
 */
package com.cydaza.rider.presentation.mirator

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

/**
 * Dagger component for the empty trusted contact activity. The app's dependencies must be supplied
 * when it is built.
 */
@Component(
    modules = [MiraTorEmptyActivityModule::class],
    dependencies = [AppDependencies::class]
)
interface MiraTorEmptyActivityComponent : ActivityComponent<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface MiraTorEmptyActivityBuilder : ActivityComponentBuilder<AppCompatActivity, MiraTorEmptyActivityComponent, AppDependencies> {
        // The activity given here becomes a binding of the graph, so MiraTorEmptyActivityModule's
        // providers can receive it; Dagger requires it to be set before the component is built.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, MiraTorEmptyActivityComponent, AppDependencies>
    }
}
