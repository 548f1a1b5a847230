package com.cydaza.rider.presentation.verification.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import appinjector.AppComponent

import activityinjector.ActivityComponent
import activityinjector.ActivityComponentBuilder

import verificationinjector.VerificationModule
import verificationinjector.VerificationPresenterModule

/**
 * Dagger component for the verification activity, combining two modules. An AppComponent must be
 * supplied when it is built.
 */
@Component(modules = [VerificationModule::class, VerificationPresenterModule::class], dependencies = [AppComponent::class])
interface VerificationActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface VerificationActivityBuilder : ActivityComponentBuilder {

        // Binds the given activity into this graph, so it can be injected.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
