package com.cydaza.rider.presentation.verification.warning.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import appinjector.AppComponent

import activityinjector.ActivityComponent
import activityinjector.ActivityComponentBuilder

import verificationwarninginjector.VerificationWarningModule

/**
 * Dagger component for the verification warning activity. An AppComponent must be supplied when it
 * is built.
 */
@Component(modules = [VerificationWarningModule::class], dependencies = [AppComponent::class])
interface VerificationWarningActivityComponent : ActivityComponent {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface VerificationWarningActivityBuilder : ActivityComponentBuilder {

        // Binds the given activity into this graph, so it can be injected.
        @BindsInstance
        override fun activity(activity: AppCompatActivity): ActivityComponentBuilder
    }
}
