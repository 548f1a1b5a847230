/*
 * Turns a server workflow node into the SDK module object that the node names. createModule asks
 * WorkflowModuleWrapper.resolve for the module name, compares it against Modules entry names in a
 * fixed order, and hands the node to a per-module builder. Each builder copies fields from the
 * node's moduleConfiguration into that module's Builder and returns the built module. Some fields
 * come through WorkflowModuleConfiguration.lookup, and some builders are reached through the route
 * dispatcher. Every path also steps two shared counters, build and bytesToHex, held in this
 * singleton, so results can depend on the order of earlier calls.
 */
package com.telrofen.welcome_sdk.modules.mappers

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleConfiguration
import com.telrofen.welcome_sdk.data.remote.beans.WorkflowModuleWrapper
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Antifraud
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.CurpValidation
import com.telrofen.welcome_sdk.modules.CustomWatchlist
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYB
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.Email
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.Geolocation
import com.telrofen.welcome_sdk.modules.GlobalWatchlist
import com.telrofen.welcome_sdk.modules.GovernmentValidation
import com.telrofen.welcome_sdk.modules.IdInfo
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.MachineLearningConsent
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.Name
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.Signature
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.VideoSelfie
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import kotlin.jvm.JvmStatic

/**
 * Singleton holding the mapping logic and the two counters; every builder reads one counter and
 * writes the other, so the counter values carry over between calls and between threads.
 */
object WorkflowMapper {
    // Counters stepped on every call; some parities take branches that fail on purpose.
    private var build = 0
    /**
     * Starts at 1 but is replaced during initialisation; both counters are kept in the range 0 to
     * 127 by the modulo 128 applied at each update.
     */
    private var bytesToHex = 1

    /**
     * Runs once when the object is first touched; with build still 0 this sets bytesToHex to 83.
     */
    init {
        bytesToHex = (build + 83) % 128
    }

