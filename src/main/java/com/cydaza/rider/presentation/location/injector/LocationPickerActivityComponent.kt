/*
 * Dagger component that assembles the location picker graph from two modules. Any further bindings
 * come only through the provision methods that UserComponent exposes.
 */
package com.cydaza.rider.presentation.location.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [
        UserComponent::class
    ],
    modules = [
        LocationPickerModule::class,
        LocationViewModelModule::class
    ]
)
interface LocationPickerActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, LocationPickerActivityComponent, AppDependencies> {
        // Binds the given activity into the graph. Dagger requires it to be set before the
        // component is built, or building fails.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, LocationPickerActivityComponent, AppDependencies>
    }
}
