/*
 * Dagger component that injects the reservation journey detail activity, combining
 * ReservationModule and PresenterModule with the bindings that UserComponent exposes as a
 * dependency.
 */
package com.cydaza.rider.presentation.belberex.detail.reservation.injector

import androidx.appcompat.app.AppCompatActivity
import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppDependencies
import dagger.BindsInstance
import dagger.Component
import app.injector2.UserComponent

@Component(
    dependencies = [(UserComponent::class)],
    modules = [(ReservationModule::class), (PresenterModule::class)]
)
interface ReservationJourneyDetailActivityComponent : ActivityInjector<AppCompatActivity> {
    override fun inject(activity: AppCompatActivity)

    @Component.Builder
    interface ComponentBuilder : ActivityInjectorBuilder<AppCompatActivity, ReservationJourneyDetailActivityComponent, AppDependencies> {
        @BindsInstance
        override fun setActivity(activity: AppCompatActivity): ActivityInjectorBuilder<AppCompatActivity, ReservationJourneyDetailActivityComponent, AppDependencies>
    }
}
