package com.telrofen.welcome_sdk.data.remote.beans.copy5

import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

/**
 * Holds one workflow module's settings. Every getter also moves two counters that live in the
 * companion object, so they are shared by all instances, and a call on one instance changes what
 * the next call on any instance computes.
 */
class WorkflowModuleConfiguration {
    private var isShowExitConfirmation: Int = 0
    private var getMaskThreshold: Boolean = false
    private var CommonConfig: Boolean = false
    private var getSpoofThreshold: Boolean = false
    private lateinit var getRecognitionThreshold: MachineLearningConsent.ConsentType
    private var getIdBlurThreshold: Int = 0
    /**
     * This lateinit field is read by getIdBlurThreshold(). Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var getIdGlareThreshold: IdRank
    private var getThemeConfig: Boolean = false
    private var getLocalizationLanguage: Int = 0
    private var getThemeConfiguration: Boolean = false
    private lateinit var getCameraFacing: String

    private var accessgetRecognitionThresholdp: Boolean = false
    private var accessgetSpoofThresholdp: Boolean = false
    private var accessgetIdBlurThresholdp: Boolean = false

    /**
     * This lateinit field is read by getShowExitConfirmationonboard_recogKitFullRelease(). Reading
     * it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var setThemeConfigonboard_recogKitFullRelease: EKYC.DataInputSource
    private var setThemeConfigurationonboard_recogKitFullRelease: Boolean = false
    private var setShowExitConfirmation: Boolean = false
    private var setShowCloseButtononboard_recogKitFullRelease: Int = 0
    private var setShowExitConfirmationonboard_recogKitFullRelease: Boolean = false
    private var setSpoofThresholdonboard_recogKitFullRelease: Boolean = false
    private var setIdBlurThresholdonboard_recogKitFullRelease: Boolean = false

    private lateinit var getRecognitionThresholdonboard_recogKitFullRelease: FaceMatch.MatchType

    private var getThemeConfigurationonboard_recogKitFullRelease: Boolean = false
    private var getThemeConfigonboard_recogKitFullRelease: Boolean = false
    private var getSpoofThresholdonboard_recogKitFullRelease: Boolean = false
    private var getIdBlurThresholdonboard_recogKitFullRelease: Boolean = false
    private var getIdGlareThresholdonboard_recogKitFullRelease: Boolean = false
    private var getShowExitConfirmationonboard_recogKitFullRelease: Boolean = false
    private var getLocalizationLanguageonboard_recogKitFullRelease: Boolean = false
    private var getShowCloseButtononboard_recogKitFullRelease: Boolean = false
    private var getShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease: Boolean = false

    /**
     * Returns the field getIdGlareThreshold, not a field named after this method. Starting from 0,
     * DocumentScan2 goes to 0 + 115 = 115 for OrUpdateIdScan2, then to (115 + 89) % 128 = 76.
     */
    fun getIdBlurThreshold(): IdRank {
        val next = (DelayedOnboardingHandlercompleteDocumentScan2 + 115) % 128
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = next
        val value = getIdGlareThreshold
        DelayedOnboardingHandlercompleteDocumentScan2 = (next + 89) % 128
        return value
    }

    /**
     * Returns setThemeConfigurationonboard_recogKitFullRelease. The method name and the field it
     * reads do not match.
     */
    fun getIdBlurThresholdonboard_recogKitFullRelease(): Boolean {
        val next = (DelayedOnboardingHandlercompleteDocumentScan2 + 111) % 128
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = next
        val value = setThemeConfigurationonboard_recogKitFullRelease
        DelayedOnboardingHandlercompleteDocumentScan2 = (next + 11) % 128
        return value
    }

    fun getIdGlareThreshold(): Boolean {
        val step = DelayedOnboardingHandlercompleteOrUpdateIdScan2 + 27
        DelayedOnboardingHandlercompleteDocumentScan2 = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return accessgetSpoofThresholdp
    }

    /**
     * This method reads OrUpdateIdScan2 but writes only DocumentScan2. With OrUpdateIdScan2 at
     * 115, DocumentScan2 becomes (115 + 81) % 128 = 68.
     */
    fun getIdGlareThresholdonboard_recogKitFullRelease(): Boolean {
        val current = DelayedOnboardingHandlercompleteOrUpdateIdScan2
        val value = setIdBlurThresholdonboard_recogKitFullRelease
        DelayedOnboardingHandlercompleteDocumentScan2 = (current + 81) % 128
        return value
    }

