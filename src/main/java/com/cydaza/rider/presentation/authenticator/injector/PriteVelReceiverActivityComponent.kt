/*
 * Builds the Dagger graph for PriteVelReceiverActivity through the generic
 * ActivityInjectorBuilder. The generic setActivity and setDependencyComponent calls are passed on
 * to the builder methods Dagger generates, so shared injection code can build this graph without
 * its concrete types.
 */
package com.cydaza.rider.presentation.authenticator.injector

import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.injector2.AppComponent
import app.injector2.AppDependencies
import com.cydaza.rider.presentation.authenticator.priteVelReceiver.PriteVelReceiverActivity
import dagger.BindsInstance
import dagger.Component
import valtatix.di.ValtaTixHandlerModule

/**
 * Graph of the receiver screen that takes the one-time code: the code receiver and the view model
 * factory, on top of AppComponent.
 */
@Component(
    modules = [ValtaTixHandlerModule::class, AuthenticatorFactoryModule::class],
    dependencies = [AppComponent::class]
)
interface PriteVelReceiverActivityComponent : ActivityInjector<PriteVelReceiverActivity> {

    override fun inject(activity: PriteVelReceiverActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<PriteVelReceiverActivity, PriteVelReceiverActivityComponent, AppDependencies> {

        fun appComponent(appComponent: AppComponent): Builder

        // Because this uses @BindsInstance, the activity itself becomes a binding that the two
        // modules can inject.
        @BindsInstance
        fun activity(activity: PriteVelReceiverActivity): Builder

        override fun setActivity(activity: PriteVelReceiverActivity): Builder = activity(activity)

        // If the dependencies passed in are not an AppComponent, this cast throws
        // ClassCastException.
        override fun setDependencyComponent(dependencyComponent: AppDependencies): Builder =
            appComponent(dependencyComponent as AppComponent)
    }
}
