/*
 * Declares a Dagger component that injects an AppCompatActivity using MyPlacesModule, which in
 * turn includes MyPlacesDataModule.
 */
package com.cydaza.rider.presentation.myplaces.home.injection

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

/**
 * UserComponent is a dependency, so bindings missing from MyPlacesModule and its includes must
 * come from it.
 */
@Component(dependencies = [UserComponent::class], modules = [MyPlacesModule::class])
interface MyPlacesActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, MyPlacesActivityComponent, AppDependencies> {
        // The activity passed here enters the graph as AppCompatActivity; Dagger's generated
        // builder fails at build time if it was never set.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, MyPlacesActivityComponent, AppDependencies>
    }
}
