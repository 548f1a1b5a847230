/*
 * Declares the Dagger graph that injects the verification warning screen's AppCompatActivity from
 * VerificationWarningModule and the bindings AppComponent exposes.
 */
package com.cydaza.rider.presentation.verification.warning.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import app.injector2.AppComponent

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

import verificationwarninginjector.VerificationWarningModule

@Component(modules = [VerificationWarningModule::class], dependencies = [AppComponent::class])
interface VerificationWarningActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface VerificationWarningActivityBuilder : ActivityComponentBuilder<AppCompatActivity, VerificationWarningActivityComponent, AppDependencies> {

        // The passed activity becomes a graph binding available to VerificationWarningModule;
        // Dagger requires it to be set before build.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, VerificationWarningActivityComponent, AppDependencies>
    }
}
