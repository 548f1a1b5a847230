package com.cydaza.rider.presentation.mirator

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import trustedcontactinjector.MiraTorEmptyModule

import appinjector.AppComponent

import activityinjector.ActivityComponent
import activityinjector.ActivityComponentBuilder

/**
 * Dagger component for the empty trusted contact activity. An AppComponent must be supplied when
 * it is built.
 */
@Component(
    modules = [MiraTorEmptyModule::class],
    dependencies = [AppComponent::class]
)
interface MiraTorEmptyActivityComponent : ActivityComponent {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface MiraTorEmptyActivityBuilder : ActivityComponentBuilder {
        // Binds the given activity into this graph, so it can be injected.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
