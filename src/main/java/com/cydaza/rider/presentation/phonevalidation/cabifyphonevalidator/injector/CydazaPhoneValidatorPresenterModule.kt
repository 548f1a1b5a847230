/*
 * Creates the presenters for the phone verification steps: the prefix selector, the phone number
 * entry and the SMS code entry. All three are exposed as BasePresenter2<*>. The number and code
 * presenters share the navigator, the PhoneCodeRequester and the analytics tracker, so the
 * requester built in the data module serves both the first request and any later request made from
 * the code step.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector

import app.presentation.base.BasePresenter2
import app.phonevalidation.injection.PhoneVerificationNavigator
import app.configuration2.ConfigurationProvider
import analytics2.AnalyticsTracker
import flavor.AppBuildResource
import app.profile.phoneprefix.PhonePrefixSelectorPresenter
import app.sms.OneTimeCodeUseCase
import scheduling.SchedulerProvider2
import phoneverification.PhoneCodeRequester
import phoneverification.PhoneCodeVerifier
import phoneverification.code.SmsCodePresenter
import phonevalidation.verifyphone.CydazaVerifyPhoneNumberPresenter
import validation.PhoneValidator
import dagger.Module
import dagger.Provides

@Module
class PhoneValidatorPresenterModule {

    @Provides
    fun providePlaceholderPresenter(): BasePresenter2<*> = PhonePrefixSelectorPresenter()

    @Provides
    fun providePhoneNumberPresenter(
            verifyPhoneNumberUseCase: PhoneCodeRequester,
            phoneValidator: PhoneValidator,
            analyticsService: AnalyticsTracker,
            navigator: PhoneVerificationNavigator,
            appBuildResource: AppBuildResource,
            getConfiguration: ConfigurationProvider
    ): BasePresenter2<*> = CydazaVerifyPhoneNumberPresenter(
        verifyPhoneNumberUseCase = verifyPhoneNumberUseCase,
        phoneValidator = phoneValidator,
        analyticsService = analyticsService,
        navigator = navigator,
        appBuildResource = appBuildResource,
        getConfiguration = getConfiguration
    )

    @Provides
    fun provideSmsCodePresenter(
        navigator: PhoneVerificationNavigator,
        subscribeToSMSCodes: OneTimeCodeUseCase,
        verifyPhoneNumberUseCase: PhoneCodeRequester,
        verifySMSCodeUseCase: PhoneCodeVerifier,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2
    ): BasePresenter2<*> = SmsCodePresenter(
            navigator,
            subscribeToSMSCodes,
            verifyPhoneNumberUseCase,
            verifySMSCodeUseCase,
            analyticsService,
            threadScheduler
    )

}
