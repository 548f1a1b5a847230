/*
 * Dagger component for the get-suggestion flow. It joins GetSuggestionModule and
 * GetSuggestionDataModule with what AppDependencies exposes, and it is typed on AppCompatActivity
 * rather than one concrete screen.
 */
package com.cydaza.rider.presentation.states.setup_journey.getsuggestion.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import app.injector2.AppDependencies as ActivityDependencies
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

@Component(
  dependencies = [ActivityDependencies::class],
  modules = [GetSuggestionModule::class, GetSuggestionDataModule::class]
)
interface GetSuggestionComponent : ActivityComponent<AppCompatActivity> {

  @Component.Builder
  interface Builder : ActivityComponentBuilder<AppCompatActivity, GetSuggestionComponent, AppDependencies> {
    @BindsInstance
    override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, GetSuggestionComponent, AppDependencies>
  }

  override fun inject(activity: AppCompatActivity)
}
