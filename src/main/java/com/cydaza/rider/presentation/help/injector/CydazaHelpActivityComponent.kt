/*
 * Dagger generates the component from this interface. It is created through its Builder, whose
 * type arguments tie it to AppCompatActivity and AppDependencies, and once built it injects an
 * activity.
 */
package com.cydaza.rider.presentation.help.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import app.injector2.AppComponent

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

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
interface CydazaHelpActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, CydazaHelpActivityComponent, AppDependencies> {
        // Dagger requires this call before building, since the bound activity is a non-null
        // instance in the graph.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, CydazaHelpActivityComponent, AppDependencies>
    }

}
