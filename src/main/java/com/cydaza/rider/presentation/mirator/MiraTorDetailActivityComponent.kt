package com.cydaza.rider.presentation.mirator

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import trustedcontactinjector.MiraTorDetailModule

import appinjector.AppComponent

import activityinjector.ActivityComponent
import activityinjector.ActivityComponentBuilder

/**
 * Dagger component for the trusted contact detail activity. An AppComponent must be supplied when
 * it is built.
 */
@Component(
    modules = [MiraTorDetailModule::class],
    dependencies = [AppComponent::class]
)
interface MiraTorDetailActivityComponent : ActivityComponent {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface MiraTorDetailActivityBuilder : ActivityComponentBuilder {
        // Binds the given activity into this graph, so it can be injected.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
