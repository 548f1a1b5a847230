package com.cydaza.rider.presentation.verificationCapture

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import appinjector.AppComponent

import activityinjector.ActivityComponent
import activityinjector.ActivityComponentBuilder

import verificationcaptureinjector.CaptureModule
import verificationcaptureinjector.VerificationCaptureCameraModule

/**
 * Dagger component for the verification capture activity, combining two modules. An AppComponent
 * must be supplied when it is built.
 */
@Component(modules = [CaptureModule::class, VerificationCaptureCameraModule::class], dependencies = [AppComponent::class])
interface VerificationCaptureActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface VerificationCaptureActivityBuilder : ActivityComponentBuilder {

        // Binds the given activity into this graph, so it can be injected.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
