/*
 * Builds the data side of phone verification as two chains. The network chain makes a Retrofit
 * service from the environment's server URL and client config, wraps it in
 * PhoneVerificationApiClient, then PhoneVerificationResource, and finally the scheduled code
 * requester and verifier. The SMS chain goes from a new IncrementalSignUpSMSReceiver to
 * SmsCodeObservable and then to SmsCodeFetcher. The resource is the only scoped binding; every
 * other provider builds a fresh object on each request.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector

import android.content.Context
import api.RetrofitServiceFactory
import app.environment.ClientConfigWithTrustOverride
import app.environment2.Environment2
import scheduling.SchedulerProvider2
import app.sms.OneTimeCodeUseCase
import com.cydaza.rider.data.phoneverification.PhoneVerificationApiClient
import com.cydaza.rider.presentation.verificationSms.IncrementalSignUpSMSReceiver
import com.cydaza.rider.presentation.verificationSms.SmsCodeObservable
import phoneverification.PhoneCodeRequester
import phoneverification.PhoneCodeVerifier
import phoneverification.PhoneVerificationApi
import phoneverification.PhoneVerificationResource
import phoneverification.ScheduledPhoneCodeRequester
import phoneverification.ScheduledPhoneCodeVerifier
import app.sms.SmsManager
import app.sms.SmsCodeFetcher
import validation.PhoneValidator
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class PhoneValidatorDataModule {

    @Provides
    fun provideSmsReceiver(): IncrementalSignUpSMSReceiver = IncrementalSignUpSMSReceiver()

    @Provides
    fun providePhoneValidator() = PhoneValidator()

    @Provides
    fun providePhoneVerificationApi(
        apiDefinition: PhoneVerificationApiClient.PhoneVerificationApiDefinition
    ): PhoneVerificationApi{
        return PhoneVerificationApiClient(apiDefinition)
    }

    @Provides
    fun provideApiDefinition(
        environment: Environment2,
        client: ClientConfigWithTrustOverride
    ): PhoneVerificationApiClient.PhoneVerificationApiDefinition {
        // Reads serverApiUrl each time this runs, so the base URL is whatever the environment
        // holds when the definition is first needed, not when the app starts.
        return RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(PhoneVerificationApiClient.PhoneVerificationApiDefinition::class)
    }

    @Provides
    @Reusable
    fun providePhoneVerificationResource(phoneVerificationApi: PhoneVerificationApi): PhoneVerificationResource {
        return PhoneVerificationResource(phoneVerificationApi)
    }

    @Provides
    fun provideSmsManager(context: Context, incrementalSignUpSMSReceiver: IncrementalSignUpSMSReceiver): SmsManager = SmsCodeObservable(context, incrementalSignUpSMSReceiver)

    @Provides
    fun provideSmsCodeSubscriber(smsManager: SmsManager): OneTimeCodeUseCase = SmsCodeFetcher(smsManager)

    @Provides
    fun provideVerifyPhoneNumberUseCase(phoneVerificationResource: PhoneVerificationResource, threadScheduler: SchedulerProvider2): PhoneCodeRequester {
        return ScheduledPhoneCodeRequester(
            phoneVerificationResource = phoneVerificationResource,
            threadScheduler = threadScheduler
        )
    }

    @Provides
    fun provideVerifySmsCodeUseCase(phoneVerificationResource: PhoneVerificationResource, threadScheduler: SchedulerProvider2): PhoneCodeVerifier {
        return ScheduledPhoneCodeVerifier(phoneVerificationResource, threadScheduler)
    }

}
