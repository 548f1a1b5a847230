/*
 * Maps each loyalty use-case interface to an implementation that wraps the LoyaltyUseCase supplied
 * by the graph. Each of the four providers is unscoped, so every injection point receives a new
 * wrapper, while all wrappers share whatever LoyaltyUseCase instance the graph hands them.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector

import dagger.Module
import dagger.Provides
import loyalty3.LoyaltyUseCase
import loyalty5.EmailLookup
import loyalty5.EmailLookupRepository
import loyalty5.GetCorporateLinkAccountUseCase
import loyalty5.LoyaltyCorporateLinkingRepository
import loyalty5.PrimaryFetch
import loyalty5.PrimaryFetchImpl
import loyalty5.SecondaryFetch
import loyalty5.SecondaryFetchImpl

@Module
class LoyaltyUseCaseModule {

    @Provides
    fun provideGetCorporateLinkAccountUseCase(loyaltyResource: LoyaltyUseCase): GetCorporateLinkAccountUseCase = LoyaltyCorporateLinkingRepository(loyaltyResource)

    @Provides
    fun provideLinkCorporateAccountUseCase(loyaltyResource: LoyaltyUseCase): EmailLookup = EmailLookupRepository(loyaltyResource)

    @Provides
    fun provideResendValidateAccountUseCase(loyaltyResource: LoyaltyUseCase): PrimaryFetch = PrimaryFetchImpl(loyaltyResource)

    @Provides
    fun provideUnlinkCorporateAccountUseCase(loyaltyResource: LoyaltyUseCase): SecondaryFetch = SecondaryFetchImpl(loyaltyResource)
}
