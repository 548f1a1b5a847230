package com.cydaza.rider.presentation.suggestions.map

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Component
import ln.ActivityDependencies
import mn.ActivityComponent
import mn.ActivityComponentBuilder

@Component(
  dependencies = [ActivityDependencies::class],
  modules = [AddFavoritePlaceFromMapModule::class]
)
interface AddFavoritePlaceFromMapActivityComponent : ActivityComponent {
  override fun inject(activity: AppCompatActivity)

  @Component.Builder
  interface Builder : ActivityComponentBuilder {
    @BindsInstance
    override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
  }
}
