/*
 * Declares the Dagger component for the dev-preview screen. It takes shared bindings from
 * AppComponent and the presenter from DevPreviewModule. Its builder receives the activity as a
 * bound instance before inject fills fields.
 */
package com.cydaza.rider.presentation.devpreview.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.AppComponent
import dagger.BindsInstance
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [DevPreviewModule::class])
interface DevPreviewActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface DevPreviewActivityComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, DevPreviewActivityComponent, AppDependencies> {
        // The activity passed here becomes injectable as AppCompatActivity anywhere in this graph.
        @BindsInstance
        override fun setActivity(singleActivity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, DevPreviewActivityComponent, AppDependencies>
    }
}
