package com.cydaza.rider.presentation.help.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import injection.AppComponent

import activitycomponent.ActivityComponent
import activitycomponent.ActivityComponentBuilder

import cabifyhelp.CydazaHelpModule

@Component(
    modules = [
        CydazaHelpModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
/**
 * Activity-scoped graph from CydazaHelpModule on top of AppComponent; the builder binds the
 * activity as an injectable instance.
 */
interface CydazaHelpActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }

}
