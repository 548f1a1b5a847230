package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator

import app.configuration2.ClientContext
import app.configuration2.ConfigurationProvider
import com.cydaza.rider.domain.configuration.Configuration
import app.di12.StoreConfigModule
import app.phonevalidation.injection.CancellationReason
import app.phonevalidation.injection.PhoneVerificationNavigator
import app.profile.phoneprefix.CountryItem
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.presentation.phonevalidation.PhoneInfo
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector.PhoneValidatorDataModule
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector.PhoneValidatorPresenterModule
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phonevalidation.verifyphone.CydazaVerifyPhoneNumberPresenter
import phoneverification.code.SmsCodePresenter
import testsupport.AuthStack
import testsupport.AuthStack.Companion.awaitMain
import testsupport.AuthStack.Companion.call

/** Job 6 (verify / change phone number): number entered, SMS code sent and checked, number handed back verified. */
@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest {

    private class Screens : PhoneVerificationNavigator {
        var codeScreenFor: Pair<String, String>? = null
        var result: Result<PhoneInfo>? = null
        override fun showNumber(countryCode: String, phoneNumber: String) { codeScreenFor = countryCode to phoneNumber }
        override fun showCode(initial: Boolean) = Unit
        override fun showCountrySelection(mobileData: MobileData, selected: String?, onSelected: (CountryItem) -> Unit) = Unit
        override fun goBack() = Unit
        override fun handleResult(verifiedPhoneNumberResult: Result<PhoneInfo>) { result = verifiedPhoneNumberResult }
        override fun cancel(cancellationReason: CancellationReason) = Unit
    }

    /** The country list is not opened on this path. */
    private val noCountryList = object : ConfigurationProvider {
        override fun observeConfiguration(forceRefresh: Boolean, clientContext: ClientContext) = Observable.never<Configuration>()
        override fun getConfiguration(forceRefresh: Boolean, clientContext: ClientContext) = Observable.never<Configuration>()
    }

    @Test
    fun enteredNumberIsVerifiedWithTheSmsCode() {
        val auth = AuthStack()
        val data = PhoneValidatorDataModule()
        val resource = data.providePhoneVerificationResource(data.providePhoneVerificationApi(data.provideApiDefinition(auth.environment, auth.client)))
        val requester = data.provideVerifyPhoneNumberUseCase(resource, auth.scheduler)
        val screens = Screens()
        val presenters = PhoneValidatorPresenterModule()

        val numberScreen = presenters.providePhoneNumberPresenter(requester, data.providePhoneValidator(), auth.analytics, screens,
            StoreConfigModule().provideStoreConfig(), noCountryList) as CydazaVerifyPhoneNumberPresenter
        numberScreen.updatePhonePrefix("34", null)
        numberScreen.onPhoneNumberChanged("600700701")
        numberScreen.submitVerification()
        awaitMain("code screen") { screens.codeScreenFor != null }
        assertEquals("34" to "600700701", screens.codeScreenFor)

        val sms = data.provideSmsCodeSubscriber(data.provideSmsManager(RuntimeEnvironment.getApplication(), data.provideSmsReceiver()))
        val codeScreen = presenters.provideSmsCodePresenter(screens, sms, requester,
            data.provideVerifySmsCodeUseCase(resource, auth.scheduler), auth.analytics, auth.scheduler) as SmsCodePresenter
        codeScreen.setPhone("34", "600700701")
        codeScreen.showSmsCode(call("GET", "__test/otp?cc=%2B34&num=600700701").getString("code"))
        codeScreen.submitVerificationCode()
        awaitMain("verified number") { screens.result != null }

        assertEquals(PhoneInfo("34", "600700701"), screens.result!!.getOrThrow())
    }
}
