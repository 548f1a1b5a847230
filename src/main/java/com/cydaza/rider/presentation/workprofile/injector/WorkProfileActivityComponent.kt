/*
 * Declares the Dagger component for the work-profile screens, joining WorkProfileModule2 and
 * ViewModelModule and taking further bindings from the UserComponent dependency.
 */
package com.cydaza.rider.presentation.workprofile.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    modules = [
        WorkProfileModule2::class,
        ViewModelModule::class
    ],
    dependencies = [UserComponent::class]
)
interface WorkProfileActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface WorkProfileActivityComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, WorkProfileActivityComponent, AppDependencies> {

        // @BindsInstance puts the given activity into the graph as AppCompatActivity, so bindings
        // that need the activity can use it.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, WorkProfileActivityComponent, AppDependencies>
    }
}
