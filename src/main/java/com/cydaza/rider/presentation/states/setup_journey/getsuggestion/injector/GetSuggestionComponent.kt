package com.cydaza.rider.presentation.states.setup_journey.getsuggestion.injector

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import ln.ActivityDependencies
import mn.ActivityComponent
import mn.ActivityComponentBuilder

@Component(
  dependencies = [ActivityDependencies::class],
  modules = [GetSuggestionModule::class, GetSuggestionDataModule::class]
)
interface GetSuggestionComponent : ActivityComponent {

  @Component.Builder
  interface Builder : ActivityComponentBuilder {
    @BindsInstance
    override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
  }

  override fun inject(activity: AppCompatActivity)
}
