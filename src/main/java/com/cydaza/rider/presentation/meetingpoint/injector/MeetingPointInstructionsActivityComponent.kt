/*
 * Declares the Dagger component that injects a meeting point activity. It takes its object graph
 * from MeetingPointViewModelModule, and the rest from UserComponent.
 */
package com.cydaza.rider.presentation.meetingpoint.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.UserComponent
import dagger.BindsInstance
import dagger.Component

@Component(modules = [MeetingPointViewModelModule::class], dependencies = [UserComponent::class])
internal interface MeetingPointInstructionsActivityComponent : ActivityInjector<AppCompatActivity> {

    @Component.Builder
    interface Builder: ActivityInjectorBuilder<AppCompatActivity, MeetingPointInstructionsActivityComponent, AppDependencies> {

        /**
         * Binding the instance here makes the activity itself injectable wherever the graph asks
         * for an AppCompatActivity.
         */
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, MeetingPointInstructionsActivityComponent, AppDependencies>
    }

    /**
     * Entry point callers use, with the activity, once the builder has produced the component.
     */
    override fun inject(activity: AppCompatActivity)
}
