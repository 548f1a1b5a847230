/*
 * Dagger component that injects an AppCompatActivity using the LanneVik activity and presenter
 * modules, and takes any further bindings from UserComponent.
 */
package com.cydaza.rider.presentation.lannevik.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [LanneVikActivityModule::class, LanneVikPresenterModule::class]
)
interface LanneVikActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, LanneVikActivityComponent, AppDependencies> {
        // @BindsInstance puts the passed activity into the graph as an AppCompatActivity binding.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, LanneVikActivityComponent, AppDependencies>
    }
}