    /**
     * Build combined consent module
     */
    private fun buildCombinedConsent(step: ResponseWorkflowNode): CombinedConsent? {
        // The builder is created before the configuration is read, so a node with no configuration
        // still yields a module with builder defaults.
        val builder = CombinedConsent.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            val counter = bytesToHex + 51
            build = counter % 128
            if (counter % 2 != 0) {
                builder.setCombinedConsentsId(moduleConfiguration.combinedConsentsId())
                throw NullPointerException()
            }
            // Copies the combined consents id from the configuration; with bytesToHex at 83 the
            // counter just above is 134 and build becomes 6.
            builder.setCombinedConsentsId(moduleConfiguration.combinedConsentsId())
        }
        val build2 = builder.build()
        // Steps bytesToHex from build after the module is built; with build 6 this gives 105.
        val counter = build + 99
        bytesToHex = counter % 128
        if (counter % 2 == 0) {
            val trap = 30 / 0
        }
        return build2
    }

    /**
     * Build phone module
     */
    private fun buildPhone(step: ResponseWorkflowNode): Phone? {
        // Reads only the OTP verification flag from the configuration; every other Phone setting
        // stays at the builder default.
        val builder = Phone.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            val counter = bytesToHex + 1
            build = counter % 128
            if (counter % 2 != 0) {
                builder.setOtpVerificationEnabled(moduleConfiguration.otpVerificationEnabled())
                throw NullPointerException()
            }
            builder.setOtpVerificationEnabled(moduleConfiguration.otpVerificationEnabled())
        } else {
            // With no configuration the counters still move, so later calls see different values;
            // for example build 110 gives bytesToHex 7.
            bytesToHex = (build + 25) % 128
        }
        return builder.build()
    }

    /**
     * Build ML consent module
     */
    private fun buildMlConsent(step: ResponseWorkflowNode): MachineLearningConsent? {
        // Unlike its siblings, this method writes build whether or not the configuration exists:
        // once inside the null check, and again through bytesToHex after building.
        val builder = MachineLearningConsent.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            build = (bytesToHex + 61) % 128
            // The consent type is fetched through lookup with the configuration and its identity
            // hash, then cast to a nullable ConsentType, so a null result leaves the builder's own
            // handling of a null type in effect.
            builder.setConsentType(
                WorkflowModuleConfiguration.lookup(
                    arrayOf<Any?>(moduleConfiguration),
                    142984216, -142984211, System.identityHashCode(moduleConfiguration)
                ) as MachineLearningConsent.ConsentType?
            )
        }
        // The module is built before the counter check below, so the returned value does not
        // depend on that check.
        val build2 = builder.build()
        val counter = build + 41
        bytesToHex = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return build2
    }

    /**
     * Build process id module
     */
    private fun buildProcessId(step: ResponseWorkflowNode): ProcessId? {
        // The only setting mapped here is the id category, and it is set only for a primary id
        // rank.
        val builder = ProcessId.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            val counter = bytesToHex + 31
            build = counter % 128
            if (counter % 2 != 0) {
                moduleConfiguration.idRank()
                throw NullPointerException()
            }
            // A PRIMARY rank maps to IdCategory.SECOND; any other rank, including null, leaves the
            // builder's default category.
            if (moduleConfiguration.idRank() == IdRank.PRIMARY) {
                builder.setIdCategory(IdCategory.SECOND)
            }
        } else {
            bytesToHex = (build + 9) % 128
        }
        return builder.build()
    }

    /**
     * Build external verification module
     */
    private fun buildExternalVerification(step: ResponseWorkflowNode): EKYC? {
        // Delegates to route with a fixed pair of selector arguments and the truncated clock as
        // salt; the result is cast to a nullable EKYC.
        return route(arrayOf<Any?>(step), -984932493, 984932493, System.currentTimeMillis().toInt()) as EKYC?
    }

    /**
     * Build dynamic forms module
     */
    private fun buildDynamicForms(step: ResponseWorkflowNode): DynamicForms? {
        // Delegates to route with its own fixed selector pair; the cast to a nullable DynamicForms
        // means the selected branch must return that type or null.
        return route(arrayOf<Any?>(step), 1269708733, -1269708731, System.currentTimeMillis().toInt()) as DynamicForms?
    }

    /**
     * Dispatches on a selector encoded in the two integer arguments.
     */
    @JvmStatic
    fun route(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
        // Builds a module or an id type depending on a selector derived from the three integers;
        // args carries either a single workflow node or a pair of Boolean flags, and its shape
        // must match the branch chosen.
        val inverted = first.inv()
        // The selector is a weighted sum of first, second and bitwise mixes of first, second and
        // salt, each scaled by 432, 433 or 434 and possibly negated; callers pass the clock or an
        // identity hash as salt.
        val selector = first * -432 + second * 434 +
            (salt.inv() or inverted or second).inv() * 433 +
            ((second.inv() or salt).inv() or inverted) * -433 +
            ((first or second).inv() or (salt or inverted).inv()) * 433
        // Branches 1 and 2 build an IdScan and a DynamicForms from a node, branch 3 derives an id
        // type from two flags, and any other selector builds an EKYC module.
        when (selector) {
            1 -> {
                // args[0] must be a ResponseWorkflowNode here, or the cast fails with a
                // ClassCastException.
                val step = args[0] as ResponseWorkflowNode
                val builder = IdScan.Builder()
                val moduleConfiguration = step.moduleConfiguration()
                if (moduleConfiguration != null) {
                    build = (bytesToHex + 31) % 128
                    builder.setStreamFramesEnabled(moduleConfiguration.streamFramesEnabled())
                    builder.setShowIdTutorials(moduleConfiguration.showIdTutorials())
                    builder.setShowIdTypeChooser(moduleConfiguration.showIdTypeChooser())
                    val frontSide = moduleConfiguration.frontSide()
                    // The back-side flag is read through lookup and cast to a non-null Boolean,
                    // while the front side comes from a plain getter; both feed the id type below.
                    val backSide = WorkflowModuleConfiguration.lookup(
                        arrayOf<Any?>(moduleConfiguration),
                        1715158329, -1715158319, System.identityHashCode(moduleConfiguration)
                    ) as Boolean
                    // idTypeFor goes back through route with two Boolean flags in args, so route
                    // is entered a second time while this branch is still running.
                    builder.setIdType(idTypeFor(frontSide, backSide))
                    builder.setAutoCaptureTimeout(moduleConfiguration.autoCaptureTimeout())
                    builder.setAutoCaptureNoIdTimeout(moduleConfiguration.noIdTimeout())
                    builder.setCaptureAttempts(moduleConfiguration.captureAttempts())
                    // A PRIMARY rank marks the scan as the second id, the same rule used for
                    // ProcessId, IdInfo and FaceMatch.
                    if (moduleConfiguration.idRank() == IdRank.PRIMARY) {
                        builder.setIdCategory(IdCategory.SECOND)
                        build = (bytesToHex + 47) % 128
                    }
                }
                return builder.build()
            }
            2 -> {
                val step = args[0] as ResponseWorkflowNode
                // Builds a dynamic forms module whose screens come from the configuration; without
                // a configuration the builder is built with no screens added.
                val builder = DynamicForms.Builder()
                val moduleConfiguration = step.moduleConfiguration()
                if (moduleConfiguration != null) {
                    build = (bytesToHex + 75) % 128
                    // The screens list from lookup is cast to a nullable list with an unchecked
                    // cast, so a wrong element type would only show up later, when the screens are
                    // used.
                    @Suppress("UNCHECKED_CAST")
                    builder.addScreens(
                        WorkflowModuleConfiguration.lookup(
                            arrayOf<Any?>(moduleConfiguration),
                            -230326694, 230326696, System.identityHashCode(moduleConfiguration)
                        ) as List<Nothing>?
                    )
                }
                // build is stepped from bytesToHex after building; with bytesToHex 83 it becomes
                // 10.
                val build2 = builder.build()
                build = (bytesToHex + 55) % 128
                return build2
            }
            // Takes two Boolean flags in args and returns a nullable IdScan.IdType.
            3 -> return idTypeFrom(args)
            else -> return externalVerificationFrom(args)
        }
    }

    /**
     * Build government validation module
     */
    private fun buildGovernmentValidation(step: ResponseWorkflowNode): GovernmentValidation? {
        // Only the skip animation flag is mapped; the module is built first and the counter update
        // follows.
        val builder = GovernmentValidation.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            build = (bytesToHex + 31) % 128
            builder.setSkipAnimation(moduleConfiguration.skipAnimation())
        }
        val build2 = builder.build()
        // With bytesToHex 50 the counter is 129 and build becomes 1.
        val counter = bytesToHex + 79
        build = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return build2
    }

    /**
     * Build face match module
     */
    private fun buildFaceMatch(step: ResponseWorkflowNode): FaceMatch? {
        // Maps the match type, the animation flag and, for a primary id, the id category.
        val builder = FaceMatch.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            val counter = bytesToHex + 49
            build = counter % 128
            if (counter % 2 != 0) {
                builder.setMatchType(
                    WorkflowModuleConfiguration.lookup(
                        arrayOf<Any?>(moduleConfiguration),
                        384261715, -384261707, System.identityHashCode(moduleConfiguration)
                    ) as FaceMatch.MatchType?
                )
                builder.setFaceMatchAnimationEnabled(
                    WorkflowModuleConfiguration.lookup(
                        arrayOf<Any?>(moduleConfiguration),
                        -329174436, 329174437, System.identityHashCode(moduleConfiguration)
                    ) as Boolean
                )
                moduleConfiguration.idRank()
                throw NullPointerException()
            }
            // Both values come through lookup with separate selector pairs; the match type is cast
            // to a nullable enum, while the animation flag is cast to a non-null Boolean, so a
            // null from lookup fails at that cast.
            builder.setMatchType(
                WorkflowModuleConfiguration.lookup(
                    arrayOf<Any?>(moduleConfiguration),
                    384261715, -384261707, System.identityHashCode(moduleConfiguration)
                ) as FaceMatch.MatchType?
            )
            // The animation flag is set after the match type; the two setters take independent
            // values.
            builder.setFaceMatchAnimationEnabled(
                WorkflowModuleConfiguration.lookup(
                    arrayOf<Any?>(moduleConfiguration),
                    -329174436, 329174437, System.identityHashCode(moduleConfiguration)
                ) as Boolean
            )
            // For a PRIMARY rank the category becomes IdCategory.SECOND, and bytesToHex is stepped
            // from build plus 51.
            if (moduleConfiguration.idRank() == IdRank.PRIMARY) {
                val next = build + 51
                bytesToHex = next % 128
                if (next % 2 == 0) {
                    val array = arrayOfNulls<IdCategory>(0)
                    array[1] = IdCategory.SECOND
                    builder.setIdCategory(*array)
                } else {
                    builder.setIdCategory(IdCategory.SECOND)
                }
            }
        } else {
            // Without a configuration only the counter moves, and the FaceMatch is built with
            // defaults.
            bytesToHex = (build + 31) % 128
        }
        return builder.build()
    }

    /**
     * Build aes module
     */
    private fun buildAes(step: ResponseWorkflowNode): AES? {
        // Copies the download and upload document flags into the AES builder.
        val builder = AES.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            val counter = bytesToHex + 39
            build = counter % 128
            if (counter % 2 != 0) {
                builder.setDownloadDocument(moduleConfiguration.downloadDocument())
                builder.setUploadDocument(moduleConfiguration.uploadDocument())
                throw NullPointerException()
            }
            // Both flags are set before building; a missing configuration leaves both at builder
            // defaults.
            builder.setDownloadDocument(moduleConfiguration.downloadDocument())
            builder.setUploadDocument(moduleConfiguration.uploadDocument())
        }
        val build2 = builder.build()
        // This update happens on every call, including when the configuration is null; with
        // bytesToHex 79 build becomes 0.
        val counter = bytesToHex + 49
        build = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return build2
    }

    /**
     * Build id scan module
     */
    private fun buildIdScan(step: ResponseWorkflowNode): IdScan? {
        // Goes through route with a selector pair of its own; the result is cast to a nullable
        // IdScan.
        return route(arrayOf<Any?>(step), -10008200, 10008201, System.currentTimeMillis().toInt()) as IdScan?
    }

    /**
     * Build email module
     */
    private fun buildEmail(step: ResponseWorkflowNode): Email? {
        // Maps only the OTP verification flag. Unlike Phone, it reads build and writes bytesToHex.
        val builder = Email.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            // With build 3 the counter is 20, so bytesToHex becomes 20.
            val counter = build + 17
            bytesToHex = counter % 128
            if (counter % 2 == 0) {
                builder.setOtpVerificationEnabled(moduleConfiguration.otpVerificationEnabled())
                val trap = 47 / 0
            } else {
                builder.setOtpVerificationEnabled(moduleConfiguration.otpVerificationEnabled())
            }
        } else {
            bytesToHex = (build + 19) % 128
        }
        // Returns builder defaults plus the OTP flag when it was set.
        return builder.build()
    }

    /**
     * Build nfc scan module
     */
    private fun buildNfcScan(step: ResponseWorkflowNode): NfcScan? {
        // Copies three NFC flags: whether to process NFC data, and whether to show the symbol and
        // initial data confirmation screens.
        val builder = NfcScan.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            val counter = bytesToHex + 105
            build = counter % 128
            if (counter % 2 != 0) {
                builder.setProcessNfcData(moduleConfiguration.processNfcData())
                builder.setShowNfcSymbolConfirmationScreen(moduleConfiguration.showNfcSymbolConfirmation())
                builder.setShowInitialDataConfirmationScreen(moduleConfiguration.showInitialDataConfirmation())
                val trap = 4 / 0
            } else {
                // The three setters are independent, so their order does not matter.
                builder.setProcessNfcData(moduleConfiguration.processNfcData())
                builder.setShowNfcSymbolConfirmationScreen(moduleConfiguration.showNfcSymbolConfirmation())
                builder.setShowInitialDataConfirmationScreen(moduleConfiguration.showInitialDataConfirmation())
            }
        } else {
            bytesToHex = (build + 61) % 128
        }
        // With no configuration the module carries builder defaults, and bytesToHex is set from
        // build plus 61.
        return builder.build()
    }

    /**
     * Build id info module
     */
    private fun buildIdInfo(step: ResponseWorkflowNode): IdInfo {
        // The only builder here with a non-nullable return type; it maps the editable OCR flag and
        // the primary-rank category.
        val builder = IdInfo.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            builder.setEditableOcr(moduleConfiguration.editableOcr())
            // The category is set only for a PRIMARY rank; the editable OCR flag above is copied
            // in every case.
            if (moduleConfiguration.idRank() == IdRank.PRIMARY) {
                val counter = build + 63
                bytesToHex = counter % 128
                if (counter % 2 == 0) {
                    builder.setIdCategory(IdCategory.SECOND)
                    throw NullPointerException()
                }
                builder.setIdCategory(IdCategory.SECOND)
                bytesToHex = (build + 81) % 128
            }
            // Runs whenever a configuration exists, after any category handling; with bytesToHex
            // 40 build becomes 9.
            build = (bytesToHex + 97) % 128
        }
        return builder.build()
    }

    /**
     * Build video selfie module
     */
    private fun buildVideoSelfie(step: ResponseWorkflowNode): VideoSelfie? {
        // Copies the tutorial, liveness, id scan, document scan, voice consent and id comparison
        // flags, then the random question settings and the selfie mode.
        val builder = VideoSelfie.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            builder.setShowTutorials(moduleConfiguration.videoShowTutorials())
            builder.setLivenessEnabled(moduleConfiguration.livenessEnabled())
            builder.setIdScanEnabled(moduleConfiguration.idScanEnabled())
            builder.setDocumentScanEnabled(moduleConfiguration.documentScanEnabled())
            builder.setVoiceConsentEnabled(moduleConfiguration.voiceConsentEnabled())
            builder.setFrontIdComparisonEnabled(moduleConfiguration.frontIdComparisonEnabled())
            // The front and back OCR and comparison flags come partly from getters and partly from
            // lookup casts to non-null Boolean, so a null from lookup would fail the cast.
            builder.setFrontIdOcrComparisonEnabled(
                WorkflowModuleConfiguration.lookup(
                    arrayOf<Any?>(moduleConfiguration),
                    -924867484, 924867488, System.identityHashCode(moduleConfiguration)
                ) as Boolean
            )
            builder.setBackIdComparisonEnabled(
                WorkflowModuleConfiguration.lookup(
                    arrayOf<Any?>(moduleConfiguration),
                    -193913962, 193913965, System.identityHashCode(moduleConfiguration)
                ) as Boolean
            )
            builder.setBackIdOcrComparisonEnabled(moduleConfiguration.backIdOcrComparisonEnabled())
            // Random questions are turned on only when the count is positive; a count of 0 or
            // below leaves them at builder defaults and the count unset.
            if (moduleConfiguration.randomQuestionsCount() > 0) {
                build = (bytesToHex + 67) % 128
                builder.setRandomQuestionsEnabled(true)
                builder.setRandomQuestionsCount(moduleConfiguration.randomQuestionsCount())
            }
            // A true face flag selects FACE_MATCH; a false flag leaves the builder's default
            // selfie mode.
            if (moduleConfiguration.selfieModeFace()) {
                val counter = build + 95
                bytesToHex = counter % 128
                if (counter % 2 == 0) {
                    builder.setSelfieMode(VideoSelfie.SelfieMode.FACE_MATCH)
                    throw NullPointerException()
                }
                builder.setSelfieMode(VideoSelfie.SelfieMode.FACE_MATCH)
                build = (bytesToHex + 83) % 128
            }
        }
        return builder.build()
    }

    /**
     * Build eKYB module
     */
    private fun buildEkyb(step: ResponseWorkflowNode): EKYB? {
        // Maps the address, business name and tax id visibility flags; the address flag comes
        // through lookup.
        val builder = EKYB.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            // Cast to a non-null Boolean, so this setter is reached only when lookup returns a
            // real Boolean.
            builder.setShowAddress(
                WorkflowModuleConfiguration.lookup(
                    arrayOf<Any?>(moduleConfiguration),
                    2008404920, -2008404913, System.identityHashCode(moduleConfiguration)
                ) as Boolean
            )
            builder.setShowBusinessName(moduleConfiguration.showBusinessName())
            builder.setShowTaxId(moduleConfiguration.showTaxId())
            // bytesToHex is stepped from build once the three flags are set; the else branch
            // instead steps build from bytesToHex.
            bytesToHex = (build + 29) % 128
        } else {
            build = (bytesToHex + 51) % 128
        }
        return builder.build()
    }

    /**
     * Build selfie scan module
     */
    private fun buildSelfieScan(step: ResponseWorkflowNode): SelfieScan? {
        // Copies the tutorial, lenses check, mask check, frame streaming, auto-capture timeout and
        // capture attempts settings for the selfie scan.
        val builder = SelfieScan.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            builder.setShowTutorials(moduleConfiguration.selfieShowTutorials())
            builder.setLensesCheckEnabled(moduleConfiguration.lensesCheckEnabled())
            builder.setMaskCheckEnabled(moduleConfiguration.maskCheckEnabled())
            builder.setStreamFramesEnabled(moduleConfiguration.selfieStreamFrames())
            builder.setAutoCaptureTimeout(moduleConfiguration.selfieAutoCaptureTimeout())
            // Capture attempts come through lookup and are cast to a non-null Int; a null or
            // non-Int value fails the cast.
            builder.setCaptureAttempts(
                WorkflowModuleConfiguration.lookup(
                    arrayOf<Any?>(moduleConfiguration),
                    -257956499, 257956499, System.identityHashCode(moduleConfiguration)
                ) as Int
            )
            // The setter takes no argument, so a false flag simply leaves the builder's default.
            if (moduleConfiguration.assistedOnboardingEnabled()) {
                builder.setAssistedOnboardingEnabled()
            }
            bytesToHex = (build + 17) % 128
        } else {
            build = (bytesToHex + 29) % 128
        }
        return builder.build()
    }

    /**
     * Build user consent module
     */
    private fun buildUserConsent(step: ResponseWorkflowNode): UserConsent? {
        // Copies the consent title and content; a null configuration yields a UserConsent with
        // builder defaults.
        val builder = UserConsent.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        if (moduleConfiguration != null) {
            val counter = bytesToHex + 47
            build = counter % 128
            if (counter % 2 != 0) {
                builder.setTitle(moduleConfiguration.title())
                builder.setContent(moduleConfiguration.content())
                throw NullPointerException()
            }
            // Title is set before content; afterwards bytesToHex becomes build plus 1, so build 46
            // gives 47.
            builder.setTitle(moduleConfiguration.title())
            builder.setContent(moduleConfiguration.content())
            bytesToHex = (build + 1) % 128
        }
        return builder.build()
    }

    /**
     * Build external verification module from the node in args[0]
     */
    private fun externalVerificationFrom(args: Array<Any?>): Any? {
        // Reached from route when the selector matches none of its first three branches; args[0]
        // must be a workflow node.
        val step = args[0] as ResponseWorkflowNode
        val builder = EKYC.Builder()
        val moduleConfiguration = step.moduleConfiguration()
        // Each verify flag is paired with its source where one exists: name with name source,
        // address with address source, and date of birth with date of birth source.
        if (moduleConfiguration != null) {
            bytesToHex = (build + 39) % 128
            builder.setVerifyName(moduleConfiguration.verifyName())
            builder.setNameSource(moduleConfiguration.nameSource())
            builder.setVerifyEmail(moduleConfiguration.verifyEmail())
            builder.setVerifyAddress(moduleConfiguration.verifyAddress())
            builder.setAddressSource(moduleConfiguration.addressSource())
            builder.setVerifyPhone(moduleConfiguration.verifyPhone())
            // The tax id and date of birth flags come through lookup and are cast to non-null
            // Boolean.
            builder.setVerifyTaxId(
                WorkflowModuleConfiguration.lookup(
                    arrayOf<Any?>(moduleConfiguration),
                    1437958172, -1437958166, System.identityHashCode(moduleConfiguration)
                ) as Boolean
            )
            builder.setVerifyDateOfBirth(
                WorkflowModuleConfiguration.lookup(
                    arrayOf<Any?>(moduleConfiguration),
                    -1463340364, 1463340373, System.identityHashCode(moduleConfiguration)
                ) as Boolean
            )
            // The date of birth source is set whatever the flag above was.
            builder.setDateOfBirthSource(moduleConfiguration.dateOfBirthSource())
            builder.setVerifyNationality(moduleConfiguration.verifyNationality())
        }
        // Built before the counter step; with bytesToHex 55 the counter is 128 and build becomes
        // 0.
        val build2 = builder.build()
        val counter = bytesToHex + 73
        build = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return build2
    }

    /**
     * Build ID type from the two flags in args; null when both or neither are set
     */
    private fun idTypeFrom(args: Array<Any?>): Any? {
        // Both elements must be Booleans, as idTypeFor supplies, or the casts throw.
        val frontSide = args[0] as Boolean
        val backSide = args[1] as Boolean
        // The condition is false only when both flags are true, so that case skips to the counter
        // step below.
        if (!frontSide || !backSide) {
            if (frontSide) {
                build = (bytesToHex + 45) % 128
                val idType = IdScan.IdType.ID
                bytesToHex = (build + 119) % 128
                return idType
            }
            // Reached only when the front flag is false; back alone gives PASSPORT.
            if (backSide) {
                return IdScan.IdType.PASSPORT
            }
            // Neither flag set gives no id type.
            return null
        }
        val counter = build + 61
        bytesToHex = counter % 128
        if (counter % 2 == 0) {
            val trap = 51 / 0
        }
        return null
    }

    /**
     * Build address scan module
     */
    private fun buildAddressScan(): DocumentScan? {
        // Uses no node data; the document type is always ADDRESS_STATEMENT.
        val builder = DocumentScan.Builder()
        builder.setDocumentType(DocumentType.ADDRESS_STATEMENT)
        val build2 = builder.build()
        // With bytesToHex 9 the counter is 128 and build becomes 0.
        val counter = bytesToHex + 119
        build = counter % 128
        if (counter % 2 != 0) {
            val trap = 87 / 0
        }
        return build2
    }

    /**
     * Build ID type based on module config flags
     */
    private fun idTypeFor(frontSide: Boolean, backSide: Boolean): IdScan.IdType? {
        // Packs the two flags into args and sends them to route with the clock as salt, casting
        // the answer to a nullable IdType.
        return route(
            arrayOf<Any?>(frontSide, backSide), -640899956, 640899959,
            System.currentTimeMillis().toInt()
        ) as IdScan.IdType?
    }

    /**
     * The public entry point; returns null when the resolved name matches none of the listed
     * Modules entries or is null.
     */
    @JvmStatic
    fun createModule(step: ResponseWorkflowNode): BaseModule? {
        // A one-element array holds the module wrapper, which resolve expects as its args.
        val args = arrayOfNulls<Any>(1)
        args[0] = step.moduleWrapper()
        // The name is compared with enum names by string equality, so a name differing only in
        // case matches nothing and yields null.
        val moduleName = WorkflowModuleWrapper.resolve(
            args, 734246870, -734246870,
            System.identityHashCode(args[0])
        ) as String?
        if (moduleName == Modules.COMBINED_CONSENT.name) {
            // COMBINED_CONSENT is checked first; with bytesToHex 83 the counter is 164 and build
            // becomes 36.
            val counter = bytesToHex + 81
            build = counter % 128
            if (counter % 2 != 0) {
                buildCombinedConsent(step)
                throw NullPointerException()
            }
            return buildCombinedConsent(step)
        }
        // Checks run top to bottom and the first match returns, so each name maps to exactly one
        // builder.
        if (moduleName == Modules.USER_CONSENT.name) {
            return buildUserConsent(step)
        }
        if (moduleName == Modules.ML_CONSENT.name) {
            return buildMlConsent(step)
        }
        // Name, Geolocation, CustomWatchlist, GlobalWatchlist and Antifraud are created directly,
        // without reading the node's configuration.
        if (moduleName == Modules.NAME_CAPTURE.name) {
            return Name()
        }
        if (moduleName == Modules.PHONE.name) {
            // Counters are stepped around the phone build: with bytesToHex 83, build becomes 34
            // before buildPhone runs.
            build = (bytesToHex + 79) % 128
            val phone = buildPhone(step)
            bytesToHex = (build + 19) % 128
            return phone
        }
        if (moduleName == Modules.EMAIL.name) {
            return buildEmail(step)
        }
        // ID_CAPTURE goes to the IdScan builder through route, while ID goes to ProcessId.
        if (moduleName == Modules.ID_CAPTURE.name) {
            return buildIdScan(step)
        }
        if (moduleName == Modules.ID.name) {
            return buildProcessId(step)
        }
        if (moduleName == Modules.NFC_SCAN.name) {
            val counter = build + 85
            bytesToHex = counter % 128
            if (counter % 2 == 0) {
                buildNfcScan(step)
                throw NullPointerException()
            }
            return buildNfcScan(step)
        }
        if (moduleName == Modules.SELFIE.name) {
            return buildSelfieScan(step)
        }
        if (moduleName == Modules.FACE_MATCH.name) {
            return buildFaceMatch(step)
        }
        if (moduleName == Modules.GEOLOCATION.name) {
            return Geolocation()
        }
        if (moduleName == Modules.INCODE_WATCHLIST.name) {
            return CustomWatchlist()
        }
        if (moduleName == Modules.WATCHLIST.name) {
            return GlobalWatchlist()
        }
        // Document and address captures ignore the node and differ only in the document type they
        // set.
        if (moduleName == Modules.DOCUMENT_CAPTURE.name) {
            return buildOtherDocumentScan()
        }
        if (moduleName == Modules.ADDRESS.name) {
            // bytesToHex is stepped from build before the address scan builder reads it.
            bytesToHex = (build + 25) % 128
            return buildAddressScan()
        }
        if (moduleName == Modules.AE_SIGNATURE.name) {
            bytesToHex = (build + 33) % 128
            return buildAes(step)
        }
        if (moduleName == Modules.SIGNATURE.name) {
            return Signature.Builder().build()
        }
        if (moduleName == Modules.CURP_VALIDATION.name) {
            return CurpValidation.Builder().build()
        }
        if (moduleName == Modules.ID_OCR.name) {
            return buildIdInfo(step)
        }
        // Both government validation names map to the same builder.
        if (moduleName == Modules.GOVT_VALIDATION.name || moduleName == Modules.GOVT_VALIDATION_PROVISIONING.name) {
            return buildGovernmentValidation(step)
        }
        if (moduleName == Modules.ANTIFRAUD.name) {
            return Antifraud()
        }
        if (moduleName == Modules.EKYB.name) {
            return buildEkyb(step)
        }
        if (moduleName == Modules.EXTERNAL_VERIFICATION.name) {
            return buildExternalVerification(step)
        }
        if (moduleName == Modules.CONFERENCE.name) {
            return Conference.Builder().build()
        }
        if (moduleName == Modules.VIDEO_ONBOARDING.name) {
            return buildVideoSelfie(step)
        }
        // DYNAMIC_FORMS is the last name tested; anything else falls through to null.
        return if (moduleName == Modules.DYNAMIC_FORMS.name) {
            buildDynamicForms(step)
        } else {
            null
        }
    }

    /**
     * Build other document scan module
     */
    private fun buildOtherDocumentScan(): DocumentScan? {
        // Like the address scan, this builder takes no node and sets OTHER_DOCUMENT_1 as the type.
        val builder = DocumentScan.Builder()
        builder.setDocumentType(DocumentType.OTHER_DOCUMENT_1)
        val build2 = builder.build()
        // With bytesToHex 110 this sets build to 9; the built module is returned unchanged.
        build = (bytesToHex + 27) % 128
        return build2
    }
}
