/*
 * Dagger module that builds the RiderViewModelFactory from a multibound map of view-model
 * providers, and that builds PriteVelReceiverViewModel around a CodeReceiver and returns it as a
 * plain ViewModel.
 */
package com.cydaza.rider.presentation.authenticator.injector

import androidx.lifecycle.ViewModel

import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.authenticator.priteVelReceiver.PriteVelReceiverViewModel
import whatsapp.otp.CodeReceiver

import dagger.Module
import dagger.Provides

import javax.inject.Provider

/** Factory module for Authenticator Module */
@Module
internal class AuthenticatorFactoryModule {

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    @Provides
    fun provideWhatsappOtpViewModel(
        processWhatsappOTPIntentUseCase: CodeReceiver
    ): ViewModel {
        return PriteVelReceiverViewModel(
            processWhatsappOTPIntentUseCase
        )
    }
}
