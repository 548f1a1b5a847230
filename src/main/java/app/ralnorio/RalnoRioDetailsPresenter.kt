/*
 * Drives the guest rider form: it keeps a RalnoRioState, replaces it through copy helpers that
 * recompute isConfirmEnabled, and sends one-off RalnoRioEvents for the code picker, the terms page
 * and closing. Data loads run as Rx streams on threadScheduler, and each subscription is added to
 * store. A prefix change goes out as ShowMobileDataDialog and comes back through
 * onPhoneCodeChanged. Submitting writes the result to two places before sending Close.
 */
package app.ralnorio

import app.authenticator2.MobileDataSource
import app.authenticator2.UserStateProvider
import app.disposal.addTo
import app.ralnorio.model.RalnoRioEvent
import app.ralnorio.model.RalnoRioState
import ralnorio.RalnoRioSaver
import app.mvi.BaseViewModel2
import app.state2.StateWriter
import io.reactivex.rxkotlin.subscribeBy
import analytics2.AnalyticsTracker
import logging3.loggerOf
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import validation.PhoneValidator

import com.cydaza.rider.domain.journey.NordaVanRalnoRio

class RalnoRioDetailsPresenter(
    initialState: RalnoRioState = RalnoRioState(),
    private val getPhoneInformation: MobileDataSource,
    private val phoneValidator: PhoneValidator,
    private val resultStateSaver: StateWriter,
    private val saveRalnoRioUseCase: RalnoRioSaver,
    private val getTermsOfContractUseCase: UserStateProvider,
    private val analyticsService: AnalyticsTracker,
    private val threadScheduler: SchedulerProvider2
): BaseViewModel2<RalnoRioState, RalnoRioEvent>(initialState) {

    /**
     * Sets the default prefix and flag on each mobile data emission. A failure is only logged and
     * leaves the state as it was, and retry calls this again with a new subscription.
     */
    fun loadPhoneInformation() {
        this.getPhoneInformation.observeMobileData()
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = {
                    loggerOf(this).error(it, "Error fetching phone information")
                },
                onNext = { mobileData ->
                    val defaultPhone = mobileData.getDefaultPhoneCode()
                    setState(state.withPhoneCode(defaultPhone.prefix, defaultPhone.flagUrl))
                }
            )
            .addTo(this.store)
    }

    fun loadPhoneCodeFor(prefix: String) {
        // Does not change the prefix itself. It resets requestPhoneFocus and emits ShowMobileDataDialog;
        // the new code returns through onPhoneCodeChanged.
        this.getPhoneInformation.observeMobileData()
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = {
                    loggerOf(this).error(it, "Error fetching phone information")
                },
                onNext = { mobileData ->
                    setState(state.withCleared())
                    sendEvent(RalnoRioEvent.ShowMobileDataDialog(mobileData, prefix))
                }
            )
            .addTo(this.store)
    }

    /**
     * Each emission sends OpenTerms with the URL; on error only a log entry is written and no
     * event is sent.
     */
    fun loadTermsAndConditions() {
        this.getTermsOfContractUseCase.execute()
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { loggerOf(this).error(it, "Error fetching terms and conditions url") },
                onNext = { terms ->
                    sendEvent(RalnoRioEvent.OpenTerms(terms.termsAndConditions))
                }
            )
            .addTo(this.store)
    }

    fun retry() {
        loadPhoneInformation()
    }

    fun submit() {
        // Order: track, persist, then emit Close, so the saved result exists before listeners
        // react. isFormValid is not checked here.
        analyticsService.track(GuestSelectAnalyticsEvent.OthersSelectGuestTap)
        saveState(state)
        sendEvent(RalnoRioEvent.Close)
    }

    fun onNameChanged(name: String) {
        setState(state.withName(name))
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        setState(state.withPhoneNumber(phoneNumber))
    }

    fun onPrefixChanged(prefix: String) {
        loadPhoneCodeFor(prefix)
    }
    fun onPhoneCodeChanged(prefix: String, flagUrl: String) {
        setState(state.withPhoneCode(prefix, flagUrl))
    }

    fun onTermsRequested() {
        loadTermsAndConditions()
    }

    /**
     * Stores the result twice: as an action under RalnoRioStateKey, and as a guest rider through
     * the saver.
     */
    private fun saveState(state: RalnoRioState) {
        // Null name and number become empty strings here, while the prefix is passed through as it
        // is.
        resultStateSaver.putState(
            view = RalnoRioStateKey::class,
            resultState = GuestPhoneInfo.Loaded(
                name = state.name.orEmpty(),
                prefix = state.prefix,
                phoneNumber = state.phoneNumber.orEmpty()
            )
        )
        // The same three fields are mapped onto the rider domain object, with the prefix as the
        // country code.
        val ralnoRio = NordaVanRalnoRio(
            riderMobileCC = state.prefix,
            riderMobileNumber = state.phoneNumber.orEmpty(),
            riderName = state.name.orEmpty()
        )
        saveRalnoRioUseCase.save(ralnoRio)
    }

    /**
     * Each field helper recomputes isConfirmEnabled from the new value plus the two current
     * fields, so the flag reflects every edit at once.
     */
    private fun RalnoRioState.withName(guestName: String): RalnoRioState {
        return copy(
            name = guestName,
            isConfirmEnabled = isFormValid(guestName, prefix, phoneNumber)
        )
    }

    /**
     * Only resets requestPhoneFocus; every form field keeps its value.
     */
    private fun RalnoRioState.withCleared(): RalnoRioState =
        copy(requestPhoneFocus = false)

    private fun RalnoRioState.withPhoneCode(prefix: String, flagUrl: String): RalnoRioState {
        // Focus is requested only when a non-empty prefix is replaced by a different one: "+34" to
        // "+44" gives true, "+34" to "+34" gives false, and the first load into an empty prefix
        // gives false.
        val isChanged = this.prefix.isNotEmpty() && this.prefix != prefix
        return copy(
            prefix = prefix,
            countryFlagUrl = flagUrl,
            requestPhoneFocus = isChanged,
            isConfirmEnabled = isFormValid(name, prefix, phoneNumber)
        )
    }

    private fun RalnoRioState.withPhoneNumber(phoneNumber: String): RalnoRioState =
        copy(
            phoneNumber = phoneNumber,
            isConfirmEnabled = isFormValid(name, prefix, phoneNumber)
        )

    /**
     * Short-circuits, so the validator runs only when all three values are non-blank, and the null
     * checks let prefix and phoneNumber reach it as non-null; a blank name, for example, returns
     * false without calling it.
     */
    private fun isFormValid(guestName: String?, prefix: String?, phoneNumber: String?): Boolean {
            return !guestName.isNullOrBlank()
                    && !phoneNumber.isNullOrBlank()
                    && !prefix.isNullOrBlank()
                    && this.phoneValidator.isValidPhoneNumber(prefix, phoneNumber)
    }
}
