/*
 * Declares a Dagger component for the admin activity that depends on AppComponent rather than
 * UserComponent. It combines AdminNoAuthActivityModule with the base AdminModule instead of the
 * auth features module.
 */
package com.cydaza.rider.presentation.admin.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.AppComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [AdminNoAuthActivityModule::class, AdminModule::class])
interface AdminNoAuthActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface AdminNoAuthActivityComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, AdminNoAuthActivityComponent, AppDependencies> {
        // Binds the passed activity into the graph; it must be set before build.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, AdminNoAuthActivityComponent, AppDependencies>
    }
}
