package com.cydaza.rider.presentation.repeatjourney.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import activityinjector.ActivityComponent
import activityinjector.ActivityComponentBuilder
import appinjector.ApplicationComponent

@Component(dependencies = [ApplicationComponent::class], modules = [RepeatJourneyActivityModule::class])
interface RepeatJourneyActivityComponent : ActivityComponent {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
