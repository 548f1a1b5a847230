/*
 * Declares the delivery announcement screen's component contract: an injector for
 * AppCompatActivity, and a builder that takes the activity and the app's dependencies.
 */
package com.cydaza.rider.presentation.delivery.announcement.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component

/** The delivery announcement screen's graph: DeliveryAnnouncementDelegate on the app's dependencies. */
@Component(modules = [DeliveryAnnouncementDelegate::class], dependencies = [AppDependencies::class])
interface DeliveryAnnouncementActivityComponent : ActivityComponent<AppCompatActivity> {

    /**
     * Takes the general activity type, so the implementation has to cast it to the screen's
     * activity.
     */
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityComponentBuilder<AppCompatActivity, DeliveryAnnouncementActivityComponent, AppDependencies> {
        // BindsInstance makes the given activity itself a binding in the graph.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, DeliveryAnnouncementActivityComponent, AppDependencies>
    }
}
