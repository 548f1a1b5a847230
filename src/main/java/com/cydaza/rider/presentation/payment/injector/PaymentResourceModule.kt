/*
 * Provides PaymentMethodInformationGateway as an unscoped PaymentMethodInformationProvider built
 * around UserRepository, so each injection gets a new one.
 */
package com.cydaza.rider.presentation.payment.injector

import app.user3.UserRepository
import dagger.Module
import dagger.Provides
import paymentmethod2.PaymentMethodInformationGateway
import paymentmethod2.PaymentMethodInformationProvider

@Module
class PaymentResourceModule {

    @Provides
    fun provideResourceInfo(resource: UserRepository): PaymentMethodInformationGateway =
        PaymentMethodInformationProvider(resource)
}
