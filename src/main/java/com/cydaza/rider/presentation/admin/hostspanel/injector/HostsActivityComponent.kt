/*
 * Dagger graph for the hosts panel. It combines the activity and presenter modules with the
 * bindings AppComponent exposes, and its builder takes the activity instance before building.
 */
package com.cydaza.rider.presentation.admin.hostspanel.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.AppComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [HostsActivityModule::class, HostsPresenterModule::class],
    dependencies = [AppComponent::class],
)
interface HostsActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, HostsActivityComponent, AppDependencies> {
        // The activity enters the graph typed as AppCompatActivity.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, HostsActivityComponent, AppDependencies>
    }
}
