/*
 * Turns a module identifier and its JSON settings object into one typed, immutable configuration
 * value, with one subclass per module in a sealed hierarchy. fromModuleKey switches on the Modules
 * constant. For each setting it recovers the JSON key name at run time through decode, reads the
 * value with an org.json opt accessor and passes the results to that module's constructor. decode
 * builds key names from the companion's encoded char table, using three helper methods found by
 * reflection on first use and kept in CommonConfigBuilder.methodCache. The companion's
 * initializers must run in their written order before the first decode call, because decode reads
 * chars and longKey and decryptString reads keyBytes. Modules with no branch, and dynamic forms
 * without screens, yield EmptyConfiguration.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.extensions.jsonArray
import com.telrofen.welcome_sdk.commons.extensions.mapObjects
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import java.lang.reflect.Method
import java.nio.ByteBuffer
import org.json.JSONObject

/**
 * Sealed, so a when over a configuration can list every subclass and the compiler checks it.
 * Callers narrow the value returned by fromModuleKey to the subclass for their module and read its
 * getters, since the constructor values are private.
 */
sealed class ModuleConfiguration {

    /**
     * Stateless singleton returned for modules that have no branch in fromModuleKey, and by
     * parseDynamicForms when the screens array is missing or empty. Callers therefore receive a
     * value instead of null and can test for this object to mean no settings.
     */
    object EmptyConfiguration : ModuleConfiguration()

    /**
     * Returned for Modules.ID without reading the JSON at all; it holds no settings, so one shared
     * instance serves every caller.
     */
    object IdConfiguration : ModuleConfiguration()

    /**
     * Built in the PHONE branch from a single optBoolean read, so a response without that key
     * gives false.
     */
    class PhoneConfiguration(
        private val otpVerification: Boolean
    ) : ModuleConfiguration() {

        fun cameraOrientation(): Boolean {
            return otpVerification
        }
    }

    /**
     * otpVerification comes from optBoolean and otpExpirationInMinutes from optInt. A missing key
     * gives false or 0 respectively, and the minutes value is stored as read, with no range check,
     * so 0 or a negative number reaches this object unchanged.
     */
    class EmailConfiguration(
        private val otpVerification: Boolean,
        private val otpExpirationInMinutes: Int
    ) : ModuleConfiguration() {

        fun cameraOrientation(): Boolean {
            return otpVerification
        }
    }

    /**
     * Built for Modules.AE_SIGNATURE from two booleans read with optBoolean; each is false when
     * its key is absent from the response.
     */
    class AESConfiguration(
        private val uploadDocument: Boolean,
        private val downloadDocument: Boolean
    ) : ModuleConfiguration() {

        fun cameraOrientation(): Boolean {
            return downloadDocument
        }

        fun uploadDocument(): Boolean {
            return uploadDocument
        }
    }

    /**
     * Filled by the ADDRESS branch with four optBoolean flags and two optString values. A missing
     * flag is false, and a missing title or text is an empty string rather than null.
     */
    class AddressConfiguration(
        private val addressFieldsMandatory: Boolean,
        private val dateFieldMandatory: Boolean,
        private val disableSkipPoa: Boolean,
        private val poaAsBankStatement: Boolean,
        private val title: String,
        private val text: String
    ) : ModuleConfiguration()

    /**
     * Built for Modules.ID_OCR from one optBoolean read; editableOcr is false when the response
     * lacks the key.
     */
    class IdInfoConfiguration(
        private val editableOcr: Boolean
    ) : ModuleConfiguration() {

        fun editableOcr(): Boolean = editableOcr
    }

    /**
     * Built for Modules.TUTORIAL_ID, not for Modules.ID, from thirteen JSON values. The ten flags
     * default to false and the two timeouts and the attempt count default to 0 when their keys are
     * absent. enableId and enablePassport have no getters of their own and are combined into a
     * single answer by idType.
     */
    class IdCaptureConfiguration(
        private val showTutorial: Boolean,
        private val enableId: Boolean,
        private val enablePassport: Boolean,
        private val barcodeClassification: Boolean,
        private val secondId: Boolean,
        private val thirdId: Boolean,
        private val allowManualReview: Boolean,
        private val autoCaptureTimeout: Int,
        private val deviceIdleTimeout: Int,
        private val captureAttempts: Int,
        private val enableIdRecording: Boolean,
        private val enableAgeAssuranceUX: Boolean,
        private val showDocumentChooserScreen: Boolean
    ) : ModuleConfiguration() {

        /**
         * The value exactly as optInt produced it: 0 when the key is missing or not a number, and
         * negative values pass through unchanged.
         */
        fun captureAttempts(): Int = captureAttempts

        fun showTutorial(): Boolean = showTutorial

        /**
         * Comes from optInt with no unit conversion or bounds check, so 0 is what a missing key
         * produces.
         */
        fun autoCaptureTimeout(): Int = autoCaptureTimeout

        fun showDocumentChooserScreen(): Boolean = showDocumentChooserScreen

        // Null when both or neither of the document types are enabled.
        fun idType(): IdScan.IdType? {
            // The both-enabled case has to be tested first. Without it the next check would return
            // ID even when passport is also enabled. Trace: enableId true and enablePassport true
            // returns null here; true and false falls through to the next test and gives ID.
            if (enableId) {
                if (enablePassport) {
                    return null
                }
            }
            if (enableId) {
                return IdScan.IdType.ID
            }
            // Reached only with enableId false, so true here means passport alone.
            if (enablePassport) {
                return IdScan.IdType.PASSPORT
            }
            // Neither flag is set. This is also the result for a response missing both keys,
            // because optBoolean defaults to false.
            return null
        }

        fun enableIdRecording(): Boolean = enableIdRecording

        /**
         * Read with optInt in the TUTORIAL_ID branch, so a response without the key yields 0.
         */
        fun deviceIdleTimeout(): Int = deviceIdleTimeout

        fun secondId(): Boolean = secondId
    }

    /**
     * Built for Modules.SELFIE from fourteen JSON values. Twelve are flags that default to false,
     * and autoCaptureTimeout and captureAttempts default to 0 when their keys are absent.
     */
    class SelfieConfiguration(
        private val showTutorial: Boolean,
        private val showPreview: Boolean,
        private val assistedOnboarding: Boolean,
        private val enableFaceRecording: Boolean,
        private val autoCaptureTimeout: Int,
        private val captureAttempts: Int,
        private val livenessEnabled: Boolean,
        private val validateClosedEyes: Boolean,
        private val validateLenses: Boolean,
        private val validateFaceMask: Boolean,
        private val validateBrightness: Boolean,
        private val validateHeadCover: Boolean,
        private val allowManualReview: Boolean,
        private val ageAssurance: Boolean
    ) : ModuleConfiguration() {

        fun showTutorial(): Boolean = showTutorial

        fun autoCaptureTimeout(): Int = autoCaptureTimeout

        /**
         * 0 when the response omits the key, since the SELFIE branch reads it with optInt and
         * applies no minimum.
         */
        fun captureAttempts(): Int = captureAttempts

        fun validateLenses(): Boolean = validateLenses

        fun validateHeadCover(): Boolean = validateHeadCover

        fun validateBrightness(): Boolean = validateBrightness

        fun validateClosedEyes(): Boolean = validateClosedEyes

        fun validateFaceMask(): Boolean = validateFaceMask

        fun enableFaceRecording(): Boolean = enableFaceRecording

        fun assistedOnboarding(): Boolean = assistedOnboarding
    }

    /**
     * Built for Modules.INE_VALIDATION from two optBoolean reads, each false when the key is
     * missing.
     */
    class GovtValidationConfiguration(
        private val failUnsupportedId: Boolean,
        private val backgroundExecution: Boolean
    ) : ModuleConfiguration() {

        fun backgroundExecution(): Boolean = backgroundExecution
    }

    /**
     * Title and text come from optString in the USER_CONSENT branch, so each is an empty string
     * rather than null when its key is missing.
     */
    class UserConsentConfiguration(
        private val title: String,
        private val text: String
    ) : ModuleConfiguration() {

        fun title(): String = title

        fun text(): String = text
    }

    class IncodeWatchListConfiguration protected constructor() : ModuleConfiguration()

    /**
     * Built for Modules.CONFERENCE; the flag is false when its key is absent.
     */
    class VideoConferenceConfiguration(
        private val enableConferenceOtp: Boolean
    ) : ModuleConfiguration() {

        fun enableConferenceOtp(): Boolean {
            return enableConferenceOtp
        }
    }

