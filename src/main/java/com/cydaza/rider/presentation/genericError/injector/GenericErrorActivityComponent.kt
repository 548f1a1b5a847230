package com.cydaza.rider.presentation.genericError.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import injection.GenericErrorComponent

import activitycomponent.ActivityComponent
import activitycomponent.ActivityComponentBuilder

import genericerror.GenericErrorModule

@Component(
    modules = [
        GenericErrorModule::class
    ],
    dependencies = [
        GenericErrorComponent::class
    ]
)
/**
 * Depends on GenericErrorComponent instead of AppComponent, so only what that component exposes is
 * available to GenericErrorModule.
 */
interface GenericErrorActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder {
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
