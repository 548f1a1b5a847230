/*
 * Declares the Dagger component that injects an AppCompatActivity for the consumption screen. It
 * takes bindings exposed by UserComponent and builds its graph from ConsumptionViewModelModule,
 * which also pulls in ConsumptionDataModule.
 */
package com.cydaza.rider.presentation.consumption.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [UserComponent::class],
    modules = [ConsumptionViewModelModule::class]
)
interface MyConsumptionActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface ConsumptionActivityComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, MyConsumptionActivityComponent, AppDependencies> {
        // @BindsInstance adds the passed activity to the graph; Dagger requires it to be set
        // before the component is built.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, MyConsumptionActivityComponent, AppDependencies>
    }
}
