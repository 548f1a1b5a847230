/*
 * Declares a Dagger component that injects an AppCompatActivity, taking its own bindings from
 * SelectPlaceTypeModule2 and any others from the UserComponent dependency.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.selectplacetype.injection

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [UserComponent::class], modules = [SelectPlaceTypeModule2::class])
interface SelectPlaceTypeActivityComponent : ActivityInjector<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, SelectPlaceTypeActivityComponent, AppDependencies> {
        // @BindsInstance puts the activity given to the builder into the graph as an
        // AppCompatActivity; Dagger's generated build step throws if this setter was never called.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, SelectPlaceTypeActivityComponent, AppDependencies>
    }
}
