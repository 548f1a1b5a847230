/*
 * Declares a Dagger component that injects an AppCompatActivity for the pick-suggestion screen. It
 * merges two modules: one for screen navigation and presenter, and one for suggestion use cases,
 * which in turn includes PickSuggestionModule. Remaining bindings come from UserComponent.
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent

@Component(
  dependencies = [(UserComponent::class)],
  modules = [
    (PickSuggestionModule2::class),
    (PickSuggestionUseCasesModule::class)
  ]
)
interface PickSuggestionActivityComponent : ActivityInjector<AppCompatActivity> {

  override fun inject(activity: AppCompatActivity)

  @Component.Builder
  interface Builder : ActivityInjectorBuilder<AppCompatActivity, PickSuggestionActivityComponent, AppDependencies> {

    // Supplies the activity as an AppCompatActivity binding; call this before building.
    @BindsInstance
    override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, PickSuggestionActivityComponent, AppDependencies>
  }
}
