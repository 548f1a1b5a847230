/*
 * Dagger module that wires one state holder, AuthenticatorStateResource, into three accessors:
 * FieldValueReader reads it, AuthenticatorStateClearer resets it, and AuthenticatorFieldWriter
 * writes it using a SchedulerProvider2. The three accessors see the same state only when Dagger
 * gives each of them the same resource instance.
 */
package com.cydaza.rider.presentation.authenticator.injector

import app.authenticator2.AuthenticatorFieldSetter
import app.authenticator2.AuthenticatorFieldWriter
import app.authenticator2.AuthenticatorStateClearer
import app.authenticator2.AuthenticatorStateSource
import app.authenticator2.FieldValueReader
import app.authenticator2.StateClearer
import auth.flow.AuthenticatorStateResource
import scheduling.SchedulerProvider2

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
internal class AuthenticatorStateModule {

    @Provides
    @Reusable
    fun provideAuthenticatorStateResource(): AuthenticatorStateResource =
        AuthenticatorStateResource()

    @Provides
    fun provideAuthenticatorStateUseCase(
        authenticatorStateResource: AuthenticatorStateResource
    ): AuthenticatorStateSource = FieldValueReader(authenticatorStateResource)

    @Provides
    fun provideResetAuthenticationStateUseCase(
        authenticatorStateResource: AuthenticatorStateResource
    ): StateClearer = AuthenticatorStateClearer(authenticatorStateResource)

    @Provides
    fun provideSaveAuthenticatorStateUseCase(
        authenticatorStateResource: AuthenticatorStateResource,
        threadScheduler: SchedulerProvider2
    ): AuthenticatorFieldSetter = AuthenticatorFieldWriter(authenticatorStateResource, threadScheduler)
}
