/*
 * Declares the Dagger graph that injects the verification capture screen's AppCompatActivity from
 * CaptureModule and VerificationCaptureCameraModule.
 */
package com.cydaza.rider.presentation.verificationCapture

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import app.injector2.UserComponent

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

import verificationcaptureinjector.CaptureModule
import verificationcaptureinjector.VerificationCaptureCameraModule

/**
 * Dagger component for the verification capture activity, combining two modules. A UserComponent (the
 * rider's graph) must be supplied when it is built.
 */
@Component(modules = [CaptureModule::class, VerificationCaptureCameraModule::class], dependencies = [UserComponent::class])
interface VerificationCaptureActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface VerificationCaptureActivityBuilder : ActivityComponentBuilder<AppCompatActivity, VerificationCaptureActivityComponent, AppDependencies> {

        // Binding the activity lets providers in both the capture and camera modules receive it;
        // Dagger requires it to be set before build.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, VerificationCaptureActivityComponent, AppDependencies>
    }
}