    /**
     * matchingType comes from FaceMatch.MatchType.fromValue applied to a JSON string.
     * enableFaceMatchAnimation is the inverse of its JSON flag, and idRank is produced by
     * IdRank.valueOf. The FACE_MATCH branch shows how each default arises.
     */
    class FaceMatchConfiguration(
        private val matchingType: FaceMatch.MatchType,
        private val enableFaceMatchAnimation: Boolean,
        private val idRank: IdRank
    ) : ModuleConfiguration() {

        fun cameraOrientation(): FaceMatch.MatchType {
            return matchingType
        }

        /**
         * True when the response lacks the flag, because the FACE_MATCH branch stores the negation
         * of optBoolean, and optBoolean gives false for a missing key.
         */
        fun enableFaceMatchAnimation(): Boolean {
            return enableFaceMatchAnimation
        }
    }

    /**
     * Three flags from the NFC_SCAN branch, each read with optBoolean and so false when missing.
     */
    class NfcConfiguration(
        private val nfcAvailability: Boolean,
        private val nfcValidation: Boolean,
        private val showInitialDataConfirmationScreen: Boolean
    ) : ModuleConfiguration() {

        fun nfcValidation(): Boolean = nfcValidation

        fun nfcAvailability(): Boolean = nfcAvailability

        fun showInitialDataConfirmationScreen(): Boolean = showInitialDataConfirmationScreen
    }

    /**
     * Built for Modules.VIDEO_ONBOARDING. companyName comes from optString, voiceConsentQuestions
     * and maxVideoLength from optInt, and the other eleven values from optBoolean. A sparse
     * response therefore gives an empty name, zero counts and false flags rather than an error.
     */
    class VideoOnboardingConfiguration(
        private val useAsSelfie: Boolean,
        private val showTutorials: Boolean,
        private val authorizationScreen: Boolean,
        private val companyName: String,
        private val checkLiveness: Boolean,
        private val checkIdScan: Boolean,
        private val checkDocumentScan: Boolean,
        private val compareIdEnabled: Boolean,
        private val compareOcrEnabled: Boolean,
        private val compareBackIdEnabled: Boolean,
        private val compareBackOcrEnabled: Boolean,
        private val checkVoiceConsent: Boolean,
        private val voiceConsentQuestions: Int,
        private val maxVideoLength: Int
    ) : ModuleConfiguration() {

        fun useAsSelfie(): Boolean = useAsSelfie

        fun compareOcrEnabled(): Boolean = compareOcrEnabled

        fun checkLiveness(): Boolean = checkLiveness

        /**
         * Read with optInt and not checked, so 0 is what a missing key yields.
         */
        fun maxVideoLength(): Int = maxVideoLength

        fun voiceConsentQuestions(): Int = voiceConsentQuestions

        fun checkVoiceConsent(): Boolean = checkVoiceConsent

        fun compareBackOcrEnabled(): Boolean = compareBackOcrEnabled

        fun compareBackIdEnabled(): Boolean = compareBackIdEnabled

        fun compareIdEnabled(): Boolean = compareIdEnabled

        fun checkIdScan(): Boolean = checkIdScan

        fun checkDocumentScan(): Boolean = checkDocumentScan

        fun showTutorials(): Boolean = showTutorials
    }

    /**
     * Seven data items each get a check flag and a source. In the EXTERNAL_VERIFICATION branch
     * each flag is the OR of two JSON keys. Each source is EKYC.DataInputSource.fromString applied
     * to a JSON string, which is empty when that key is missing.
     */
    class EKYCConfiguration(
        private val checkName: Boolean,
        private val nameSource: EKYC.DataInputSource,
        private val checkEmail: Boolean,
        private val emailSource: EKYC.DataInputSource,
        private val checkAddress: Boolean,
        private val addressSource: EKYC.DataInputSource,
        private val checkPhone: Boolean,
        private val phoneSource: EKYC.DataInputSource,
        private val checkTaxId: Boolean,
        private val taxIdSource: EKYC.DataInputSource,
        private val checkDateOfBirth: Boolean,
        private val dateOfBirthSource: EKYC.DataInputSource,
        private val checkNationality: Boolean,
        private val nationalitySource: EKYC.DataInputSource
    ) : ModuleConfiguration() {

        fun checkName(): Boolean = checkName

        fun addressSource(): EKYC.DataInputSource = addressSource

        fun checkNationality(): Boolean = checkNationality

        fun nameSource(): EKYC.DataInputSource = nameSource

        fun checkTaxId(): Boolean = checkTaxId

        fun checkDateOfBirth(): Boolean = checkDateOfBirth

        fun checkPhone(): Boolean = checkPhone

        fun dateOfBirthSource(): EKYC.DataInputSource = dateOfBirthSource

        fun checkEmail(): Boolean = checkEmail

        fun checkAddress(): Boolean = checkAddress
    }

    /**
     * Built for Modules.EKYB. The three check flags come from optBoolean, and the three source
     * values are produced by EKYCFieldSource.fromString.
     */
    class EKYBConfiguration(
        private val address: EKYCFieldSource,
        private val businessNameSource: EKYCFieldSource,
        private val checkAddress: Boolean,
        private val checkBusinessName: Boolean,
        private val checkTaxId: Boolean,
        private val taxIdSource: EKYCFieldSource
    ) : ModuleConfiguration() {

        fun checkBusinessName(): Boolean = checkBusinessName

        fun checkTaxId(): Boolean = checkTaxId

        fun checkAddress(): Boolean = checkAddress
    }

    /**
     * Holds the one string that optString reads in the FINISH_GPT branch; it is empty when the key
     * is absent.
     */
    class FinishGPTConfiguration(
        private val finishgptCompanyName: String
    ) : ModuleConfiguration() {

        fun cameraOrientation(): String {
            return finishgptCompanyName
        }
    }

    /**
     * Built for Modules.DOCUMENT_CAPTURE from three optString values, each empty when its key is
     * missing. Only processingType has a getter.
     */
    class SydeVioConfiguration(
        private val processingType: String,
        private val title: String,
        private val text: String
    ) : ModuleConfiguration() {
        fun processingType(): String {
            return this.processingType
        }

    }

    /**
     * Built for Modules.ML_CONSENT by passing the optString result, possibly an empty string, to
     * MachineLearningConsent.ConsentType.fromString.
     */
    class MachineLearningConsentConfiguration(
        private val consentType: MachineLearningConsent.ConsentType
    ) : ModuleConfiguration() {

        fun consentType(): MachineLearningConsent.ConsentType {
            return consentType
        }
    }

    /**
     * customFields is the JSON array converted element by element with CustomField::fromJson, and
     * title comes from optString in the CUSTOM_FIELDS branch.
     */
    class CustomFieldsConfiguration(
        private val customFields: List<CustomField>,
        private val title: String
    ) : ModuleConfiguration()

    /**
     * Created only by parseDynamicForms, and only when the screens array in the response is
     * present and non-empty.
     */
    class DynamicFormsConfiguration(
        private val screens: List<DynamicForms.Screen>
    ) : ModuleConfiguration() {

        fun screens(): List<DynamicForms.Screen> {
            return screens
        }
    }

    /**
     * Holds the raw string read with optString in the COMBINED_CONSENT branch. It is not split or
     * parsed further here, so callers receive it exactly as the response sent it.
     */
    class CombinedConsentConfiguration(
        private val combinedConsents: String
    ) : ModuleConfiguration() {

        fun cameraOrientation(): String {
            return combinedConsents
        }
    }

    /**
     * Holds the parsing entry point and the run-time key decoding it relies on. Kotlin runs the
     * property initializers and the init block in declaration order when the companion is first
     * used. So keyBytes is assigned before chars and longKey are built, and all of it completes
     * before fromModuleKey can call decode.
     */
    companion object {

        /**
         * Table of byte steps that decryptString subtracts one by one. It is null only until init0
         * runs during companion initialization.
         */
        private var keyBytes: ByteArray? = null
        private var keyLength = 0

        /**
         * This block has to stay below the keyBytes and keyLength declarations. Kotlin runs
         * initializers top to bottom, so if this block ran first, their = null and = 0
         * initializers would then overwrite what init0 stored.
         */
        init {
            init0()
        }

        /**
         * Encoded table that decode reads as chars[offset + index]. Every decode call needs offset
         * + length to stay within these 1273 entries, or the read throws
         * ArrayIndexOutOfBoundsException. asCharBuffer views the bytes as big-endian chars, two
         * bytes per char.
         */
        private val chars: CharArray = CharArray(1273).also {
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(it, 0, 1273)
        }
        /**
         * Fixed seed handed unchanged to the mixing helper in decode for every character, together
         * with that character's position and the caller's key char.
         */
        private val longKey: Long = -2593889031447000131L

        // Builds the name of a reflectively looked-up method from keyBytes.
        private fun decryptString(seed: Byte, length: Short, base: Int): String {
            // value is the next byte to write. It starts at 100 - base, and each later byte is the
            // previous one minus the next step taken from keyBytes.
            var value = 100 - base
            // Starting read position in keyBytes; seed 0 gives 4, and each extra seed unit moves
            // it two entries further.
            var index = seed * 2 + 4
            // Four output bytes per unit of length, plus one more in the array because the loop
            // writes a byte before it checks for the end.
            val size = length * 4
            val source = keyBytes
            val result = ByteArray(size + 1)
            var position = -1
            // Without a key table, the start index moves one ahead and value is reset to size
            // minus the original index before the loop begins.
            if (source == null) {
                val previous = index
                index++
                value = size + -previous
            }
            // Trace for the calls in decode, which all pass seed 0 and length 0. size is 0, so the
            // first iteration writes the single byte 100 - base at position 0 and returns
            // immediately, without reading source.
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the returned string always
                    // has size + 1 characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![index]
                index++
                value += -step
            }
        }

