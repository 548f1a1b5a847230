/*
 * Drives the document onboarding screen. On first view it loads the passed-in view state once,
 * turns its document type into title, illustration, instruction bullets, disclaimer and button
 * text, and publishes that as screen state. Taps are tracked as analytics events before acting.
 * Continue asks for permission: a grant navigates on with the profile, type, country and document
 * held in the screen state, while any denial raises the permission dialog flag. After onViewed
 * only the dialog flag changes, and the grant path relies on onViewed having filled the state
 * first.
 */
package app.documents.onboarding

import analytics2.AnalyticsTracker
import app.documents.verification.VerificationProfile
import app.mvi.BaseViewModel
import app.strings.StringProvider
import com.cydaza.rider.R
import com.cydaza.rider.permission.PermissionAnalyticsEvent
import com.cydaza.rider.permission.PermissionRequester2 as PermissionRequester
import document.DocumentType
import viewstate.ViewStateLookup

@Suppress("LongParameterList")
internal class DocumentOnboardingViewModel(
    private val analyticsService: AnalyticsTracker,
    private val resourcesProvider: StringProvider,
    private val viewStateLoader: ViewStateLookup,
    private val permissionRequester: PermissionRequester,
    private val navigator: DocumentOnBoardingNavigator
) : BaseViewModel<DocumentOnBoardingState, Any>(DocumentOnBoardingState()) {

    /**
     * Lazy, so the lookup runs only on the first access to currentViewState, and every later read
     * reuses the same object rather than looking it up again.
     */
    private val stateHolder = lazy { loadViewModel() }
    private val currentViewState: DocumentOnBoardingViewState
        get() = stateHolder.value

    private fun loadViewModel(): DocumentOnBoardingViewState {
        // The double-bang throws if nothing is stored under the marker, so a view state must be
        // registered before onViewed or any other reader first touches currentViewState.
        return viewStateLoader.popViewState<DocumentOnBoardingViewState>(DocumentOnBoardingMarker::class)!! as DocumentOnBoardingViewState
    }

    /**
     * Only the ID title is formatted with the document name; when there is no supported document,
     * an empty string takes its place.
     */
    private fun DocumentType.titleFor(documentName: String?): String {
        return when (this) {
            DocumentType.ID -> resourcesProvider.getString(
                R.string.document_validation_onboarding_id_title,
                documentName ?: ""
            )

            DocumentType.DRIVER_LICENCE ->
                resourcesProvider.getString(R.string.document_validation_onboarding_drive_license_title)

            DocumentType.SELFIE ->
                resourcesProvider.getString(R.string.document_validation_onboarding_selfie_title)
        }
    }

    private fun DocumentType.iconFor(): Int {
        return when (this) {
            DocumentType.ID -> R.drawable.il_dni_framed
            DocumentType.DRIVER_LICENCE -> R.drawable.il_driving_license_framed
            DocumentType.SELFIE -> R.drawable.il_selfie_framed
        }
    }

    /**
     * Each pair is a drawable resource id and its bullet text, in display order; the two lists
     * share the centre, sun and wand icons and differ only in the first icon and in the strings.
     */
    private fun DocumentType.instructionsFor(): List<Pair<Int, String>> {
        val iconWand = R.drawable.ic_document_bullet_wand
        val iconSun = R.drawable.ic_document_bullet_sun
        val iconCenter = R.drawable.ic_document_bullet_center

        return when (this) {
            DocumentType.SELFIE -> listOf(
                R.drawable.ic_document_bullet_vertical to
                    resourcesProvider.getString(R.string.document_validation_onboarding_selfie_instruction_01),
                iconCenter to
                    resourcesProvider.getString(R.string.document_validation_onboarding_selfie_instruction_02),
                iconSun to
                    resourcesProvider.getString(R.string.document_validation_onboarding_selfie_instruction_03),
                iconWand to
                    resourcesProvider.getString(R.string.document_validation_onboarding_selfie_instruction_04)
            )

            DocumentType.ID, DocumentType.DRIVER_LICENCE -> listOf(
                R.drawable.ic_document_bullet_horizontal to
                    resourcesProvider.getString(R.string.document_validation_onboarding_document_instruction_01),
                iconCenter to
                    resourcesProvider.getString(R.string.document_validation_onboarding_document_instruction_02),
                iconSun to
                    resourcesProvider.getString(R.string.document_validation_onboarding_document_instruction_03),
                iconWand to
                    resourcesProvider.getString(R.string.document_validation_onboarding_document_instruction_04)
            )
        }
    }

    private fun DocumentType.disclaimerFor(): String {
        return when (this) {
            DocumentType.SELFIE ->
                resourcesProvider.getString(R.string.document_validation_onboarding_selfie_disclaimer)

            DocumentType.ID, DocumentType.DRIVER_LICENCE ->
                resourcesProvider.getString(R.string.document_validation_onboarding_document_disclaimer)
        }
    }

    private fun DocumentType.buttonTextFor(): String {
        return when (this) {
            DocumentType.SELFIE ->
                resourcesProvider.getString(R.string.document_validation_onboarding_selfie_button)

            DocumentType.ID, DocumentType.DRIVER_LICENCE ->
                resourcesProvider.getString(R.string.document_validation_onboarding_document_button)
        }
    }

    // Builds a fresh state from the loaded view state; the permission dialog flag falls back to its default.
    private fun buildViewState(): DocumentOnBoardingState {
        // The profile is stored as its raw string, so onPermissionResult converts it back with
        // fromRawValue before navigating.
        val documentName = currentViewState.supportedDocument?.name
        return DocumentOnBoardingState(
            title = currentViewState.documentType.titleFor(documentName),
            imageResId = currentViewState.documentType.iconFor(),
            bulletPoints = currentViewState.documentType.instructionsFor(),
            securityText = currentViewState.documentType.disclaimerFor(),
            buttonText = currentViewState.documentType.buttonTextFor(),
            documentType = currentViewState.documentType,
            profile = currentViewState.profile.rawValue,
            supportedDocument = currentViewState.supportedDocument,
            countryCode = currentViewState.countryCode
        )
    }

    /**
     * All three helpers copy the state and change only the dialog flag, for use with updateState.
     */
    private fun showPermissionRationale(state: DocumentOnBoardingState) =
        state.copy(openPermanentDeniedPermissionDialog = true)

    private fun hidePermissionRationale(state: DocumentOnBoardingState) =
        state.copy(openPermanentDeniedPermissionDialog = false)

    private fun dismissError(state: DocumentOnBoardingState) =
        state.copy(openPermanentDeniedPermissionDialog = false)

    /**
     * Type and profile come from the caller rather than from the state, so the tracked event
     * carries whatever the view passes.
     */
    fun onBackTapped(documentType: DocumentType, profile: String) {
        analyticsService.track(DocumentValidationEvent.BackTapEvent(documentType, profile))
        navigator.goBack()
    }

    fun onContinueTapped(documentType: DocumentType, profile: String) {
        analyticsService.track(DocumentValidationEvent.ContinueTapEvent(documentType, profile))
        // The outcome is handled by onPermissionResult, passed in as a callback.
        permissionRequester.requestAfterDenial(::onPermissionResult)
    }

    private fun onPermissionResult(result: PermissionRequester.PermissionOutcome) {
        when (result) {
            // Navigation reads profile, type, country and document from the screen state filled by
            // onViewed, not from currentViewState; both denial outcomes instead set the dialog
            // flag.
            PermissionRequester.PermissionOutcome.GRANTED -> navigator.openOnboarding(
                profile = VerificationProfile.fromRawValue(state.profile),
                documentType = state.documentType,
                countryCode = state.countryCode,
                supportedDocument = state.supportedDocument
            )

            PermissionRequester.PermissionOutcome.DENIED,
            PermissionRequester.PermissionOutcome.PERMANENT_DENIED ->
                updateState(::showPermissionRationale)
        }
    }

    /**
     * Tracks the camera-permission cancel event and clears the dialog flag, leaving the user on
     * this screen.
     */
    fun onRecognizerOpened() {
        analyticsService.track(PermissionAnalyticsEvent.CameraPermissionCancelTapEvent())
        updateState(::hidePermissionRationale)
    }

    /**
     * Clears the dialog flag before opening settings, so the state no longer requests the dialog
     * when the screen is shown again.
     */
    fun onCloseTapped() {
        analyticsService.track(PermissionAnalyticsEvent.CameraPermissionSettingsTapEvent())
        updateState(::dismissError)
        navigator.openSettings()
    }

    /**
     * The first call triggers the lazy load; tracking happens before the state is replaced and
     * reads the same loaded view state that buildViewState uses.
     */
    fun onViewed() {
        analyticsService.track(
            DocumentValidationEvent.ViewEvent(
                documentType = currentViewState.documentType,
                profile = currentViewState.profile.rawValue
            )
        )
        updateState { buildViewState() }
    }
}
