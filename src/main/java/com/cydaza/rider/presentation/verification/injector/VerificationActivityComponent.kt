/*
 * Declares the Dagger graph that injects the verification screen's AppCompatActivity, combining
 * VerificationModule and VerificationPresenterModule with the bindings AppComponent exposes.
 */
package com.cydaza.rider.presentation.verification.injector

import androidx.appcompat.app.AppCompatActivity

import dagger.BindsInstance
import dagger.Component

import app.injector2.AppComponent

import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies

import verificationinjector.VerificationModule
import verificationinjector.VerificationPresenterModule

@Component(modules = [VerificationModule::class, VerificationPresenterModule::class], dependencies = [AppComponent::class])
interface VerificationActivityComponent : ActivityComponent<AppCompatActivity> {

    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface VerificationActivityBuilder : ActivityComponentBuilder<AppCompatActivity, VerificationActivityComponent, AppDependencies> {

        // Binds the activity into the graph so that providers in both modules can request it.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, VerificationActivityComponent, AppDependencies>
    }
}