        @JvmStatic
        fun fromModuleKey(modules: Modules, jsonResponse: JSONObject): ModuleConfiguration {
            // Each branch follows one pattern. A one-element array receives a key name from
            // decode, the name is interned and looked up in jsonResponse with an opt accessor, and
            // the results go to the module's constructor. The opt accessors do not throw for a
            // missing key, so a sparse response gives false, 0 or empty-string settings. decode
            // and the fromString, fromValue and valueOf conversions can still throw.
            return when (modules) {
                Modules.PHONE -> {
                    // decode returns nothing and writes its string into slot 0. It rethrows on any
                    // failure instead of leaving the slot null, so the String cast below only runs
                    // after a successful decode.
                    val otpVerificationKey = arrayOfNulls<Any>(1)
                    decode(
                        (54324 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                        SystemClock.uptimeMillis().compareTo(0L) + 453,
                        TextUtils.lastIndexOf("", '0', 0) + 16,
                        otpVerificationKey
                    )
                    // intern() returns the canonical instance of the decoded text; the JSON lookup
                    // matches keys by equality, so the lookup result is the same either way.
                    val otpVerification = jsonResponse.optBoolean((otpVerificationKey[0] as String).intern())
                    PhoneConfiguration(otpVerification)
                }

                Modules.EMAIL -> {
                    val otpVerificationKey = arrayOfNulls<Any>(1)
                    decode(
                        (Color.rgb(0, 0, 0) + 16831540).toChar(),
                        454 - TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F),
                        15 - TextUtils.getTrimmedLength(""),
                        otpVerificationKey
                    )
                    // Read with optBoolean, which also accepts the string "true" in any letter
                    // case and otherwise falls back to false.
                    val otpVerification = jsonResponse.optBoolean((otpVerificationKey[0] as String).intern())
                    val otpExpirationKey = arrayOfNulls<Any>(1)
                    decode(
                        (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                        517 - AndroidCharacter.getMirror('0').code,
                        21 - TextUtils.lastIndexOf("", '0', 0),
                        otpExpirationKey
                    )
                    // optInt also parses numeric strings, and returns 0 when the key is absent or
                    // the value cannot be read as a number.
                    val otpExpirationInMinutes = jsonResponse.optInt((otpExpirationKey[0] as String).intern())

                    EmailConfiguration(otpVerification, otpExpirationInMinutes)
                }

                Modules.AE_SIGNATURE -> {
                    val uploadDocumentKey = arrayOfNulls<Any>(1)
                    decode(
                        (44407 - (Process.myPid() shr 22)).toChar(),
                        -1 - MotionEvent.axisFromString(""),
                        14 - KeyEvent.getDeadChar(0, 0),
                        uploadDocumentKey
                    )
                    // false unless the response explicitly enables the upload option.
                    val uploadDocument = jsonResponse.optBoolean((uploadDocumentKey[0] as String).intern())
                    val downloadDocumentKey = arrayOfNulls<Any>(1)
                    decode(
                        ((Process.myPid() shr 22) + 45245).toChar(),
                        15 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        16 - TextUtils.getOffsetBefore("", 0),
                        downloadDocumentKey
                    )
                    val downloadDocument = jsonResponse.optBoolean((downloadDocumentKey[0] as String).intern())
                    AESConfiguration(uploadDocument, downloadDocument)
                }

                // No JSON is read for Modules.ID; the shared singleton is returned.
                Modules.ID -> IdConfiguration

                Modules.EXTERNAL_VERIFICATION -> {
                    val nameKey = arrayOfNulls<Any>(1)
                    decode(
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        231 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        View.getDefaultSize(0, 0) + 9,
                        nameKey
                    )
                    // First of two keys that together decide the name check; its value is kept
                    // only to be ORed with the second key below.
                    val nameFlag = jsonResponse.optBoolean((nameKey[0] as String).intern())
                    val nameAltKey = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                        240 - View.getDefaultSize(0, 0),
                        ExpandableListView.getPackedPositionGroup(0L) + 10,
                        nameAltKey
                    )
                    // Either key being true turns the name check on. Example: first key true and
                    // second key absent gives false or true, which is true. Kotlin's or on Boolean
                    // evaluates both sides, so both lookups always happen.
                    val checkName = jsonResponse.optBoolean((nameAltKey[0] as String).intern()) or nameFlag
                    val nameSourceKey = arrayOfNulls<Any>(1)
                    decode(
                        ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 56858).toChar(),
                        251 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        Color.blue(0) + 10,
                        nameSourceKey
                    )
                    // fromString receives an empty string when the source key is missing from the
                    // response.
                    val nameSource = EKYC.DataInputSource.fromString(
                        jsonResponse.optString((nameSourceKey[0] as String).intern())
                    )
                    val emailKey = arrayOfNulls<Any>(1)
                    decode(
                        (45396 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        260 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 11,
                        emailKey
                    )
                    // Kept only to be combined with the second email key below.
                    val emailFlag = jsonResponse.optBoolean((emailKey[0] as String).intern())
                    val emailAltKey = arrayOfNulls<Any>(1)
                    decode(
                        TextUtils.indexOf("", "").toChar(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 270,
                        11 - (ViewConfiguration.getScrollBarSize() shr 8),
                        emailAltKey
                    )
                    // Same two-key OR as for the name: the check is off only when neither key
                    // reads true.
                    val checkEmail = jsonResponse.optBoolean((emailAltKey[0] as String).intern()) or emailFlag
                    val emailSourceKey = arrayOfNulls<Any>(1)
                    decode(
                        (3113 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        281 - KeyEvent.keyCodeFromString(""),
                        11 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        emailSourceKey
                    )
                    val emailSource = EKYC.DataInputSource.fromString(
                        jsonResponse.optString((emailSourceKey[0] as String).intern())
                    )
                    val addressKey = arrayOfNulls<Any>(1)
                    decode(
                        View.combineMeasuredStates(0, 0).toChar(),
                        198 - Color.argb(0, 0, 0, 0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 12,
                        addressKey
                    )
                    // First address key; its value feeds only the OR below.
                    val addressFlag = jsonResponse.optBoolean((addressKey[0] as String).intern())
                    val addressAltKey = arrayOfNulls<Any>(1)
                    decode(
                        (54014 - Color.argb(0, 0, 0, 0)).toChar(),
                        292 - Drawable.resolveOpacity(0, 0),
                        13 - View.resolveSize(0, 0),
                        addressAltKey
                    )
                    // The address check is on if either key is true and off when both are missing
                    // or false.
                    val checkAddress = jsonResponse.optBoolean((addressAltKey[0] as String).intern()) or addressFlag
                    val addressSourceKey = arrayOfNulls<Any>(1)
                    decode(
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                        305 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        14 - ViewConfiguration.getScrollFriction().compareTo(0.0F),
                        addressSourceKey
                    )
                    // Source for the address data, taken from optString and so empty when absent.
                    val addressSource = EKYC.DataInputSource.fromString(
                        jsonResponse.optString((addressSourceKey[0] as String).intern())
                    )
                    val phoneKey = arrayOfNulls<Any>(1)
                    decode(
                        (10434 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        318 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 10,
                        phoneKey
                    )
                    // First phone key; combined with the next one below.
                    val phoneFlag = jsonResponse.optBoolean((phoneKey[0] as String).intern())
                    val phoneAltKey = arrayOfNulls<Any>(1)
                    decode(
                        (Process.myTid() shr 22).toChar(),
                        Color.rgb(0, 0, 0) + 16777544,
                        11 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        phoneAltKey
                    )
                    // The phone check is on if either key is true; both lookups run because or
                    // does not short-circuit.
                    val checkPhone = jsonResponse.optBoolean((phoneAltKey[0] as String).intern()) or phoneFlag
                    val phoneSourceKey = arrayOfNulls<Any>(1)
                    decode(
                        (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                        ExpandableListView.getPackedPositionChild(0L) + 340,
                        ImageFormat.getBitsPerPixel(0) + 12,
                        phoneSourceKey
                    )
                    val phoneSource = EKYC.DataInputSource.fromString(
                        jsonResponse.optString((phoneSourceKey[0] as String).intern())
                    )
                    val taxIdKey = arrayOfNulls<Any>(1)
                    decode(
                        (Process.getElapsedCpuTime().compareTo(0L) - 1).toChar(),
                        349 - TextUtils.indexOf("", '0'),
                        8 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        taxIdKey
                    )
                    // First tax id key, kept for the OR below.
                    val taxIdFlag = jsonResponse.optBoolean((taxIdKey[0] as String).intern())
                    val taxIdAltKey = arrayOfNulls<Any>(1)
                    decode(
                        (60384 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 358,
                        11 - (Process.myPid() shr 22),
                        taxIdAltKey
                    )
                    // Here the first flag stands on the left, unlike the other pairs. OR gives the
                    // same result in either order and both sides are evaluated, so the outcome
                    // matches the other checks.
                    val checkTaxId = taxIdFlag or jsonResponse.optBoolean((taxIdAltKey[0] as String).intern())
                    val taxIdSourceKey = arrayOfNulls<Any>(1)
                    decode(
                        TextUtils.indexOf("", "").toChar(),
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 368,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 9,
                        taxIdSourceKey
                    )
                    val taxIdSource = EKYC.DataInputSource.fromString(
                        jsonResponse.optString((taxIdSourceKey[0] as String).intern())
                    )
                    val dateOfBirthKey = arrayOfNulls<Any>(1)
                    decode(
                        (1103 - KeyEvent.keyCodeFromString("")).toChar(),
                        378 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 8,
                        dateOfBirthKey
                    )
                    // First date of birth key, used only in the OR below.
                    val dateOfBirthFlag = jsonResponse.optBoolean((dateOfBirthKey[0] as String).intern())
                    val dateOfBirthAltKey = arrayOfNulls<Any>(1)
                    decode(
                        (13615 - View.combineMeasuredStates(0, 0)).toChar(),
                        385 - MotionEvent.axisFromString(""),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 9,
                        dateOfBirthAltKey
                    )
                    // The date of birth check is on when either key reads true.
                    val checkDateOfBirth =
                        dateOfBirthFlag or jsonResponse.optBoolean((dateOfBirthAltKey[0] as String).intern())
                    val dateOfBirthSourceKey = arrayOfNulls<Any>(1)
                    decode(
                        (2314 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 394,
                        10 - SystemClock.uptimeMillis().compareTo(0L),
                        dateOfBirthSourceKey
                    )
                    val dateOfBirthSource = EKYC.DataInputSource.fromString(
                        jsonResponse.optString((dateOfBirthSourceKey[0] as String).intern())
                    )
                    val nationalityKey = arrayOfNulls<Any>(1)
                    decode(
                        (51012 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        404 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 17,
                        nationalityKey
                    )
                    // First nationality key, used only in the OR below.
                    val nationalityFlag = jsonResponse.optBoolean((nationalityKey[0] as String).intern())
                    val nationalityAltKey = arrayOfNulls<Any>(1)
                    decode(
                        (51308 - (Process.myTid() shr 22)).toChar(),
                        KeyEvent.keyCodeFromString("") + 420,
                        (ViewConfiguration.getTouchSlop() shr 8) + 17,
                        nationalityAltKey
                    )
                    // The nationality check is on if either key is true; both missing gives false.
                    val checkNationality =
                        nationalityFlag or jsonResponse.optBoolean((nationalityAltKey[0] as String).intern())
                    val nationalitySourceKey = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        AndroidCharacter.getMirror('0').code + 389,
                        ImageFormat.getBitsPerPixel(0) + 18,
                        nationalitySourceKey
                    )
                    val nationalitySource = EKYC.DataInputSource.fromString(
                        jsonResponse.optString((nationalitySourceKey[0] as String).intern())
                    )

                    // Named arguments tie each flag to its matching source, so reordering the
                    // constructor parameters cannot silently swap two values here.
                    EKYCConfiguration(
                        checkName = checkName,
                        nameSource = nameSource,
                        checkEmail = checkEmail,
                        emailSource = emailSource,
                        checkAddress = checkAddress,
                        addressSource = addressSource,
                        checkPhone = checkPhone,
                        phoneSource = phoneSource,
                        checkTaxId = checkTaxId,
                        taxIdSource = taxIdSource,
                        checkDateOfBirth = checkDateOfBirth,
                        dateOfBirthSource = dateOfBirthSource,
                        checkNationality = checkNationality,
                        nationalitySource = nationalitySource
                    )
                }

                Modules.SELFIE -> {
                    val showTutorialKey = arrayOfNulls<Any>(1)
                    decode(
                        (12080 - KeyEvent.normalizeMetaState(0)).toChar(),
                        681 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        12 - ExpandableListView.getPackedPositionGroup(0L),
                        showTutorialKey
                    )
                    // Each selfie flag below is an independent optBoolean read, false when its key
                    // is missing.
                    val showTutorial = jsonResponse.optBoolean((showTutorialKey[0] as String).intern())
                    val showPreviewKey = arrayOfNulls<Any>(1)
                    decode(
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 871,
                        11 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        showPreviewKey
                    )
                    val showPreview = jsonResponse.optBoolean((showPreviewKey[0] as String).intern())
                    val assistedOnboardingKey = arrayOfNulls<Any>(1)
                    decode(
                        View.MeasureSpec.getSize(0).toChar(),
                        883 - Gravity.getAbsoluteGravity(0, 0),
                        18 - Color.alpha(0),
                        assistedOnboardingKey
                    )
                    val assistedOnboarding = jsonResponse.optBoolean((assistedOnboardingKey[0] as String).intern())
                    val enableFaceRecordingKey = arrayOfNulls<Any>(1)
                    decode(
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        901 - TypedValue.complexToFloat(0).compareTo(0.0F),
                        19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        enableFaceRecordingKey
                    )
                    val enableFaceRecording = jsonResponse.optBoolean((enableFaceRecordingKey[0] as String).intern())
                    val autoCaptureTimeoutKey = arrayOfNulls<Any>(1)
                    decode(
                        (8224 - TextUtils.indexOf("", "")).toChar(),
                        769 - Process.getElapsedCpuTime().compareTo(0L),
                        TextUtils.lastIndexOf("", '0') + 19,
                        autoCaptureTimeoutKey
                    )
                    // optInt gives 0 when the key is absent, and that 0 is passed to
                    // SelfieConfiguration as is.
                    val autoCaptureTimeout = jsonResponse.optInt((autoCaptureTimeoutKey[0] as String).intern())
                    val captureAttemptsKey = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getScrollFriction().compareTo(0.0F) - 1).toChar(),
                        802 - KeyEvent.getModifierMetaStateMask().toByte(),
                        TextUtils.indexOf("", "", 0) + 15,
                        captureAttemptsKey
                    )
                    // Same optInt default of 0 when the attempt count is missing.
                    val captureAttempts = jsonResponse.optInt((captureAttemptsKey[0] as String).intern())
                    val livenessEnabledKey = arrayOfNulls<Any>(1)
                    decode(
                        (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 3274).toChar(),
                        920 - ((Process.getThreadPriority(0) + 20) shr 6),
                        16 - Process.getElapsedCpuTime().compareTo(0L),
                        livenessEnabledKey
                    )
                    val livenessEnabled = jsonResponse.optBoolean((livenessEnabledKey[0] as String).intern())
                    val validateClosedEyesKey = arrayOfNulls<Any>(1)
                    decode(
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 935,
                        Color.alpha(0) + 18,
                        validateClosedEyesKey
                    )
                    val validateClosedEyes = jsonResponse.optBoolean((validateClosedEyesKey[0] as String).intern())
                    val validateLensesKey = arrayOfNulls<Any>(1)
                    decode(
                        (KeyEvent.normalizeMetaState(0) + 12274).toChar(),
                        954 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        14 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        validateLensesKey
                    )
                    val validateLenses = jsonResponse.optBoolean((validateLensesKey[0] as String).intern())
                    val validateFaceMaskKey = arrayOfNulls<Any>(1)
                    decode(
                        AudioTrack.getMinVolume().compareTo(0.0F).toChar(),
                        Color.alpha(0) + 967,
                        16 - Color.argb(0, 0, 0, 0),
                        validateFaceMaskKey
                    )
                    val validateFaceMask = jsonResponse.optBoolean((validateFaceMaskKey[0] as String).intern())
                    val validateBrightnessKey = arrayOfNulls<Any>(1)
                    decode(
                        TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 984,
                        -16777198 - Color.rgb(0, 0, 0),
                        validateBrightnessKey
                    )
                    val validateBrightness = jsonResponse.optBoolean((validateBrightnessKey[0] as String).intern())
                    val validateHeadCoverKey = arrayOfNulls<Any>(1)
                    decode(
                        (41564 - (Process.myPid() shr 22)).toChar(),
                        1001 - Color.green(0),
                        18 - ViewConfiguration.getScrollFriction().compareTo(0.0F),
                        validateHeadCoverKey
                    )
                    val validateHeadCover = jsonResponse.optBoolean((validateHeadCoverKey[0] as String).intern())
                    val allowManualReviewKey = arrayOfNulls<Any>(1)
                    decode(
                        (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 40472).toChar(),
                        751 - ExpandableListView.getPackedPositionType(0L),
                        17 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        allowManualReviewKey
                    )
                    val allowManualReview = jsonResponse.optBoolean((allowManualReviewKey[0] as String).intern())
                    val ageAssuranceKey = arrayOfNulls<Any>(1)
                    decode(
                        (1 - AudioTrack.getMaxVolume().compareTo(0.0F)).toChar(),
                        835 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        12 - View.MeasureSpec.getMode(0),
                        ageAssuranceKey
                    )
                    val ageAssurance = jsonResponse.optBoolean((ageAssuranceKey[0] as String).intern())

                    // Named arguments keep fourteen same-typed values from being passed in the
                    // wrong order.
                    SelfieConfiguration(
                        showTutorial = showTutorial,
                        showPreview = showPreview,
                        assistedOnboarding = assistedOnboarding,
                        enableFaceRecording = enableFaceRecording,
                        autoCaptureTimeout = autoCaptureTimeout,
                        captureAttempts = captureAttempts,
                        livenessEnabled = livenessEnabled,
                        validateClosedEyes = validateClosedEyes,
                        validateLenses = validateLenses,
                        validateFaceMask = validateFaceMask,
                        validateBrightness = validateBrightness,
                        validateHeadCover = validateHeadCover,
                        allowManualReview = allowManualReview,
                        ageAssurance = ageAssurance
                    )
                }

                Modules.ID_OCR -> {
                    val editableOcrKey = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 562,
                        TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F) + 11,
                        editableOcrKey
                    )
                    // The only setting read for ID_OCR; false when absent.
                    val editableOcr = jsonResponse.optBoolean((editableOcrKey[0] as String).intern())
                    IdInfoConfiguration(editableOcr)
                }

                // Produces IdCaptureConfiguration, the type with tutorial, document-type and
                // timeout settings, rather than the settingless IdConfiguration used for
                // Modules.ID.
                Modules.TUTORIAL_ID -> {
                    val showTutorialKey = arrayOfNulls<Any>(1)
                    decode(
                        (12080 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        681 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        ExpandableListView.getPackedPositionType(0L) + 12,
                        showTutorialKey
                    )
                    val showTutorial = jsonResponse.optBoolean((showTutorialKey[0] as String).intern())
                    val enableIdKey = arrayOfNulls<Any>(1)
                    decode(
                        (6248 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        693 - TextUtils.indexOf("", ""),
                        8 - AudioTrack.getMinVolume().compareTo(0.0F),
                        enableIdKey
                    )
                    // enableId and enablePassport feed idType; when both read true, idType returns
                    // null.
                    val enableId = jsonResponse.optBoolean((enableIdKey[0] as String).intern())
                    val enablePassportKey = arrayOfNulls<Any>(1)
                    decode(
                        (21463 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        AudioTrack.getMinVolume().compareTo(0.0F) + 701,
                        13 - TextUtils.indexOf("", '0'),
                        enablePassportKey
                    )
                    val enablePassport = jsonResponse.optBoolean((enablePassportKey[0] as String).intern())
                    val barcodeClassificationKey = arrayOfNulls<Any>(1)
                    decode(
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        716 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        ExpandableListView.getPackedPositionChild(0L) + 22,
                        barcodeClassificationKey
                    )
                    val barcodeClassification =
                        jsonResponse.optBoolean((barcodeClassificationKey[0] as String).intern())
                    val secondIdKey = arrayOfNulls<Any>(1)
                    decode(
                        (ExpandableListView.getPackedPositionType(0L) + 54441).toChar(),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 736,
                        8 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        secondIdKey
                    )
                    val secondId = jsonResponse.optBoolean((secondIdKey[0] as String).intern())
                    val thirdIdKey = arrayOfNulls<Any>(1)
                    decode(
                        (TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F) + 25963).toChar(),
                        744 - Color.argb(0, 0, 0, 0),
                        AndroidCharacter.getMirror('0').code - 41,
                        thirdIdKey
                    )
                    val thirdId = jsonResponse.optBoolean((thirdIdKey[0] as String).intern())
                    val allowManualReviewKey = arrayOfNulls<Any>(1)
                    decode(
                        (40472 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        751 - (Process.myTid() shr 22),
                        18 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        allowManualReviewKey
                    )
                    val allowManualReview = jsonResponse.optBoolean((allowManualReviewKey[0] as String).intern())
                    val autoCaptureTimeoutKey = arrayOfNulls<Any>(1)
                    decode(
                        (8225 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                        768 - Color.argb(0, 0, 0, 0),
                        View.getDefaultSize(0, 0) + 18,
                        autoCaptureTimeoutKey
                    )
                    // The three numeric settings from here on use optInt, so each is 0 when
                    // missing.
                    val autoCaptureTimeout = jsonResponse.optInt((autoCaptureTimeoutKey[0] as String).intern())
                    val deviceIdleTimeoutKey = arrayOfNulls<Any>(1)
                    decode(
                        View.resolveSize(0, 0).toChar(),
                        786 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        17 - Gravity.getAbsoluteGravity(0, 0),
                        deviceIdleTimeoutKey
                    )
                    val deviceIdleTimeout = jsonResponse.optInt((deviceIdleTimeoutKey[0] as String).intern())
                    val captureAttemptsKey = arrayOfNulls<Any>(1)
                    decode(
                        (48 - AndroidCharacter.getMirror('0').code).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 804,
                        14 - TextUtils.lastIndexOf("", '0', 0),
                        captureAttemptsKey
                    )
                    val captureAttempts = jsonResponse.optInt((captureAttemptsKey[0] as String).intern())
                    val enableIdRecordingKey = arrayOfNulls<Any>(1)
                    decode(
                        (17803 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toChar(),
                        817 - ExpandableListView.getPackedPositionChild(0L),
                        KeyEvent.getModifierMetaStateMask().toByte() + 18,
                        enableIdRecordingKey
                    )
                    val enableIdRecording = jsonResponse.optBoolean((enableIdRecordingKey[0] as String).intern())
                    val enableAgeAssuranceKey = arrayOfNulls<Any>(1)
                    decode(
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        835 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 12,
                        enableAgeAssuranceKey
                    )
                    val enableAgeAssuranceUX = jsonResponse.optBoolean((enableAgeAssuranceKey[0] as String).intern())
                    val showDocumentChooserKey = arrayOfNulls<Any>(1)
                    decode(
                        (22820 - TextUtils.indexOf("", '0', 0)).toChar(),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 846,
                        25 - (ViewConfiguration.getEdgeSlop() shr 16),
                        showDocumentChooserKey
                    )
                    val showDocumentChooserScreen =
                        jsonResponse.optBoolean((showDocumentChooserKey[0] as String).intern())
                    // Named arguments keep the thirteen values from being swapped, since ten of
                    // them share the Boolean type.
                    IdCaptureConfiguration(
                        showTutorial = showTutorial,
                        enableId = enableId,
                        enablePassport = enablePassport,
                        barcodeClassification = barcodeClassification,
                        secondId = secondId,
                        thirdId = thirdId,
                        allowManualReview = allowManualReview,
                        autoCaptureTimeout = autoCaptureTimeout,
                        deviceIdleTimeout = deviceIdleTimeout,
                        captureAttempts = captureAttempts,
                        enableIdRecording = enableIdRecording,
                        enableAgeAssuranceUX = enableAgeAssuranceUX,
                        showDocumentChooserScreen = showDocumentChooserScreen
                    )
                }

                Modules.ADDRESS -> {
                    val addressFieldsMandatoryKey = arrayOfNulls<Any>(1)
                    decode(
                        (15706 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                        30 - KeyEvent.keyCodeFromString(""),
                        22 - KeyEvent.keyCodeFromString(""),
                        addressFieldsMandatoryKey
                    )
                    // The four ADDRESS flags are read one after another with optBoolean and
                    // default to false.
                    val addressFieldsMandatory =
                        jsonResponse.optBoolean((addressFieldsMandatoryKey[0] as String).intern())
                    val dateFieldMandatoryKey = arrayOfNulls<Any>(1)
                    decode(
                        (13493 - PointF.length(0.0F, 0.0F).compareTo(0.0F)).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 52,
                        (KeyEvent.getMaxKeyCode() shr 16) + 18,
                        dateFieldMandatoryKey
                    )
                    val dateFieldMandatory = jsonResponse.optBoolean((dateFieldMandatoryKey[0] as String).intern())
                    val disableSkipPoaKey = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        Color.red(0) + 70,
                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 13,
                        disableSkipPoaKey
                    )
                    val disableSkipPoa = jsonResponse.optBoolean((disableSkipPoaKey[0] as String).intern())
                    val poaAsBankStatementKey = arrayOfNulls<Any>(1)
                    decode(
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        84 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                        18 - TextUtils.indexOf("", ""),
                        poaAsBankStatementKey
                    )
                    val poaAsBankStatement = jsonResponse.optBoolean((poaAsBankStatementKey[0] as String).intern())
                    val titleKey = arrayOfNulls<Any>(1)
                    decode(
                        Color.green(0).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 102,
                        (KeyEvent.getMaxKeyCode() shr 16) + 5,
                        titleKey
                    )
                    // title and text use optString and are empty strings when absent.
                    val title: String = jsonResponse.optString((titleKey[0] as String).intern())
                    val textKey = arrayOfNulls<Any>(1)
                    decode(
                        View.combineMeasuredStates(0, 0).toChar(),
                        107 - Color.green(0),
                        TypedValue.complexToFloat(0).compareTo(0.0F) + 4,
                        textKey
                    )
                    val text: String = jsonResponse.optString((textKey[0] as String).intern())
                    // Positional arguments must follow the constructor's parameter order: the four
                    // flags first, then title, then text.
                    AddressConfiguration(
                        addressFieldsMandatory,
                        dateFieldMandatory,
                        disableSkipPoa,
                        poaAsBankStatement,
                        title,
                        text
                    )
                }

                Modules.INE_VALIDATION -> {
                    val failUnsupportedIdKey = arrayOfNulls<Any>(1)
                    decode(
                        (SystemClock.elapsedRealtime().compareTo(0L) + 15655).toChar(),
                        574 - SystemClock.elapsedRealtime().compareTo(0L),
                        SystemClock.elapsedRealtime().compareTo(0L) + 16,
                        failUnsupportedIdKey
                    )
                    // Both INE_VALIDATION flags default to false when missing.
                    val failUnsupportedId = jsonResponse.optBoolean((failUnsupportedIdKey[0] as String).intern())
                    val backgroundExecutionKey = arrayOfNulls<Any>(1)
                    decode(
                        Drawable.resolveOpacity(0, 0).toChar(),
                        590 - (Process.myTid() shr 22),
                        View.combineMeasuredStates(0, 0) + 19,
                        backgroundExecutionKey
                    )
                    val backgroundExecution = jsonResponse.optBoolean((backgroundExecutionKey[0] as String).intern())
                    GovtValidationConfiguration(failUnsupportedId, backgroundExecution)
                }

                Modules.USER_CONSENT -> {
                    val titleKey = arrayOfNulls<Any>(1)
                    decode(
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(),
                        102 - Gravity.getAbsoluteGravity(0, 0),
                        5 - KeyEvent.keyCodeFromString(""),
                        titleKey
                    )
                    // USER_CONSENT reads only a title and a text, each empty when missing.
                    val title: String = jsonResponse.optString((titleKey[0] as String).intern())
                    val textKey = arrayOfNulls<Any>(1)
                    decode(
                        (TextUtils.indexOf("", '0') + 1).toChar(),
                        TextUtils.lastIndexOf("", '0') + 108,
                        3 - TextUtils.lastIndexOf("", '0', 0, 0),
                        textKey
                    )
                    val text: String = jsonResponse.optString((textKey[0] as String).intern())
                    UserConsentConfiguration(title, text)
                }

                Modules.CONFERENCE -> {
                    val enableConferenceOtpKey = arrayOfNulls<Any>(1)
                    decode(
                        (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 40323).toChar(),
                        111 - (Process.myTid() shr 22),
                        67 - AndroidCharacter.getMirror('0').code,
                        enableConferenceOtpKey
                    )
                    // The only CONFERENCE setting; false when absent.
                    val enableConferenceOtp = jsonResponse.optBoolean((enableConferenceOtpKey[0] as String).intern())
                    VideoConferenceConfiguration(enableConferenceOtp)
                }

                Modules.FACE_MATCH -> {
                    val matchTypeKey = arrayOfNulls<Any>(1)
                    decode(
                        (ImageFormat.getBitsPerPixel(0) + 39892).toChar(),
                        -16776725 - Color.rgb(0, 0, 0),
                        12 - TextUtils.getOffsetBefore("", 0),
                        matchTypeKey
                    )
                    // fromValue receives the raw string, which is empty when the key is missing;
                    // the mapping to a match type is left to FaceMatch.MatchType.
                    val matchingType = FaceMatch.MatchType.fromValue(
                        jsonResponse.optString((matchTypeKey[0] as String).intern())
                    )
                    val animationKey = arrayOfNulls<Any>(1)
                    decode(
                        (Color.alpha(0) + 55617).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 504,
                        25 - TextUtils.getOffsetBefore("", 0),
                        animationKey
                    )
                    // Stored inverted. Trace: JSON true gives false, and JSON false or a missing
                    // key gives true, so animation is on unless the response explicitly sets this
                    // flag.
                    val enableFaceMatchAnimation = !jsonResponse.optBoolean((animationKey[0] as String).intern())
                    val idRankKey = arrayOfNulls<Any>(1)
                    decode(
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 32653).toChar(),
                        528 - Color.argb(0, 0, 0, 0),
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                        idRankKey
                    )
                    // The key name is extracted first because a second decode call is needed for
                    // the fallback value used below.
                    val idRankName = (idRankKey[0] as String).intern()
                    val idRankDefault = arrayOfNulls<Any>(1)
                    decode(
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 533,
                        Color.argb(0, 0, 0, 0) + 8,
                        idRankDefault
                    )
                    // optString with a fallback returns the decoded default when the key is
                    // absent, instead of an empty string.
                    val idRankString: String = jsonResponse.optString(idRankName, (idRankDefault[0] as String).intern())
                    // The string goes straight to IdRank.valueOf. The decoded default only covers
                    // a missing key, not a key that is present with an unexpected value.
                    val idRank = IdRank.valueOf(idRankString)
                    FaceMatchConfiguration(
                        matchingType = matchingType,
                        enableFaceMatchAnimation = enableFaceMatchAnimation,
                        idRank = idRank
                    )
                }

                Modules.NFC_SCAN -> {
                    val nfcAvailabilityKey = arrayOfNulls<Any>(1)
                    decode(
                        (34915 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        620 - TextUtils.getCapsMode("", 0, 0),
                        16 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        nfcAvailabilityKey
                    )
                    // The three NFC_SCAN flags each default to false when missing.
                    val nfcAvailability = jsonResponse.optBoolean((nfcAvailabilityKey[0] as String).intern())
                    val nfcValidationKey = arrayOfNulls<Any>(1)
                    decode(
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        634 - ExpandableListView.getPackedPositionChild(0L),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 13,
                        nfcValidationKey
                    )
                    val nfcValidation = jsonResponse.optBoolean((nfcValidationKey[0] as String).intern())
                    val confirmationScreenKey = arrayOfNulls<Any>(1)
                    decode(
                        KeyEvent.normalizeMetaState(0).toChar(),
                        647 - ImageFormat.getBitsPerPixel(0),
                        33 - TextUtils.getOffsetBefore("", 0),
                        confirmationScreenKey
                    )
                    val showInitialDataConfirmationScreen =
                        jsonResponse.optBoolean((confirmationScreenKey[0] as String).intern())
                    // Positional arguments must match the constructor's parameter order:
                    // availability, validation, then the confirmation screen flag.
                    NfcConfiguration(
                        nfcAvailability,
                        nfcValidation,
                        showInitialDataConfirmationScreen
                    )
                }

                Modules.VIDEO_ONBOARDING -> {
                    val useAsSelfieKey = arrayOfNulls<Any>(1)
                    decode(
                        (TextUtils.lastIndexOf("", '0', 0) + 63544).toChar(),
                        TypedValue.complexToFraction(0, 0.0F, 0.0F).compareTo(0.0F) + 1034,
                        (ViewConfiguration.getTapTimeout() shr 16) + 11,
                        useAsSelfieKey
                    )
                    // All VIDEO_ONBOARDING flags use optBoolean and default to false.
                    val useAsSelfie = jsonResponse.optBoolean((useAsSelfieKey[0] as String).intern())
                    val showTutorialsKey = arrayOfNulls<Any>(1)
                    decode(
                        KeyEvent.keyCodeFromString("").toChar(),
                        Color.argb(0, 0, 0, 0) + 1045,
                        View.MeasureSpec.getSize(0) + 13,
                        showTutorialsKey
                    )
                    val showTutorials = jsonResponse.optBoolean((showTutorialsKey[0] as String).intern())
                    val authorizationScreenKey = arrayOfNulls<Any>(1)
                    decode(
                        (KeyEvent.getDeadChar(0, 0) + 29851).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 1059,
                        Drawable.resolveOpacity(0, 0) + 19,
                        authorizationScreenKey
                    )
                    val authorizationScreen = jsonResponse.optBoolean((authorizationScreenKey[0] as String).intern())
                    val companyNameKey = arrayOfNulls<Any>(1)
                    decode(
                        TextUtils.indexOf("", "").toChar(),
                        1078 - Process.getElapsedCpuTime().compareTo(0L),
                        11 - (Process.myTid() shr 22),
                        companyNameKey
                    )
                    // optString gives an empty company name when the key is missing.
                    val companyName: String = jsonResponse.optString((companyNameKey[0] as String).intern())
                    val checkLivenessKey = arrayOfNulls<Any>(1)
                    decode(
                        (TextUtils.indexOf("", "") + 36343).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1088,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 13,
                        checkLivenessKey
                    )
                    val checkLiveness = jsonResponse.optBoolean((checkLivenessKey[0] as String).intern())
                    val checkIdScanKey = arrayOfNulls<Any>(1)
                    decode(
                        KeyEvent.getDeadChar(0, 0).toChar(),
                        1101 - Color.argb(0, 0, 0, 0),
                        Color.blue(0) + 11,
                        checkIdScanKey
                    )
                    val checkIdScan = jsonResponse.optBoolean((checkIdScanKey[0] as String).intern())
                    val checkDocumentScanKey = arrayOfNulls<Any>(1)
                    decode(
                        TextUtils.indexOf("", "", 0, 0).toChar(),
                        1112 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                        View.MeasureSpec.getSize(0) + 17,
                        checkDocumentScanKey
                    )
                    val checkDocumentScan = jsonResponse.optBoolean((checkDocumentScanKey[0] as String).intern())
                    val compareIdKey = arrayOfNulls<Any>(1)
                    decode(
                        TextUtils.getCapsMode("", 0, 0).toChar(),
                        1129 - (KeyEvent.getMaxKeyCode() shr 16),
                        TextUtils.indexOf("", '0', 0) + 17,
                        compareIdKey
                    )
                    val compareIdEnabled = jsonResponse.optBoolean((compareIdKey[0] as String).intern())
                    val compareOcrKey = arrayOfNulls<Any>(1)
                    decode(
                        (27445 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                        1145 - Color.argb(0, 0, 0, 0),
                        17 - TextUtils.indexOf("", "", 0, 0),
                        compareOcrKey
                    )
                    val compareOcrEnabled = jsonResponse.optBoolean((compareOcrKey[0] as String).intern())
                    val compareBackIdKey = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        1162 - TextUtils.indexOf("", ""),
                        Color.blue(0) + 20,
                        compareBackIdKey
                    )
                    val compareBackIdEnabled = jsonResponse.optBoolean((compareBackIdKey[0] as String).intern())
                    val compareBackOcrKey = arrayOfNulls<Any>(1)
                    decode(
                        (23268 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1182,
                        21 - KeyEvent.normalizeMetaState(0),
                        compareBackOcrKey
                    )
                    val compareBackOcrEnabled = jsonResponse.optBoolean((compareBackOcrKey[0] as String).intern())
                    val checkVoiceConsentKey = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1203,
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 17,
                        checkVoiceConsentKey
                    )
                    val checkVoiceConsent = jsonResponse.optBoolean((checkVoiceConsentKey[0] as String).intern())
                    val voiceConsentQuestionsKey = arrayOfNulls<Any>(1)
                    decode(
                        ((Process.myTid() shr 22) + 28596).toChar(),
                        1220 - (ViewConfiguration.getTouchSlop() shr 8),
                        Color.argb(0, 0, 0, 0) + 21,
                        voiceConsentQuestionsKey
                    )
                    // optInt gives 0 questions when the key is absent.
                    val voiceConsentQuestions = jsonResponse.optInt((voiceConsentQuestionsKey[0] as String).intern())
                    val maxVideoLengthKey = arrayOfNulls<Any>(1)
                    decode(
                        (22575 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                        TypedValue.complexToFloat(0).compareTo(0.0F) + 1241,
                        TextUtils.indexOf("", '0', 0) + 26,
                        maxVideoLengthKey
                    )
                    // Maximum video length is 0 when the response omits it; no bounds are applied.
                    val maxVideoLength = jsonResponse.optInt((maxVideoLengthKey[0] as String).intern())

                    // Named arguments pair fourteen values with their parameters, since eleven of
                    // them are Booleans that could otherwise be swapped unnoticed.
                    VideoOnboardingConfiguration(
                        useAsSelfie = useAsSelfie,
                        showTutorials = showTutorials,
                        authorizationScreen = authorizationScreen,
                        companyName = companyName,
                        checkLiveness = checkLiveness,
                        checkIdScan = checkIdScan,
                        checkDocumentScan = checkDocumentScan,
                        compareIdEnabled = compareIdEnabled,
                        compareOcrEnabled = compareOcrEnabled,
                        compareBackIdEnabled = compareBackIdEnabled,
                        compareBackOcrEnabled = compareBackOcrEnabled,
                        checkVoiceConsent = checkVoiceConsent,
                        voiceConsentQuestions = voiceConsentQuestions,
                        maxVideoLength = maxVideoLength
                    )
                }

                Modules.EKYB -> {
                    val addressSourceKey = arrayOfNulls<Any>(1)
                    decode(
                        (8968 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        156 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        AudioTrack.getMaxVolume().compareTo(0.0F) + 6,
                        addressSourceKey
                    )
                    // The address source text is read first and converted with
                    // EKYCFieldSource.fromString on the next line; it is empty when missing.
                    val addressSourceName: String = jsonResponse.optString((addressSourceKey[0] as String).intern())
                    val address = EKYCFieldSource.fromString(addressSourceName)
                    val businessNameKey = arrayOfNulls<Any>(1)
                    decode(
                        (19359 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        KeyEvent.keyCodeFromString("") + 163,
                        Process.getGidForName("") + 18,
                        businessNameKey
                    )
                    // Business name check flag, false when absent.
                    val isBusinessName = jsonResponse.optBoolean((businessNameKey[0] as String).intern())
                    val businessNameSourceKey = arrayOfNulls<Any>(1)
                    decode(
                        (20600 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 180,
                        19 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        businessNameSourceKey
                    )
                    val businessNameSourceName: String =
                        jsonResponse.optString((businessNameSourceKey[0] as String).intern())
                    // Conversion of the business name source text, which may be empty.
                    val businessNameSource = EKYCFieldSource.fromString(businessNameSourceName)
                    val addressKey = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        View.getDefaultSize(0, 0) + 198,
                        12 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        addressKey
                    )
                    // Address check flag, false when absent.
                    val isAddress = jsonResponse.optBoolean((addressKey[0] as String).intern())
                    val taxIdKey = arrayOfNulls<Any>(1)
                    decode(
                        (Drawable.resolveOpacity(0, 0) + 1735).toChar(),
                        210 - (ViewConfiguration.getTapTimeout() shr 16),
                        11 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                        taxIdKey
                    )
                    // Tax id check flag, false when absent.
                    val isTaxId = jsonResponse.optBoolean((taxIdKey[0] as String).intern())
                    val taxIdSourceKey = arrayOfNulls<Any>(1)
                    decode(
                        (TextUtils.indexOf("", "", 0, 0) + 49646).toChar(),
                        TextUtils.lastIndexOf("", '0') + 221,
                        12 - AudioTrack.getMaxVolume().compareTo(0.0F),
                        taxIdSourceKey
                    )
                    val taxIdSource = EKYCFieldSource.fromString((taxIdSourceKey[0] as String).intern())

                    // Named arguments tie each check flag and source to the right parameter, since
                    // the local names differ from the parameter names.
                    EKYBConfiguration(
                        address = address,
                        businessNameSource = businessNameSource,
                        checkAddress = isAddress,
                        checkBusinessName = isBusinessName,
                        checkTaxId = isTaxId,
                        taxIdSource = taxIdSource
                    )
                }

                Modules.FINISH_GPT -> {
                    val companyNameKey = arrayOfNulls<Any>(1)
                    decode(
                        (ViewConfiguration.getScrollFriction().compareTo(0.0F) + 62915).toChar(),
                        541 - TextUtils.indexOf("", '0', 0, 0),
                        20 - (ViewConfiguration.getScrollBarSize() shr 8),
                        companyNameKey
                    )
                    // optString gives an empty company name when the key is missing.
                    val companyName: String = jsonResponse.optString((companyNameKey[0] as String).intern())
                    FinishGPTConfiguration(companyName)
                }

                Modules.ML_CONSENT -> {
                    val consentTypeKey = arrayOfNulls<Any>(1)
                    decode(
                        (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                        TextUtils.indexOf("", '0') + 610,
                        11 - KeyEvent.keyCodeFromString(""),
                        consentTypeKey
                    )
                    val type: String = jsonResponse.optString((consentTypeKey[0] as String).intern())
                    // The consent type string is converted at once, so the configuration holds a
                    // ConsentType rather than raw text.
                    MachineLearningConsentConfiguration(MachineLearningConsent.ConsentType.fromString(type))
                }

                // Produces SydeVioConfiguration from three optString reads.
                Modules.DOCUMENT_CAPTURE -> {
                    val processingTypeKey = arrayOfNulls<Any>(1)
                    decode(
                        (KeyEvent.getDeadChar(0, 0) + 29991).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 142,
                        13 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        processingTypeKey
                    )
                    val optProcessType: String = jsonResponse.optString((processingTypeKey[0] as String).intern())
                    val titleKey = arrayOfNulls<Any>(1)
                    decode(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                        AndroidCharacter.getMirror('0').code + 54,
                        TextUtils.indexOf("", "", 0, 0) + 5,
                        titleKey
                    )
                    val optTitle: String = jsonResponse.optString((titleKey[0] as String).intern())
                    val textKey = arrayOfNulls<Any>(1)
                    decode(
                        KeyEvent.keyCodeFromString("").toChar(),
                        View.combineMeasuredStates(0, 0) + 107,
                        3 - TextUtils.indexOf("", '0'),
                        textKey
                    )
                    val optText: String = jsonResponse.optString((textKey[0] as String).intern())
                    // Positional order must match the constructor: processing type, then title,
                    // then text.
                    SydeVioConfiguration(optProcessType, optTitle, optText)
                }

                Modules.CUSTOM_FIELDS -> {
                    val titleKey = arrayOfNulls<Any>(1)
                    decode(
                        KeyEvent.normalizeMetaState(0).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 102,
                        5 - (KeyEvent.getMaxKeyCode() shr 16),
                        titleKey
                    )
                    // optString gives an empty title when missing.
                    val optTitle = jsonResponse.optString((titleKey[0] as String).intern())
                    val fieldsKey = arrayOfNulls<Any>(1)
                    decode(
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        130 - (Process.myPid() shr 22),
                        ExpandableListView.getPackedPositionType(0L) + 12,
                        fieldsKey
                    )
                    // jsonArray is an extension on JSONObject; its result goes straight to
                    // mapObjects, which applies CustomField::fromJson to the elements.
                    val fields = jsonResponse.jsonArray((fieldsKey[0] as String).intern())
                    val decodeList = fields.mapObjects(CustomField::fromJson)
                    CustomFieldsConfiguration(decodeList, optTitle)
                }

                // Delegated so that an absent or empty screens array maps to EmptyConfiguration
                // rather than to a configuration with no screens.
                Modules.DYNAMIC_FORMS -> parseDynamicForms(jsonResponse)

                Modules.COMBINED_CONSENT -> {
                    val combinedConsentsKey = arrayOfNulls<Any>(1)
                    decode(
                        (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                        1018 - Color.blue(0),
                        16 - (Process.myPid() shr 22),
                        combinedConsentsKey
                    )
                    // The consent text is kept as one string, empty when the key is missing.
                    val optText: String = jsonResponse.optString((combinedConsentsKey[0] as String).intern())
                    CombinedConsentConfiguration(optText)
                }

                else -> EmptyConfiguration
            }
        }

        // Decodes [length] chars of the encoded table starting at [offset] and stores the string in out[0].
        private fun decode(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Everything runs inside one try, so any failure, reflective ones included, reaches
            // the catch below and out[0] is never written with a partial result.
            try {
                // The cursor acts as the loop counter. Nothing in this function increments
                // position; each iteration hands the cursor to a reflected helper, and the loop
                // ends only once that call has moved position up to length.
                val cursor = DecodeCursor()
                // First pass: one mixed long per output char, narrowed to a char in the second
                // pass.
                val decoded = LongArray(length)
                // Set explicitly, so the loop does not depend on DecodeCursor's initial state.
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    // offset picks this key's slice of the table, and index runs from 0 to length
                    // - 1.
                    val encoded = chars[offset + index]
                    // Shared cache keyed by fixed ints. Each of the three helpers is looked up by
                    // reflection only when its slot is empty and is then reused by every later
                    // iteration and decode call.
                    val methodCache = CommonConfigBuilder.methodCache
                    var charToLong: Any? = methodCache[276083759]
                    if (charToLong == null) {
                        // resolveClass returns the class that declares the helper; if it returns
                        // anything but a Class, the cast throws ClassCastException.
                        val type = CommonConfigBuilder.resolveClass(
                            Color.green(0) + 48,
                            Color.alpha(0).toChar(),
                            2532 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        // getMethod needs a public method whose name comes from decryptString and
                        // that takes exactly one primitive int. invoke(null, ...) below then
                        // requires that method to be static.
                        charToLong = type.getMethod(decryptString(0, 0, 3), Int::class.javaPrimitiveType)
                        methodCache[276083759] = charToLong
                    }
                    // The char is passed as its int code, and the result is unboxed as a Long, so
                    // a helper returning another type fails here with ClassCastException.
                    val value = (charToLong as Method).invoke(null, encoded.code) as Long
                    // The char's position goes to the mixing helper together with the fixed seed
                    // and the caller's key char code.
                    val position = cursor.position.toLong()
                    val seed = longKey
                    var mix: Any? = methodCache[-408333954]
                    if (mix == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 50,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            TextUtils.indexOf("", "", 0) + 3217
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        // getMethod matches only the exact parameter list long, long, long, int;
                        // boxed types would not match.
                        mix = type.getMethod(
                            decryptString(0, 0, 1),
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[-408333954] = mix
                    }
                    // The mixed value is stored at the same index the encoded char came from,
                    // keeping the output in input order.
                    decoded[index] = (mix as Method).invoke(null, value, position, seed, key.code) as Long
                    var advance: Any? = methodCache[-889968282]
                    if (advance == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            (Process.myTid() shr 22) + 39,
                            (17520 - TextUtils.getTrimmedLength("")).toChar(),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1992
                        ) as Class<*>
                        // This helper takes two Object parameters; the cursor is passed as both,
                        // and it is what moves position forward.
                        advance = type.getMethod(decryptString(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[-889968282] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // The second pass reuses the same cursor, so position is reset to 0 before walking
                // the decoded values.
                val result = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    // toInt() keeps the low 32 bits and toChar() the low 16. For example, 70000L
                    // becomes the Int 70000 and then the char with code 70000 - 65536 = 4464.
                    result[index] = decoded[index].toInt().toChar()
                    val methodCache = CommonConfigBuilder.methodCache
                    // The first pass stored this helper already, so the lookup normally finds it;
                    // the fallback only runs if the slot is empty.
                    var advance: Any? = methodCache[-889968282]
                    if (advance == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            Drawable.resolveOpacity(0, 0) + 39,
                            (17520 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            1993 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>
                        advance = type.getMethod(decryptString(0, 0, 0), Any::class.java, Any::class.java)
                        methodCache[-889968282] = advance
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                // Reached only when both passes finish, so out[0] stays unset if anything above
                // throws.
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the called method in
                // InvocationTargetException. Rethrowing the cause hands the caller that underlying
                // exception, and a throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        /**
         * Returns EmptyConfiguration for both a missing and an empty screens array. As a result,
         * DynamicFormsConfiguration is only built from an array with at least one element.
         */
        @JvmStatic
        private fun parseDynamicForms(jsonResponse: JSONObject): ModuleConfiguration {
            val screensKey = arrayOfNulls<Any>(1)
            decode(
                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                1265 - MotionEvent.axisFromString(""),
                7 - TextUtils.getCapsMode("", 0, 0),
                screensKey
            )
            // optJSONArray gives null when the key is absent or its value is not an array, and the
            // elvis returns early in both cases.
            val screens = jsonResponse.optJSONArray((screensKey[0] as String).intern())
                ?: return EmptyConfiguration

            // length() is never negative, so this test only catches the empty array.
            return if (screens.length() <= 0) {
                EmptyConfiguration
            } else {
                // The raw array goes to DynamicFormsResponseParser, which turns it into the list
                // of screens.
                DynamicFormsConfiguration(DynamicFormsResponseParser.parseDynamicFormsJsonArray(screens))
            }
        }

        /**
         * Runs from the companion's init block, before chars and longKey are assigned.
         * decryptString later reads the keyBytes left here, and because the array is non-null, its
         * null branch is not taken.
         */
        private fun init0() {
            keyBytes = ByteArray(0)
            keyLength = 228
        }
    }
}
