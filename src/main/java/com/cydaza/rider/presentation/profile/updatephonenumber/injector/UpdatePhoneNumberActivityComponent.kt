/*
 * Declares the Dagger component that injects the phone-number update screen. It combines the two
 * update-phone-number modules and the app-link module with whatever UserComponent exposes, and it
 * is built through the shared activity-injector builder type.
 */
package com.cydaza.rider.presentation.profile.updatephonenumber.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.di12.AppLinkModule
import app.injector2.UserComponent

@Component(
    modules = [
        UpdatePhoneNumberModule::class,
        UpdatePhoneNumberViewModelModule::class,
        AppLinkModule::class
    ],
    dependencies = [
        UserComponent::class
    ]
)
interface UpdatePhoneNumberActivityComponent : ActivityInjector<AppCompatActivity> {

    /**
     * The target is typed as AppCompatActivity, so injection works from the members declared for
     * that type.
     */
    override fun inject(target: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, UpdatePhoneNumberActivityComponent, AppDependencies> {
        // @BindsInstance places the passed activity into the graph as an AppCompatActivity
        // binding, so it has to be set before the component is built.
        @BindsInstance
        override fun setActivity(target: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, UpdatePhoneNumberActivityComponent, AppDependencies>
    }
}
