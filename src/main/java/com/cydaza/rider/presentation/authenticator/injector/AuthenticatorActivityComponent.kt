package com.cydaza.rider.presentation.authenticator.injector

import app.component.ActivityInjector
import app.component.ActivityInjectorBuilder
import app.di12.AppLinkModule
import app.injector2.AppComponent
import app.injector2.AppDependencies
import app.passwordrecovery.di.PasswordRecoveryDataModule
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity
import dagger.BindsInstance
import dagger.Component
import valtatix.di.ValtaTixDataModule

@Component(
    modules = [
        AuthenticatorModule::class,
        AuthenticatorCoreModule::class,
        AuthenticatorViewModelModule::class,
        AuthenticatorStateModule::class,
        AppLinkModule::class,
        ValtaTixDataModule::class,
        PasswordRecoveryDataModule::class,
    ],
    dependencies = [AppComponent::class]
)
/**
 * Graph of the sign-in screen and its fragments: the activity presenter, the fragment presenters
 * keyed by view class and the view model factory, on top of whatever AppComponent exposes.
 */
interface AuthenticatorActivityComponent : ActivityInjector<AuthenticatorActivity> {

    override fun inject(activity: AuthenticatorActivity)

    @Component.Builder
    interface Builder : ActivityInjectorBuilder<AuthenticatorActivity, AuthenticatorActivityComponent, AppDependencies> {

        @BindsInstance
        override fun setActivity(activity: AuthenticatorActivity): Builder

        override fun setDependencyComponent(dependencyComponent: AppDependencies): Builder
    }
}
