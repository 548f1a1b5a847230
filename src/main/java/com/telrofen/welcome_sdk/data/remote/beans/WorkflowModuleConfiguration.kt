/*
 * Holds one workflow's per-module options as an immutable value and hands them out in two ways.
 * Named accessor functions each return one constructor property unchanged, while the companion's
 * lookup reaches a further set of properties through an integer selector on an untyped argument
 * array. No value is derived or validated here: each one is whatever the constructor received, and
 * the data class supplies equality, hashing and copy over all of them.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Every property is a val, so an instance never changes after construction; changing an option
 * means calling copy(...), which builds a new instance. Equality compares every property, and the
 * dynamicFormsScreens list is compared element by element.
 */
data class WorkflowModuleConfiguration(
    val otpVerification: Boolean,
    val combinedConsents: String,
    val consentTitle: String,
    val consentText: String,
    val mlConsentType: MachineLearningConsent.ConsentType,
    val idShowTutorial: Boolean,
    val enabledId: Boolean,
    val enablePassport: Boolean,
    val secondId: Boolean,
    val thirdId: Boolean,
    val idAutoCaptureTimeout: Int,
    val deviceIdleTimeout: Int,
    val idCaptureAttempts: Int,
    val idRank: IdRank,
    val idStreamFramesEnabled: Boolean,
    val idAgeAssuranceUXEnabled: Boolean,
    val showDocumentChooserScreen: Boolean,
    val editableOCR: Boolean,
    val selfieShowTutorial: Boolean,
    val selfieAssistedOnboarding: Boolean,
    val selfieEnableFaceRecording: Boolean,
    val selfieAutoCaptureTimeout: Int,
    val selfieAutoCaptureAttempts: Int,
    val selfieStreamFramesEnabled: Boolean,
    val selfieLivenessEnabled: Boolean,
    val selfieValidateLenses: Boolean,
    val selfieValidateFaceMask: Boolean,
    val faceMatchMatchingType: FaceMatch.MatchType,
    val enableFaceMatchAnimation: Boolean,
    val videoSelfieUseAsSelfie: Boolean,
    val videoSelfieShowTutorials: Boolean,
    val videoSelfieLivenessEnabled: Boolean,
    val videoSelfieIdScanEnabled: Boolean,
    val videoSelfieDocumentScanEnabled: Boolean,
    val videoSelfieVoiceConsentEnabled: Boolean,
    val videoSelfieQuestionsCount: Int,
    val videoSelfieCompareIdEnabled: Boolean,
    val videoSelfieCompareOcrEnabled: Boolean,
    val videoSelfieCompareBackIdEnabled: Boolean,
    val videoSelfieCompareBackOcrEnabled: Boolean,
    val ekybCheckBusinessName: Boolean,
    val ekybCheckAddress: Boolean,
    val ekybCheckTaxId: Boolean,
    val ekycVerifyName: Boolean,
    val ekycNameSource: EKYC.DataInputSource,
    val ekycVerifyEmail: Boolean,
    val ekycEmailSource: EKYC.DataInputSource,
    val ekycVerifyAddress: Boolean,
    val ekycAddressSource: EKYC.DataInputSource,
    val ekycVerifyPhone: Boolean,
    val ekycPhoneSource: EKYC.DataInputSource,
    val ekycVerifyTaxId: Boolean,
    val ekycTaxIdSource: EKYC.DataInputSource,
    val ekycVerifyDateOfBirth: Boolean,
    val ekycDateOfBirthSource: EKYC.DataInputSource,
    val ekycVerifyNationality: Boolean,
    val ekycNationalitySource: EKYC.DataInputSource,
    val nfcSymbolAvailabilityCheckScreen: Boolean,
    val nfcValidation: Boolean,
    val showInitialDataConfirmationScreen: Boolean,
    val aesAllowUserToUploadDocument: Boolean,
    val aesAllowUserToDownloadDocument: Boolean,
    val govtValidationSkipAnimation: Boolean,
    val dynamicFormsScreens: List<DynamicForms.Screen>,
) {
    // The accessors the workflow mapper reads, by the name of the module option each one gives.
    fun combinedConsentsId(): String = combinedConsents
    fun otpVerificationEnabled(): Boolean = otpVerification
    // This function shares its name with the idRank property. Kotlin keeps the two apart because
    // the property is read without parentheses and its JVM getter is getIdRank, so they never
    // clash. selfieAutoCaptureTimeout() below works the same way.
    fun idRank(): IdRank = idRank
    fun streamFramesEnabled(): Boolean = idStreamFramesEnabled
    fun showIdTutorials(): Boolean = idShowTutorial
    fun showIdTypeChooser(): Boolean = showDocumentChooserScreen
    // frontSide() returns enabledId rather than a property of its own name, so any change to what
    // enabledId means also changes this option.
    fun frontSide(): Boolean = enabledId
    fun autoCaptureTimeout(): Int = idAutoCaptureTimeout
    // Both timeouts are the raw Ints given to the constructor; no unit or range is applied here,
    // so zero or negative values pass through as they are.
    fun noIdTimeout(): Int = deviceIdleTimeout
    fun captureAttempts(): Int = idCaptureAttempts
    fun skipAnimation(): Boolean = govtValidationSkipAnimation
    fun downloadDocument(): Boolean = aesAllowUserToDownloadDocument
    fun uploadDocument(): Boolean = aesAllowUserToUploadDocument
    fun processNfcData(): Boolean = nfcValidation
    fun showNfcSymbolConfirmation(): Boolean = nfcSymbolAvailabilityCheckScreen
    fun showInitialDataConfirmation(): Boolean = showInitialDataConfirmationScreen
    fun editableOcr(): Boolean = editableOCR
    fun videoShowTutorials(): Boolean = videoSelfieShowTutorials
    fun livenessEnabled(): Boolean = videoSelfieLivenessEnabled
    fun idScanEnabled(): Boolean = videoSelfieIdScanEnabled
    fun documentScanEnabled(): Boolean = videoSelfieDocumentScanEnabled
    fun voiceConsentEnabled(): Boolean = videoSelfieVoiceConsentEnabled
    fun frontIdComparisonEnabled(): Boolean = videoSelfieCompareIdEnabled
    fun backIdOcrComparisonEnabled(): Boolean = videoSelfieCompareBackOcrEnabled
    // The question count is passed on as given, and a zero or negative count is not clamped here.
    fun randomQuestionsCount(): Int = videoSelfieQuestionsCount
    fun selfieModeFace(): Boolean = videoSelfieUseAsSelfie
    fun showBusinessName(): Boolean = ekybCheckBusinessName
    fun showTaxId(): Boolean = ekybCheckTaxId
    fun selfieShowTutorials(): Boolean = selfieShowTutorial
    fun lensesCheckEnabled(): Boolean = selfieValidateLenses
    fun maskCheckEnabled(): Boolean = selfieValidateFaceMask
    fun selfieStreamFrames(): Boolean = selfieStreamFramesEnabled
    fun selfieAutoCaptureTimeout(): Int = selfieAutoCaptureTimeout
    fun assistedOnboardingEnabled(): Boolean = selfieAssistedOnboarding
    fun title(): String = consentTitle
    fun content(): String = consentText
    fun verifyName(): Boolean = ekycVerifyName
    // Each source is a property independent of its verify flag, so a source is still returned when
    // its flag is false.
    fun nameSource(): EKYC.DataInputSource = ekycNameSource
    fun verifyEmail(): Boolean = ekycVerifyEmail
    fun verifyAddress(): Boolean = ekycVerifyAddress
    fun addressSource(): EKYC.DataInputSource = ekycAddressSource
    fun verifyPhone(): Boolean = ekycVerifyPhone
    fun dateOfBirthSource(): EKYC.DataInputSource = ekycDateOfBirthSource
    fun verifyNationality(): Boolean = ekycVerifyNationality

    companion object {
        /**
         * The other options the workflow mapper reads, of the configuration in args[0], by the
         * selector first + second.
         */
        @JvmStatic
        fun lookup(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
            // args must hold this class at index 0. An empty array throws
            // ArrayIndexOutOfBoundsException, and a null or any other type there makes the cast
            // throw.
            val configuration = args[0] as WorkflowModuleConfiguration
            // Only the sum matters, so different pairs select the same option. For example, first
            // 3 with second 4 and first 7 with second 0 both give 7 and return ekybCheckAddress.
            // The sum is plain Int addition, so very large inputs can wrap around.
            return when (first + second) {
                // Int and Boolean results come back boxed as Any?, so the caller must cast each
                // one to the type of the option it asked for. Casting to the wrong type throws at
                // the caller.
                0 -> configuration.selfieAutoCaptureAttempts
                1 -> configuration.enableFaceMatchAnimation
                2 -> configuration.dynamicFormsScreens
                3 -> configuration.videoSelfieCompareBackIdEnabled
                4 -> configuration.videoSelfieCompareOcrEnabled
                5 -> configuration.mlConsentType
                6 -> configuration.ekycVerifyTaxId
                7 -> configuration.ekybCheckAddress
                8 -> configuration.faceMatchMatchingType
                // Any sum outside 0 to 9, negative sums included, falls to enablePassport. For
                // example, first 6 with second 5 gives 11, and first -2 with second 1 gives -1,
                // and both return enablePassport.
                9 -> configuration.ekycVerifyDateOfBirth
                else -> configuration.enablePassport
            }
        }
    }
}
