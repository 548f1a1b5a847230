/*
 * Declares the Dagger component for the admin activity, built from FlavoredAdminActivityModule and
 * the app-wide AppDependencies. Through the generic injector interfaces, code can build and inject
 * it knowing only AppCompatActivity.
 */
package com.cydaza.rider.presentation.admin.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component

/** The admin panel's graph: FlavoredAdminActivityModule on the app's dependencies. */
@Component(modules = [FlavoredAdminActivityModule::class], dependencies = [AppDependencies::class])
interface AdminActivityComponent : ActivityComponent<AppCompatActivity> {

    /**
     * Redeclared so Dagger gets a concrete members-injection method for the activity type.
     */
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, AdminActivityComponent, AppDependencies> {
        // The activity passed to the builder becomes part of the graph; the implementation
        // requires it to be an AdminActivity.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, AdminActivityComponent, AppDependencies>
    }
}
