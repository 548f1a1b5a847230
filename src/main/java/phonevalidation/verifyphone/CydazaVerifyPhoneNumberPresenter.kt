/*
 * Drives phone verification by keeping the chosen prefix and typed number in phoneInfo and
 * updating it from country selection and typing. After each change it checks the pair with
 * PhoneValidator to enable or disable continue. Mobile data from the configuration provider
 * supplies the detected country and the country list. On submit it requests a code, then either
 * hands the number to the navigator or shows an error state. Every Rx subscription is added to
 * disposables.
 */
package phonevalidation.verifyphone

import analytics2.AnalyticsTracker
import androidx.annotation.StringRes
import app.configuration2.ClientContext
import app.configuration2.ConfigurationProvider
import app.disposal.addTo
import app.phonevalidation.injection.CancellationReason
import app.phonevalidation.injection.PhoneVerificationEvent
import app.phonevalidation.injection.PhoneVerificationNavigator
import app.presentation.base.BasePresenter2
import app.ui.base.UiState2
import io.reactivex.rxkotlin.subscribeBy as subscribeCompletable
import io.reactivex.rxkotlin.subscribeBy as subscribeObservable
import com.cydaza.rider.R
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.presentation.phonevalidation.PhoneInfo
import app.profile.phoneprefix.CountryItem as PhonePrefixSelectorItem
import flavor.AppBuildResource
import logging3.loggerOf
import phonevalidation.verifyphone.CydazaVerifyPhoneNumberFragment.InputField
import phoneverification.PhoneCodeRequester
import phoneverification.PhoneVerificationException
import validation.PhoneValidator

