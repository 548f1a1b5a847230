/*
 * Dagger component for the journey map screen that merges JourneyMapModule and JourneyDetailModule
 * with the bindings UserComponent exposes. Its builder binds the concrete AppCompatActivity as an
 * instance, so providers in either module can request it.
 */
package com.cydaza.rider.presentation.belberex.detail.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [JourneyMapModule::class, JourneyDetailModule::class]
)
interface JourneyMapActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, JourneyMapActivityComponent, AppDependencies> {
        /**
         * Binding the activity here makes AppCompatActivity injectable into the graph; the method
         * must be called before the component is built.
         */
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, JourneyMapActivityComponent, AppDependencies>
    }

    override fun inject(activity: AppCompatActivity)

}
