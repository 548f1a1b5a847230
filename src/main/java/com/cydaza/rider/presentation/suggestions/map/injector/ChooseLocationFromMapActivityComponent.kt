/*
 * Declares a Dagger component that injects an AppCompatActivity, drawing bindings from
 * ChooseLocationFromMapModule and from what UserComponent exposes.
 */
package com.cydaza.rider.presentation.suggestions.map.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent

@Component(
  dependencies = [UserComponent::class],
  modules = [ChooseLocationFromMapModule::class]
)
interface ChooseLocationFromMapActivityComponent : ActivityInjector<AppCompatActivity> {

  override fun inject(activity: AppCompatActivity)

  @Component.Builder
  interface Builder : ActivityInjectorBuilder<AppCompatActivity, ChooseLocationFromMapActivityComponent, AppDependencies> {

    // The activity passed here enters the graph as an AppCompatActivity binding, so it must be set
    // before the component is built.
    @BindsInstance
    override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, ChooseLocationFromMapActivityComponent, AppDependencies>
  }
}
