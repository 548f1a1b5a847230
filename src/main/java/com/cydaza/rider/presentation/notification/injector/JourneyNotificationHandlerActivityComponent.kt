/*
 * A Dagger component that injects the notification handler activity. It combines
 * JourneyNotificationHandlerModule with AppComponent, which it takes as a dependency. Its builder
 * adds the activity to the graph.
 */
package com.cydaza.rider.presentation.notification.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.AppComponent

@Component(
    modules = [JourneyNotificationHandlerModule::class],
    dependencies = [AppComponent::class]
)
interface JourneyNotificationHandlerActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface JourneyNotificationHandlerActivityComponentBuilder :
        ActivityInjectorBuilder<AppCompatActivity, JourneyNotificationHandlerActivityComponent, AppDependencies> {
        // @BindsInstance puts the passed activity into the graph as AppCompatActivity.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, JourneyNotificationHandlerActivityComponent, AppDependencies>
    }
}
