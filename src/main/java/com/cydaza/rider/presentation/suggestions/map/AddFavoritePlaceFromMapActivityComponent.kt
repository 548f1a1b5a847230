/*
 * Dagger component for adding a favourite place from the map. It pairs
 * AddFavoritePlaceFromMapModule with what AppDependencies exposes, and it accepts any
 * AppCompatActivity as its host.
 */
package com.cydaza.rider.presentation.suggestions.map

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import app.injector2.AppDependencies as ActivityDependencies
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

@Component(
  dependencies = [ActivityDependencies::class],
  modules = [AddFavoritePlaceFromMapModule::class]
)
interface AddFavoritePlaceFromMapActivityComponent : ActivityComponent<AppCompatActivity> {
  override fun inject(activity: AppCompatActivity)

  @Component.Builder
  interface Builder : ActivityComponentBuilder<AppCompatActivity, AddFavoritePlaceFromMapActivityComponent, AppDependencies> {
    // @BindsInstance adds the passed activity to the graph, so the builder needs it before the
    // component can be built.
    @BindsInstance
    override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, AddFavoritePlaceFromMapActivityComponent, AppDependencies>
  }
}
