/*
 * Declares a Dagger component for this activity. Its graph combines seven modules with bindings
 * exposed by UserComponent. Dagger generates the implementation. Its builder receives the activity
 * as a bound instance, and its inject methods fill @Inject members of the activity type and five
 * fragment types.
 */
package com.cydaza.rider.presentation.cabifygo.injector

import androidx.appcompat.app.AppCompatActivity
import app.injector2.UserComponent
import cabifygocheckout.CydazaGoCheckoutFragment
import cabifygolanding.CydazaGoLandingFragment
import cabifygomodules.ActivityModule
import cabifygomodules.AppModule
import cabifygomodules.ServiceModule
import cabifygoplandetail.CydazaGoPlanDetailFragment
import cabifygoplanlist.CydazaGoPlanListFragment
import cabifygosubscription.CydazaGoSubscriptionFragment
import commoninjection.CommonActivityModule
import app.component.ActivityInjector as ActivityComponent
import app.component.ActivityInjectorBuilder as ActivityComponentBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import datainjection.DataModule
import datainjection.DataSourceModule
import sharedinjection.SharedModule

/**
 * Bindings not provided by the listed modules come from the UserComponent dependency (the rider's graph).
 */
@Component(
    dependencies = [UserComponent::class],
    modules = [
        ActivityModule::class,
        AppModule::class,
        ServiceModule::class,
        CommonActivityModule::class,
        SharedModule::class,
        DataModule::class,
        DataSourceModule::class
    ]
)
interface CydazaGoActivityComponent : ActivityComponent<AppCompatActivity> {

    /**
     * Builder that Dagger implements; the generic arguments tie it to this component and to
     * AppDependencies.
     */
    @Component.Builder
    interface ComponentBuilder : ActivityComponentBuilder<AppCompatActivity, CydazaGoActivityComponent, AppDependencies> {

        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityComponentBuilder<AppCompatActivity, CydazaGoActivityComponent, AppDependencies>
    }

    override fun inject(activity: AppCompatActivity)

    /**
     * One overload per fragment type, because Dagger members-injection works on the declared
     * parameter type.
     */
    fun inject(fragment: CydazaGoLandingFragment)
    fun inject(fragment: CydazaGoPlanListFragment)
    fun inject(fragment: CydazaGoPlanDetailFragment)
    fun inject(fragment: CydazaGoCheckoutFragment)
    fun inject(fragment: CydazaGoSubscriptionFragment)
}