class CydazaVerifyPhoneNumberPresenter(
    private val verifyPhoneNumberUseCase: PhoneCodeRequester,
    private val phoneValidator: PhoneValidator,
    private val analyticsService: AnalyticsTracker,
    private val navigator: PhoneVerificationNavigator,
    private val appBuildResource: AppBuildResource,
    private val getConfiguration: ConfigurationProvider,
) :
    BasePresenter2<CydazaVerifyPhoneNumberView>() {

    /**
     * Null until the first prefix or number arrives; whichever arrives first creates it with the
     * other part empty.
     */
    private var phoneInfo: PhoneInfo? = null

    fun handleBackPressed() {
        navigateBack()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        analyticsService.track(PhoneVerificationEvent.LaunchEvent())
    }

    /**
     * Each resume resets to LongLivedState, clearing any leftover loading look.
     */
    override fun onResumePresenter() {
        super.onResumePresenter()
        view?.state = UiState2.LongLivedState()
    }

    /**
     * A number kept from earlier is put back into the field first. If the mobile data has a
     * detected prefix, that prefix is applied and the number field focused; with no view attached,
     * or no detected prefix, the country selector opens instead.
     */
    fun loadInitialData() {
        val currentPhoneInfo = phoneInfo

        if (currentPhoneInfo != null) {
            currentPhoneInfo.number?.let { view?.setPhoneNumber(phoneNumber = it) }
        }

        fetchMobileData { mobileData ->
            mobileData.getPhoneCodeFromDetectedCountryCode()?.let {
                updatePhonePrefix(it.prefix, it.flagUrl)
                analyticsService.track(PhoneVerificationEvent.NumberViewEvent(it.prefix))
                view?.focusPhoneNumberField() ?: loadPhoneData()
            } ?: kotlin.run {
                loadPhoneData()
            }
        }
    }

    /**
     * onDataRetrieved runs for each emitted configuration. On error the view goes to IdleState,
     * which shows the generic error, and the continue button is re-evaluated.
     */
    fun fetchMobileData(onDataRetrieved: (MobileData) -> Unit) {
        getConfiguration.observeConfiguration(
            forceRefresh = false,
            clientContext = ClientContext.fromId(appBuildResource.appInfo().clientName))
            .map { it.mobileData }
            .subscribeObservable(onError = {
                loggerOf(this).error(it, "An error occurred retrieving mobile data")
                view?.state = UiState2.IdleState()
                updateContinueButton()
            }, onNext = onDataRetrieved)
            .addTo(disposables)
    }

    fun handleClose() {
        navigateBack()
    }

    /**
     * An explicit code wins over the stored prefix; for example, loadPhoneData() with a stored
     * prefix "+44" preselects "+44".
     */
    fun loadPhoneData(selectedCountryCode: String? = null) {
        fetchMobileData {
            val selectedCountry = selectedCountryCode ?: phoneInfo?.prefix

            navigator.showCountrySelection(
                mobileData = it,
                selected = selectedCountry,
                onSelected = ::onNewCountryCodeSelected
            )
        }
    }

    /**
     * Called by the navigator when the user picks a country; it goes through the same update path
     * as a detected prefix.
     */
    private fun onNewCountryCodeSelected(countryItem: PhonePrefixSelectorItem) {
        updatePhonePrefix(countryItem.prefix, countryItem.flagUrl)
        analyticsService.track(
            PhoneVerificationEvent.CountrySelectEvent(countryItem.prefix)
        )
    }

    fun showFieldError(field: InputField, @StringRes errorMessage: Int) {
        when (field) {
            InputField.COUNTRY_CODE -> view?.showPhonePrefixError(errorMessage)
            InputField.PHONE_NUMBER -> view?.showPhoneNumberError(errorMessage)
        }
    }

    /**
     * Keeps any stored prefix and replaces only the number, then clears the old error and rechecks
     * the button.
     */
    fun onPhoneNumberChanged(phoneNumber: String) {
        phoneInfo = phoneInfo?.copy(number = phoneNumber) ?: PhoneInfo(
            "",
            phoneNumber
        )
        refreshPhoneNumberView()
        updateContinueButton()
    }

    fun refreshPhoneNumberView() {
        view?.clearPhoneNumberError()
    }

    /**
     * With no phoneInfo the pair counts as invalid; otherwise the validator checks prefix and
     * number together.
     */
    private fun isPhoneInfoValid(): Boolean {
        phoneInfo?.run {
            return phoneValidator.isValidPhoneNumber(
                prefix = prefix,
                numberPhone = number
            )
        }
        return false
    }

    /**
     * Shared by back press and the close button: tracks the tap, then cancels with a user-cancel
     * reason.
     */
    fun navigateBack() {
        analyticsService.track(PhoneVerificationEvent.BackTapEvent())
        navigator.cancel(CancellationReason.UserCanceled())
    }

    /**
     * The tap is tracked even when the input is invalid; with null or invalid phoneInfo nothing
     * else happens. The view shows loading while the code is requested.
     */
    fun submitVerification() {
        analyticsService.track(PhoneVerificationEvent.NextTapEvent())
        phoneInfo
            ?.takeIf { isPhoneInfoValid() }
            ?.let { phoneInfoToValidate ->
                view?.state = UiState2.ShortLivedState()
                // On failure the inputs are unlocked. A rate-limit error shows an inline message
                // under the number, and any other error moves to IdleState for the generic
                // snackbar. On success, prefix and number go to navigator.showNumber.
                verifyPhoneNumberUseCase
                    .requestCode(phoneInfoToValidate.prefix, phoneInfoToValidate.number)
                    .subscribeCompletable(onError = { error ->
                        view?.state = UiState2.LongLivedState()
                        if (error is PhoneVerificationException.RateLimitedError) {
                            showFieldError(
                                field = InputField.PHONE_NUMBER,
                                errorMessage = R.string.signin_phone_number_verification_not_received_otc_verify_number_label
                            )
                        } else {
                            view?.state = UiState2.IdleState()
                        }
                    }) {
                        navigator.showNumber(
                            phoneInfoToValidate.prefix,
                            phoneInfoToValidate.number
                        )
                    }
                    .addTo(disposables)
            }
    }

    /**
     * Shows the new prefix, stores it while keeping the typed number, clears the number error and
     * rechecks validity.
     */
    fun updatePhonePrefix(countryPrefix: String, flagUrl: String?) {
        view?.showPhonePrefix(ContactFormPhonePrefix(countryPrefix, flagUrl))
        phoneInfo = phoneInfo?.copy(prefix = countryPrefix) ?: PhoneInfo(countryPrefix, "")
        refreshPhoneNumberView()
        updateContinueButton()
    }

    /**
     * Continue is enabled exactly when the current prefix and number pass validation.
     */
    private fun updateContinueButton() {
        if (isPhoneInfoValid()) {
            view?.enableContinueButton()
        } else {
            view?.disableContinueButton()
        }
    }
}
