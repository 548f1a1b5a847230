package com.cydaza.rider.presentation.genericError.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import injection.GenericErrorComponent

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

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
interface GenericErrorActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, GenericErrorActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, GenericErrorActivityComponent, AppDependencies>
    }
}
