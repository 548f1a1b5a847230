/*
 * Dagger component for a generic-error activity graph built from GenericErrorModule, which needs
 * no import because it shares this package. The builder binds the given AppCompatActivity, so
 * providers in that module can take it as a parameter. inject then fills the activity's @Inject
 * members from that graph.
 */
package com.cydaza.rider.presentation.genericError.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies


@Component(
    modules = [
        GenericErrorModule::class
    ],
    dependencies = [
        AppDependencies::class
    ]
)
/**
 * Depends on the app's AppDependencies, so only what they expose is available to GenericErrorModule.
 */
interface GenericErrorActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, GenericErrorActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, GenericErrorActivityComponent, AppDependencies>
    }
}
