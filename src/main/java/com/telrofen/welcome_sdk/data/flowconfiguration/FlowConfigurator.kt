/*
 * Turns a server-provided list of modules into a flow configuration by running a fixed sequence of
 * private steps against one shared FlowConfig.Builder. Each step either looks up a typed module
 * configuration or checks whether a module name is present, and when it finds a match it appends
 * the corresponding step to the builder. The order of calls in addModulesFor therefore sets the
 * order of steps in the resulting flow. configure runs that sequence, and build then asks the
 * builder for the finished FlowConfig. A companion helper rebuilds one comparison string at
 * runtime through reflectively looked-up, cached methods.
 */
package com.telrofen.welcome_sdk.data.flowconfiguration

import android.graphics.Color
import android.graphics.ImageFormat
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CameraFacing
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.Module
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfiguration
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method

/**
 * Translates a list of [Module] entries into a [FlowConfig].
 */
class FlowConfigurator @JvmOverloads constructor(
    private val modules: List<Module>,
    private val values: FlowConfig.Builder
) {

    /**
     * Gathers the non-null configurations of all modules in list order, keeps those of type T and
     * returns the first one, or null if there are none. If two modules carry the same
     * configuration type, only the earlier one is ever read. Every configuration-based step below
     * skips itself when this returns null.
     */
    private inline fun <reified T : ModuleConfiguration> configOf(): T? =
        modules.mapNotNull { it.configuration }.filterIsInstance<T>().firstOrNull()

    /**
     * Matches by exact, case-sensitive comparison of each module's name with the enum constant's
     * name. A module counts as present even when it has no configuration.
     */
    private fun hasModule(module: Modules) = modules.any { it.name == module.name }

    /**
     * Like every step here, this uses apply, so it returns this FlowConfigurator and returns
     * early, adding nothing, when SydeVioConfiguration is absent.
     */
    private fun addDocumentByType() = apply {
        val config = configOf<ModuleConfiguration.SydeVioConfiguration>() ?: return@apply
        // The comparison string is computed at call time by decodeString. Its key character, table
        // offset and length come from platform calls rather than literals. Interning only affects
        // which String instance is used, because the when below compares with equals.
        val decoded = decodeString(
            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
            KeyEvent.normalizeMetaState(0),
            13 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        ).intern()
        // A processingType equal to the decoded string selects ADDRESS_STATEMENT, and any other
        // value selects OTHER_DOCUMENT_1. Either way a document scan with tutorials enabled is
        // added.
        val documentType = when (config.processingType()) {
            decoded -> DocumentType.ADDRESS_STATEMENT
            else -> DocumentType.OTHER_DOCUMENT_1
        }
        values.addDocumentScan(DocumentScan.Builder().setShowTutorials(true).setDocumentType(documentType).build())
    }

    /**
     * Only the presence of AddressConfiguration matters here, and none of its fields are read. If
     * SydeVioConfiguration is also present, addDocumentByType adds a second document scan after
     * this one.
     */
    private fun addAddressDocument() = apply {
        configOf<ModuleConfiguration.AddressConfiguration>() ?: return@apply
        values.addDocumentScan(DocumentScan.Builder().setShowTutorials(true).setDocumentType(DocumentType.ADDRESS_STATEMENT).build())
    }

    /**
     * The liveness mode and brightness threshold come from the caller's InternalConfig. All other
     * selfie settings come from SelfieConfiguration.
     */
    private fun addSelfie(
        defaultLivenessMode: SelfieScan.LivenessDetectionMode,
        defaultBrightnessThreshold: Float
    ) = apply {
        val config = configOf<ModuleConfiguration.SelfieConfiguration>() ?: return@apply
        // The back camera is used when assistedOnboarding is true and the front camera otherwise.
        // Mode is always ENROLL and waitForTutorials is always true, whatever the configuration
        // says.
        values.addSelfieScan(SelfieScan.Builder()
            .setCameraFacing(if (config.assistedOnboarding()) CameraFacing.BACK else CameraFacing.FRONT)
            .setShowTutorials(config.showTutorial())
            .setWaitForTutorials(true)
            .setMode(SelfieScan.Mode.ENROLL)
            .setLivenessDetectionMode(defaultLivenessMode)
            .setBrightnessThreshold(defaultBrightnessThreshold)
            .setEyesClosedCheckEnabled(config.validateClosedEyes())
            .setHeadCoverCheckEnabled(config.validateHeadCover())
            .setLensesCheckEnabled(config.validateLenses())
            .setMaskCheckEnabled(config.validateFaceMask())
            .setBrightnessCheckEnabled(config.validateBrightness())
            .setStreamFramesEnabled(config.enableFaceRecording())
            .setAutoCaptureTimeout(config.autoCaptureTimeout())
            .setCaptureAttempts(config.captureAttempts())
            .build())
    }

    /**
     * Requires the CONFERENCE module by name. Its VideoConferenceConfiguration is optional and is
     * consulted only for the OTP flag.
     */
    private fun addConference() = apply {
        if (!hasModule(Modules.CONFERENCE)) return@apply
        val config = configOf<ModuleConfiguration.VideoConferenceConfiguration>()
        // A captcha is added here only when conference OTP is on and there is no OTP module. When
        // the OTP module exists, addCaptchaIfOtp has already added a captcha earlier in the
        // sequence, and this check keeps a second one from being added.
        if (config?.enableConferenceOtp() == true && !hasModule(Modules.OTP)) values.addCaptcha()
        values.addConference()
    }

    /**
     * The presence of the OTP module is mapped to a captcha step.
     */
    private fun addCaptchaIfOtp() = apply { if (hasModule(Modules.OTP)) values.addCaptcha() }

    private fun addGovernmentValidation() = apply {
        val config = configOf<ModuleConfiguration.GovtValidationConfiguration>() ?: return@apply
        // The backgroundExecution flag is mapped directly to skipping the animation.
        values.addGovernmentValidation(GovernmentValidation.Builder().setSkipAnimation(config.backgroundExecution()).build())
    }

    private fun addMachineLearningConsent() = apply {
        val config = configOf<ModuleConfiguration.MachineLearningConsentConfiguration>() ?: return@apply
        values.addMachineLearningConsent(MachineLearningConsent.Builder().setConsentType(config.consentType()).build())
    }

    /**
     * This is called last in addModulesFor, so when SHOW_RESULTS is present the results step is
     * the final one appended.
     */
    private fun addResults() = apply { if (hasModule(Modules.SHOW_RESULTS)) values.addResults() }

    /**
     * Passes three NFC flags straight from NfcConfiguration to the builder. nfcAvailability
     * controls the NFC symbol confirmation screen.
     */
    private fun addNfcScan() = apply {
        val config = configOf<ModuleConfiguration.NfcConfiguration>() ?: return@apply
        values.addNfcScan(NfcScan.Builder()
            .setShowNfcSymbolConfirmationScreen(config.nfcAvailability())
            .setProcessNfcData(config.nfcValidation())
            .setShowInitialDataConfirmationScreen(config.showInitialDataConfirmationScreen())
            .build())
    }

    /**
     * The first ID's info step depends only on IdInfoConfiguration. It does not check whether ID
     * capture is configured.
     */
    private fun addFirstIdInfo() = apply {
        val config = configOf<ModuleConfiguration.IdInfoConfiguration>() ?: return@apply
        values.addIdInfo(IdInfo.Builder().setEditableOcr(config.editableOcr()).setIdCategory(IdCategory.FIRST).build())
    }

    /**
     * Adds the second ID's info step only when IdInfoConfiguration exists, IdCaptureConfiguration
     * exists and secondId is true. For example, if IdInfo is present and secondId is false, only
     * the first ID's info step appears.
     */
    private fun addIdInfo() = apply {
        val config = configOf<ModuleConfiguration.IdInfoConfiguration>() ?: return@apply
        val idCapture = configOf<ModuleConfiguration.IdCaptureConfiguration>() ?: return@apply
        if (!idCapture.secondId()) return@apply
        values.addIdInfo(IdInfo.Builder().setEditableOcr(config.editableOcr()).setIdCategory(IdCategory.SECOND).build())
    }

    private fun addScreenRecording() = apply {
        // Always runs, regardless of which modules are listed, and passes false for both
        // screen-recording flags.
        values.configureScreenRecording(false, false)
    }

    private fun addQRScan() = apply { if (hasModule(Modules.QR_SCAN)) values.addQRScan() }

    private fun addGlobalWatchlist() = apply { if (hasModule(Modules.WATCHLIST)) values.addGlobalWatchlist() }

    /**
     * The business name, address and tax ID checks map one-to-one onto what the EKYB step shows.
     */
    private fun addEkyb() = apply {
        val config = configOf<ModuleConfiguration.EKYBConfiguration>() ?: return@apply
        values.addEKYB(EKYB.Builder()
            .setShowBusinessName(config.checkBusinessName())
            .setShowAddress(config.checkAddress())
            .setShowTaxId(config.checkTaxId())
            .build())
    }

    /**
     * Each EKYC verification flag and its data source is copied unchanged from EKYCConfiguration.
     */
    private fun addEkyc() = apply {
        val config = configOf<ModuleConfiguration.EKYCConfiguration>() ?: return@apply
        values.addEKYC(EKYC.Builder()
            .setVerifyName(config.checkName())
            .setNameSource(config.nameSource())
            .setVerifyEmail(config.checkEmail())
            .setVerifyAddress(config.checkAddress())
            .setAddressSource(config.addressSource())
            .setVerifyPhone(config.checkPhone())
            .setVerifyTaxId(config.checkTaxId())
            .setVerifyDateOfBirth(config.checkDateOfBirth())
            .setDateOfBirthSource(config.dateOfBirthSource())
            .setVerifyNationality(config.checkNationality())
            .build())
    }

    private fun addVideoSelfie() = apply {
        val config = configOf<ModuleConfiguration.VideoOnboardingConfiguration>() ?: return@apply
        // Random questions are enabled only when voice consent is on and the question count is
        // above zero. For example, checkVoiceConsent true with 0 questions leaves voice consent on
        // and random questions off. When useAsSelfie is true the selfie mode is FACE_MATCH,
        // otherwise SELFIE_MATCH.
        val builder = VideoSelfie.Builder()
            .setIdScanEnabled(config.checkIdScan())
            .setFrontIdComparisonEnabled(config.compareIdEnabled())
            .setFrontIdOcrComparisonEnabled(config.compareOcrEnabled())
            .setBackIdComparisonEnabled(config.compareBackIdEnabled())
            .setBackIdOcrComparisonEnabled(config.compareBackOcrEnabled())
            .setShowTutorials(config.showTutorials())
            .setSelfieMode(if (config.useAsSelfie()) VideoSelfie.SelfieMode.FACE_MATCH else VideoSelfie.SelfieMode.SELFIE_MATCH)
            .setLivenessEnabled(config.checkLiveness())
            .setDocumentScanEnabled(config.checkDocumentScan())
            .setRandomQuestionsEnabled(config.checkVoiceConsent() && config.voiceConsentQuestions() > 0)
            .setRandomQuestionsCount(config.voiceConsentQuestions())
            .setVoiceConsentEnabled(config.checkVoiceConsent())
            .setMaxVideoLength(config.maxVideoLength())
        // When SelfieConfiguration is also present, its face checks override the video selfie
        // builder's defaults. Otherwise those checks keep whatever the builder starts with.
        configOf<ModuleConfiguration.SelfieConfiguration>()?.let {
            builder.setEyesClosedCheckEnabled(it.validateClosedEyes())
                .setHeadCoverCheckEnabled(it.validateHeadCover())
                .setLensesCheckEnabled(it.validateLenses())
                .setMaskCheckEnabled(it.validateFaceMask())
                .setBrightnessCheckEnabled(it.validateBrightness())
            // Assisted onboarding can only be switched on here. There is no call that switches it
            // off.
            if (it.assistedOnboarding()) builder.setAssistedOnboardingEnabled()
        }
        values.addVideoSelfie(builder.build())
    }

    /**
     * Match type comes from cameraOrientation(). The face match always covers the FIRST ID
     * category and also covers SECOND when secondId is true.
     */
    private fun addFaceMatch() = apply {
        val fm = configOf<ModuleConfiguration.FaceMatchConfiguration>() ?: return@apply
        val builder = FaceMatch.Builder()
            .setShowUserExists(true)
            .setMatchType(fm.cameraOrientation())
            .setFaceMatchAnimationEnabled(fm.enableFaceMatchAnimation())
            .setIdCategory(IdCategory.FIRST)
        val idConfig = configOf<ModuleConfiguration.IdCaptureConfiguration>()
        if (idConfig?.secondId() == true) builder.addIdCategory(IdCategory.SECOND)
        values.addFaceMatch(builder.build())
    }

    /**
     * When secondId is true, an extra ID_SELFIE face match for the SECOND category is appended.
     * This is in addition to the combined face match added just before it.
     */
    private fun addSecondIdFaceMatch() = apply {
        val fm = configOf<ModuleConfiguration.FaceMatchConfiguration>() ?: return@apply
        val idConfig = configOf<ModuleConfiguration.IdCaptureConfiguration>()
        if (idConfig?.secondId() == true) {
            values.addFaceMatch(secondIdFaceMatch(FaceMatch.MatchType.ID_SELFIE, fm.enableFaceMatchAnimation()))
        }
    }

    /**
     * Builds a face match fixed to the SECOND ID category with the given match type and animation
     * flag.
     */
    private fun secondIdFaceMatch(matchType: FaceMatch.MatchType, animationEnabled: Boolean): FaceMatch =
        FaceMatch.Builder()
            .setShowUserExists(true)
            .setMatchType(matchType)
            .setIdCategory(IdCategory.SECOND)
            .setFaceMatchAnimationEnabled(animationEnabled)
            .build()

    /**
     * Adds an ID scan for the FIRST category, immediately followed by a ProcessId step for the
     * same category, so processing comes right after capture.
     */
    private fun addIdScan() = apply {
        val idc = configOf<ModuleConfiguration.IdCaptureConfiguration>() ?: return@apply
        val idCategory = IdCategory.FIRST
        values
            .addID(IdScan.Builder()
                .setStreamFramesEnabled(idc.enableIdRecording())
                .setShowIdTutorials(idc.showTutorial())
                .setShowIdTypeChooser(idc.showDocumentChooserScreen())
                .setIdType(idc.idType())
                .setIdCategory(idCategory)
                .setAutoCaptureTimeout(idc.autoCaptureTimeout())
                .setAutoCaptureNoIdTimeout(idc.deviceIdleTimeout())
                .setCaptureAttempts(idc.captureAttempts())
                .build())
            .addProcessId(ProcessId.Builder().setIdCategory(idCategory).build())
    }

    /**
     * Mirrors addIdScan for the SECOND category and runs only when secondId is true. It reads the
     * same capture settings as the first ID.
     */
    private fun addSecondIdScan() = apply {
        val idc = configOf<ModuleConfiguration.IdCaptureConfiguration>() ?: return@apply
        if (!idc.secondId()) return@apply
        val idCategory = IdCategory.SECOND
        values
            .addID(IdScan.Builder()
                .setStreamFramesEnabled(idc.enableIdRecording())
                .setShowIdTutorials(idc.showTutorial())
                .setShowIdTypeChooser(idc.showDocumentChooserScreen())
                .setIdType(idc.idType())
                .setIdCategory(idCategory)
                .setAutoCaptureTimeout(idc.autoCaptureTimeout())
                .setAutoCaptureNoIdTimeout(idc.deviceIdleTimeout())
                .setCaptureAttempts(idc.captureAttempts())
                .build())
            .addProcessId(ProcessId.Builder().setIdCategory(idCategory).build())
    }

    private fun addPhone() = apply {
        val config = configOf<ModuleConfiguration.PhoneConfiguration>() ?: return@apply
        // The OTP flag is read from cameraOrientation(). The default region prefix is always -1
        // and does not come from configuration.
        values.addPhone(Phone.Builder().setOtpVerificationEnabled(config.cameraOrientation()).setDefaultRegionPrefix(-1).build())
    }

    private fun addEmail() = apply {
        val config = configOf<ModuleConfiguration.EmailConfiguration>() ?: return@apply
        // As with phone, the email step's OTP flag is read from cameraOrientation().
        values.addEmail(Email.Builder().setOtpVerificationEnabled(config.cameraOrientation()).build())
    }

    private fun addAntifraud() = apply {
        // The contains check keeps antifraud from being added twice. addCustomWatchlist calls this
        // again after the regular antifraud step has already run.
        if (hasModule(Modules.ANTIFRAUD) && !values.contains(Modules.ANTIFRAUD)) values.addAntifraud()
    }

    private fun addCombinedConsent() = apply {
        val config = configOf<ModuleConfiguration.CombinedConsentConfiguration>() ?: return@apply
        // The combined consent ID is taken from cameraOrientation().
        values.addCombinedConsent(CombinedConsent.Builder().setCombinedConsentsId(config.cameraOrientation()).build())
    }

    private fun addUserConsent() = apply {
        val config = configOf<ModuleConfiguration.UserConsentConfiguration>() ?: return@apply
        // The user consent step uses the configuration's title and text verbatim.
        values.addUserConsent(UserConsent.Builder().setTitle(config.title()).setContent(config.text()).build())
    }

    /**
     * The SIGNATURE module adds a signature step built with default settings only.
     */
    private fun addSignature() = apply { if (hasModule(Modules.SIGNATURE)) values.addSignature(Signature.Builder().build()) }

    private fun addDynamicForms() = apply {
        val config = configOf<ModuleConfiguration.DynamicFormsConfiguration>() ?: return@apply
        // Passes the configured screens unchanged to the dynamic forms step.
        values.addDynamicForms(DynamicForms.Builder().addScreens(config.screens()).build())
    }

    /**
     * The CURP_VALIDATION module, matched by name, adds a CURP validation step.
     */
    private fun addCurp() = apply { if (hasModule(Modules.CURP_VALIDATION)) values.addCurpValidation() }

    private fun addAes() = apply {
        val config = configOf<ModuleConfiguration.AESConfiguration>() ?: return@apply
        // uploadDocument sets upload, and cameraOrientation() sets download.
        values.addAES(AES.Builder().setUploadDocument(config.uploadDocument()).setDownloadDocument(config.cameraOrientation()).build())
    }

    /**
     * The GEOLOCATION module, matched by name, adds a geolocation step.
     */
    private fun addGeolocation() = apply { if (hasModule(Modules.GEOLOCATION)) values.addGeolocation() }

    /**
     * The NAME_CAPTURE module, matched by name, adds a name capture step.
     */
    private fun addName() = apply { if (hasModule(Modules.NAME_CAPTURE)) values.addName() }

    private fun addCustomWatchlist() = apply {
        // Antifraud is requested before the custom watchlist. In the normal sequence addAntifraud
        // has already run, so this call adds nothing unless antifraud is still missing from the
        // builder.
        if (hasModule(Modules.INCODE_WATCHLIST)) { addAntifraud(); values.addCustomWatchlist() }
    }

    /**
     * The call order here is the flow order. For example, with secondId true the ID steps come out
     * as first scan, first processing, first info, second scan, second processing, second info,
     * and both face match steps follow the selfie.
     */
    private fun addModulesFor(config: IncodeWelcome.InternalConfig) = apply {
        addCombinedConsent()
        addScreenRecording()
        addMachineLearningConsent()
        addPhone()
        addEmail()
        addName()
        addIdScan()
        addFirstIdInfo()
        addSecondIdScan()
        addIdInfo()
        addNfcScan()
        addQRScan()
        addCurp()
        addAddressDocument()
        addDocumentByType()
        addGeolocation()
        addSelfie(config.livenessDetectionMode, config.brightnessThreshold)
        addFaceMatch()
        addSecondIdFaceMatch()
        addGovernmentValidation()
        addUserConsent()
        addEkyb()
        addEkyc()
        addSignature()
        addVideoSelfie()
        addCaptchaIfOtp()
        addAes()
        addConference()
        addDynamicForms()
        addAntifraud()
        addCustomWatchlist()
        addGlobalWatchlist()
        addResults()
    }

    /**
     * Returns this FlowConfigurator, so configure(...).build() can be chained. The supplied config
     * is used only for the selfie liveness mode and brightness threshold.
     */
    fun configure(config: IncodeWelcome.InternalConfig) = addModulesFor(config)

    @Throws(ModuleConfigurationException::class)
    fun build(): FlowConfig = values.build()

    private companion object {
        // Byte steps that decodeName adds one by one after its starting byte.
        private val methodNameBytes = byteArrayOf()
        // Encoded character table that decodeString reads starting at its offset argument.
        private val encodedChars = charArrayOf()
        // Fixed long passed as the third argument to the mixing method in decodeString.
        private const val CHAR_KEY = -3078914769163079680L

        // Builds a reflective method name from the encoded name bytes.
        private fun decodeName(s: Short, i: Int, b: Byte): String {
            // The output length is 2i + 1, the first byte is b + 97, and each later byte adds the
            // next step from source, starting at index 3 − 3s. With i = 0, as every call here
            // passes, the length is 1, so the loop stores only the starting byte and returns
            // before reading source.
            val length = i * 2 + 1
            var index = 3 - s * 3
            var value = b + 97
            val source = methodNameBytes
            val out = ByteArray(length)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (++position == length) {
                    // Masking with 0xff makes bytes above 127 become characters 128 to 255 rather
                    // than negative codes.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += source[index++]
            }
        }

        // Decodes a string from the encoded character table through reflectively resolved helpers.
        private fun decodeString(key: Char, offset: Int, length: Int): String {
            // Works in two passes. The first pass turns each encoded character into a long through
            // two reflective calls and stores it. The second pass narrows each long to a char. A
            // DecodeCursor holds the shared position, and both loops rely on a reflective call to
            // advance it.
            val cursor = DecodeCursor()
            val decoded = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                val encoded = encodedChars[offset + index]
                // Reflective lookups are stored in methodCache under fixed integer keys, so each
                // class and method is resolved once and then reused.
                val cache = CommonConfigBuilder.methodCache
                val charValue = try {
                    var method = cache[276083759]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            48 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 2532
                        ) as Class<*>
                        // Looked up as a static method taking one int, and invoked with the
                        // encoded character's code to get its long value.
                        method = cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                        cache[276083759] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause surfaces the underlying error, and the original exception is rethrown
                    // when there is no cause.
                    throw e.cause ?: e
                }
                // The position is read before this iteration advances the cursor, so the mixing
                // step receives the current index.
                val position = cursor.position.toLong()
                // Combines the character's long value with its position, CHAR_KEY and the key
                // character's code through a static four-argument method.
                val mixed = try {
                    var method = cache[-408333954]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            50 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 3218
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod(
                            decodeName(0, 0, 2),
                            longType, longType, longType, Int::class.javaPrimitiveType
                        )
                        cache[-408333954] = method
                    }
                    (method as Method).invoke(null, charValue, position, CHAR_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed
                // This call receives the cursor twice and is the only thing that changes
                // cursor.position in this loop. Without it the loop never ends.
                try {
                    var method = cache[-889968282]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            Color.alpha(0) + 39,
                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 17520).toChar(),
                            1993 - Color.alpha(0)
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeName(0, 0, methodNameBytes.size.toByte()),
                            Any::class.java, Any::class.java
                        )
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The cursor is reset to 0 so the second pass walks the same indices from the start.
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                // toInt().toChar() keeps only the low 16 bits of each mixed value.
                chars[cursor.position] = decoded[cursor.position].toInt().toChar()
                try {
                    val cache = CommonConfigBuilder.methodCache
                    // Reuses the advance method from the first pass through the same cache key, so
                    // it is normally already resolved by this point.
                    var method = cache[-889968282]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            39 - View.MeasureSpec.getMode(0),
                            (-16759696 - Color.rgb(0, 0, 0)).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1993
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeName(0, 0, methodNameBytes.size.toByte()),
                            Any::class.java, Any::class.java
                        )
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result has exactly length characters, one for each entry read from the table.
            return String(chars)
        }
    }
}
