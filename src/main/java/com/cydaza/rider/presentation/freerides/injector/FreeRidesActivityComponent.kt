/*
 * Declares the free rides screen's component contract, with FreeRidesRouter as its module and
 * AppDependencies as the component it depends on.
 */
package com.cydaza.rider.presentation.freerides.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import com.cydaza.rider.presentation.freerides.router.FreeRidesRouter
import dagger.BindsInstance
import dagger.Component

/** The free rides screen's graph: its router, as module, on the app's dependencies. */
@Component(modules = [FreeRidesRouter::class], dependencies = [AppDependencies::class])
interface FreeRidesActivityComponent : ActivityComponent<AppCompatActivity> {

    /**
     * Accepts any AppCompatActivity; the implementation casts it to FreeRidesActivity.
     */
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, FreeRidesActivityComponent, AppDependencies> {
        // Binds the activity itself into the graph, so providers may depend on it directly.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, FreeRidesActivityComponent, AppDependencies>
    }
}
