/*
 * Declares the Dagger component that injects the phone validation activity, taking shared bindings
 * from AppComponent and adding the navigation and presenter modules; the navigation module also
 * pulls in the data and app-link modules. Its builder binds the activity instance so that modules
 * can request it.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import app.injector2.AppComponent
import dagger.BindsInstance
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [PhoneValidatorNavigationModule::class, PhoneValidatorPresenterModule::class]
)
interface CydazaPhoneValidatorActivityComponent : ActivityInjector<AppCompatActivity> {

    /**
     * Fills the activity's injected fields from this graph; the parameter is typed as
     * AppCompatActivity, as ActivityInjector requires.
     */
    override fun inject(cydazaPhoneValidationActivity: AppCompatActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AppCompatActivity, CydazaPhoneValidatorActivityComponent, AppDependencies> {
        // The instance passed here becomes a graph binding, so it must be set before the component
        // is built.
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, CydazaPhoneValidatorActivityComponent, AppDependencies>
    }

}