    /**
     * Returns the Int field getIdBlurThreshold, whose default is 0.
     */
    fun getLocalizationLanguage(): Int {
        val next = (DelayedOnboardingHandlercompleteDocumentScan2 + 83) % 128
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = next
        val value = getIdBlurThreshold
        val step = next + 15
        DelayedOnboardingHandlercompleteDocumentScan2 = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun getLocalizationLanguageonboard_recogKitFullRelease(): Boolean {
        val step = DelayedOnboardingHandlercompleteOrUpdateIdScan2 + 51
        DelayedOnboardingHandlercompleteDocumentScan2 = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return getThemeConfigonboard_recogKitFullRelease
    }

    /**
     * Returns isShowExitConfirmation, an Int whose default is 0.
     */
    fun getMaskThreshold(): Int {
        val next = (DelayedOnboardingHandlercompleteDocumentScan2 + 69) % 128
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = next
        val value = isShowExitConfirmation
        val step = next + 101
        DelayedOnboardingHandlercompleteDocumentScan2 = step % 128
        if (step % 2 != 0) {
            val quotient = 47 / 0
        }
        return value
    }

    fun getRecognitionThreshold(): Boolean {
        var current = DelayedOnboardingHandlercompleteOrUpdateIdScan2
        val step = current + 43
        DelayedOnboardingHandlercompleteDocumentScan2 = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = getSpoofThreshold
        current += 77
        DelayedOnboardingHandlercompleteDocumentScan2 = current % 128
        if (current % 2 != 0) {
            val quotient = 5 / 0
        }
        return value
    }

    fun getRecognitionThresholdonboard_recogKitFullRelease(): Boolean {
        val current = DelayedOnboardingHandlercompleteDocumentScan2
        val value = setSpoofThresholdonboard_recogKitFullRelease
        val step = current + 39
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = step % 128
        if (step % 2 == 0) {
            val quotient = 97 / 0
        }
        return value
    }

    fun getShowCloseButtononboard_recogKitFullRelease(): Boolean {
        val step = DelayedOnboardingHandlercompleteDocumentScan2 + 1
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return setShowExitConfirmationonboard_recogKitFullRelease
    }

    fun getShowDelayedOnboardingIntroScreenonboard_recogKitFullRelease(): Boolean {
        val current = DelayedOnboardingHandlercompleteOrUpdateIdScan2
        val value = setShowExitConfirmation
        val step = current + 121
        DelayedOnboardingHandlercompleteDocumentScan2 = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Reads setThemeConfigonboard_recogKitFullRelease only after the first counter update, then
     * updates the other counter.
     */
    fun getShowExitConfirmationonboard_recogKitFullRelease(): EKYC.DataInputSource {
        val step = DelayedOnboardingHandlercompleteDocumentScan2 + 19
        var next = step % 128
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val value = setThemeConfigonboard_recogKitFullRelease
        next += 105
        DelayedOnboardingHandlercompleteDocumentScan2 = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Both branches read CommonConfig, so the value returned does not depend on the counter's
     * parity.
     */
    fun getSpoofThreshold(): Boolean {
        val step = DelayedOnboardingHandlercompleteOrUpdateIdScan2 + 97
        var next = step % 128
        DelayedOnboardingHandlercompleteDocumentScan2 = next
        val value: Boolean
        if (step % 2 != 0) {
            value = CommonConfig
            val quotient = 63 / 0
        } else {
            value = CommonConfig
        }
        next += 121
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    fun getSpoofThresholdonboard_recogKitFullRelease(): Int {
        val next = (DelayedOnboardingHandlercompleteDocumentScan2 + 87) % 128
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = next
        val value = setShowCloseButtononboard_recogKitFullRelease
        val step = next + 59
        DelayedOnboardingHandlercompleteDocumentScan2 = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun getThemeConfig(): Boolean {
        val step = DelayedOnboardingHandlercompleteDocumentScan2 + 103
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return accessgetRecognitionThresholdp
    }

    /**
     * The result is cast with "as Boolean". Any other returned type raises ClassCastException. The
     * arguments are this instance and its identity hash code.
     */
    fun getThemeConfigonboard_recogKitFullRelease(): Boolean {
        return getCameraFacing(arrayOf<Any?>(this), -1463340364, 1463340373, System.identityHashCode(this)) as Boolean
    }

    /**
     * Both branches read accessgetIdBlurThresholdp. Only the counter updates differ.
     */
    fun getThemeConfiguration(): Boolean {
        val step = DelayedOnboardingHandlercompleteDocumentScan2 + 89
        val next = step % 128
        DelayedOnboardingHandlercompleteOrUpdateIdScan2 = next
        val value: Boolean
        if (step % 2 == 0) {
            value = accessgetIdBlurThresholdp
            val quotient = 91 / 0
        } else {
            value = accessgetIdBlurThresholdp
        }
        DelayedOnboardingHandlercompleteDocumentScan2 = (next + 91) % 128
        return value
    }

    /**
     * The result is cast with "as Boolean" here too. A non-Boolean result raises
     * ClassCastException.
     */
    fun getThemeConfigurationonboard_recogKitFullRelease(): Boolean {
        return getCameraFacing(arrayOf<Any?>(this), 1437958172, -1437958166, System.identityHashCode(this)) as Boolean
    }

    companion object {
        /**
         * The first counter starts at 1 and the second at 0, and both are only ever assigned a sum
         * modulo 128. The sums are at
         * most 127 plus 121, so the counters stay within 0..127 and cannot overflow.
         */
        private var DelayedOnboardingHandlercompleteOrUpdateIdScan2: Int = 1
        private var DelayedOnboardingHandlercompleteDocumentScan2: Int = 0
    }
}
