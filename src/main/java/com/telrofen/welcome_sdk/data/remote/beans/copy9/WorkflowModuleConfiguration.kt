/*
 * Turns a JSON object into one immutable WorkflowModuleConfiguration, with one constructor
 * property for each setting. fromJson gets every lookup key at runtime from invokeEncoded or
 * decodeString, which write it into a one-slot array. It then reads the value with the matching
 * org.json opt accessor and its default. Input-source strings are held raw and converted only
 * after the screens array is parsed. Two companion counters are updated during each parse and keep
 * their values between calls. initDecodeTable is a separate entry point that resets decodeKey and
 * decodeOffset.
 */
package com.telrofen.welcome_sdk.data.remote.beans.copy9

import com.telrofen.welcome_sdk.data.remote.beans.DynamicFormsResponseParser
import com.telrofen.welcome_sdk.data.remote.beans.IdRank
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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

import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.EKYC
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.MachineLearningConsent

import org.json.JSONArray
import org.json.JSONObject

import collections.ListUtils

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property, including
 * the screens list, which is compared with the list's own equals. All properties are val, so a
 * built instance keeps its references. The nullable properties are the ones that fromJson builds
 * through IdRank.valueOf, a fromValue mapping, or the empty-string check on idRank.
 */
@StabilityInferred(parameters = 0)
data class WorkflowModuleConfiguration(
    val allowMRZ: Boolean,
    val ocrEngine: String,
    val backText: String,
    val birthDate: String,
    val consentType: MachineLearningConsent.ConsentType?,
    val analyticsEnabled: Boolean,
    val captureTimerEnabled: Boolean,
    val editDataAvailable: Boolean,
    val showHintScreen: Boolean,
    val showPreview: Boolean,
    val smileSpoofing: Int,
    val smileLiveness: Int,
    val maxFaceSearchingRetryCount: Int,
    val idRank: IdRank?,
    val skipOutputImage: Boolean,
    val sdkLogging: Boolean,
    val sdkRotation: Boolean,
    val corners: Boolean,
    val guide: Boolean,
    val debugLogging: Boolean,
    val manualCapture: Boolean,
    val maxOCRRetryCount: Int,
    val maxQualityRetryCount: Int,
    val readBarcodes: Boolean,
    val reviewSplash: Boolean,
    val ocrCleanUp: Boolean,
    val manualOcrCaptureEnabled: Boolean,
    val matchType: FaceMatch.MatchType?,
    val isAutoPunchoutEnabled: Boolean,
    val isExtendedPostalCodeEnabled: Boolean,
    val isPDF417FallbackEnabled: Boolean,
    val backCapture: Boolean,
    val frontCapture: Boolean,
    val standardValidation: Boolean,
    val manualBackTaken: Boolean,
    val averageDPI: Int,
    val backFirst: Boolean,
    val enableInteractiveLiveness: Boolean,
    val displayNoneLandscapeAsTablet: Boolean,
    val enableOfflineMrz: Boolean,
    val enableOfflineFaceMatch: Boolean,
    val skipBackTaken: Boolean,
    val simpleCapture: Boolean,
    val skipStandardValidation: Boolean,
    val editDataInputSource: EKYC.DataInputSource?,
    val editDataMrzIgnored: Boolean,
    val editDataMrzInputSource: EKYC.DataInputSource?,
    val editDataQrIgnored: Boolean,
    val editDataQrInputSource: EKYC.DataInputSource?,
    val editDataValidIgnored: Boolean,
    val editDataValidInputSource: EKYC.DataInputSource?,
    val useFallbackReadingMethod: Boolean,
    val fallbackReadingInputSource: EKYC.DataInputSource?,
    val selfIDOnly: Boolean,
    val selfIDInputSource: EKYC.DataInputSource?,
    val selfID: Boolean,
    val singleSideInputSource: EKYC.DataInputSource?,
    val singleSide: Boolean,
    val compositeBarcodeSelfieEnabled: Boolean,
    val selfIDReadInstructions: Boolean,
    val isIDScanReferenceFaceActive: Boolean,
    val qrReadInstructions: Boolean,
    val infiniteRetry: Boolean,
    val screens: List<DynamicForms.Screen>
) {
    // Holds the only factory shown here and the mutable companion fields. These fields belong to
    // the class rather than to an instance, so their values carry over from one fromJson call to
    // the next.
    companion object {
        /**
         * These are fixed private values. They are separate from the mutable decodeKey and
         * decodeOffset below, which initDecodeTable rewrites.
         */
        private val sharedDecodeKey: ByteArray? = null
        private val sharedDecodeOffset = 0

        /**
         * decodeKey starts as null. In the code shown, only initDecodeTable assigns it or
         * decodeOffset.
         */
        private var decodeKey: ByteArray? = null
        private var decodeOffset = 0
        /**
         * flowCounter and flowSeed are only ever set by expressions ending in % 128. They stay
         * within 0..127 as long as the operands do not go negative.
         */
        private var flowCounter = 0
        private var flowSeed = 0
        private var longState = 0L
        private var intStateA = 0
        private var intStateB = 0
        private var intStateC = 0
        private var byteState: ByteArray? = null

        // Every JSON key is decoded at runtime into a single-element holder before the lookup.
        fun fromJson(json: JSONObject): WorkflowModuleConfiguration {
            // This runs before any key is read, so each parse reseeds flowCounter from whatever
            // flowSeed the previous parse left. Example: with flowSeed at 0, flowCounter becomes
            // (0 + 17) % 128 = 17.
            flowCounter = (flowSeed + 17) % 128

            // Each key uses the same holder pattern: a fresh one-element Array<Any?> is filled by
            // the call, and slot 0 is cast to String. If the slot is left null or holds something
            // other than a String, the cast throws, and fromJson ends without returning any
            // configuration.
            val allowMRZKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - (ViewConfiguration.getFadingEdgeLength() shr 16), allowMRZKey)
            // intern returns the pooled String with the same characters, so the lookup is the same
            // as with the uninterned key. optBoolean returns false when the key is absent, and
            // when its value is neither a boolean nor the text "true" or "false".
            val allowMRZ = json.optBoolean((allowMRZKey[0] as String).intern())

            val ocrEngineKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - ExpandableListView.getPackedPositionGroup(0L), ocrEngineKey)
            // optString returns "" when the key is absent. Other value types come back in their
            // string form, so a numeric engine value still reaches ocrEngine as text.
            val ocrEngine = json.optString((ocrEngineKey[0] as String).intern())

            val backTextKey = arrayOfNulls<Any>(1)
            // decodeString takes five numeric arguments and the holder, in that order. Only the
            // holder is read afterwards, and the key comes from slot 0.
            decodeString(
                -115 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
                SystemClock.elapsedRealtime().compareTo(0L) - 1704149201,
                (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
                -830565227 - TextUtils.indexOf("", '0', 0),
                backTextKey
            )
            val backText = json.optString((backTextKey[0] as String).intern())

            val birthDateKey = arrayOfNulls<Any>(1)
            decodeString(
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 115,
                Color.green(0).toByte(),
                -1704149200 - View.combineMeasuredStates(0, 0),
                View.getDefaultSize(0, 0).toShort(),
                SystemClock.uptimeMillis().compareTo(0L) - 830565222,
                birthDateKey
            )
            // birthDate is kept as the raw string. This method does no date parsing or format
            // checking, so an absent key stores "".
            val birthDate = json.optString((birthDateKey[0] as String).intern())

            val consentTypeKey = arrayOfNulls<Any>(1)
            decodeString(
                KeyEvent.normalizeMetaState(0) - 115,
                Gravity.getAbsoluteGravity(0, 0).toByte(),
                -1704149216 - SystemClock.elapsedRealtime().compareTo(0L),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toShort(),
                -830565216 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                consentTypeKey
            )
            // The accessor gives "" instead of null for a missing key. What consentType becomes in
            // that case is therefore decided entirely by ConsentType.fromValue.
            val consentTypeValue: String = json.optString((consentTypeKey[0] as String).intern())
            val consentType = MachineLearningConsent.ConsentType.fromValue(consentTypeValue)

            val analyticsEnabledKey = arrayOfNulls<Any>(1)
            invokeEncoded("", (ViewConfiguration.getWindowTouchSlop() shr 8) + 1, analyticsEnabledKey)
            val analyticsEnabled = json.optBoolean((analyticsEnabledKey[0] as String).intern())

            val captureTimerEnabledKey = arrayOfNulls<Any>(1)
            invokeEncoded("", View.MeasureSpec.getMode(0) + 1, captureTimerEnabledKey)
            val captureTimerEnabled = json.optBoolean((captureTimerEnabledKey[0] as String).intern())

            val editDataAvailableKey = arrayOfNulls<Any>(1)
            invokeEncoded("", -16777215 - Color.rgb(0, 0, 0), editDataAvailableKey)
            val editDataAvailable = json.optBoolean((editDataAvailableKey[0] as String).intern())

            val showHintScreenKey = arrayOfNulls<Any>(1)
            invokeEncoded("", SystemClock.currentThreadTimeMillis().compareTo(-1L), showHintScreenKey)
            val showHintScreen = json.optBoolean((showHintScreenKey[0] as String).intern())

            val showPreviewKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - Color.red(0),
                (android.os.Process.myPid() shr 22).toByte(),
                (KeyEvent.getMaxKeyCode() shr 16) - 1704149200,
                Color.alpha(0).toShort(),
                View.MeasureSpec.makeMeasureSpec(0, 0) - 830565206,
                showPreviewKey
            )
            val showPreview = json.optBoolean((showPreviewKey[0] as String).intern())

            val smileSpoofingKey = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", '0', 0) - 114,
                TextUtils.getOffsetAfter("", 0).toByte(),
                -1704149219 - (KeyEvent.getMaxKeyCode() shr 16),
                Color.alpha(0).toShort(),
                -830565199 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                smileSpoofingKey
            )
            // optInt falls back to 25 when the key is missing or not numeric. A numeric string is
            // converted, and a fraction is truncated, so "30" gives 30 and 30.9 gives 30.
            val smileSpoofing = json.optInt((smileSpoofingKey[0] as String).intern(), 25)

            val smileLivenessKey = arrayOfNulls<Any>(1)
            decodeString(
                ExpandableListView.getPackedPositionType(0L) - 115,
                View.MeasureSpec.getSize(0).toByte(),
                View.MeasureSpec.getMode(0) - 1704149216,
                AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toShort(),
                -830565181 - Drawable.resolveOpacity(0, 0),
                smileLivenessKey
            )
            // The fallback here is 60, so a missing key does not leave smileLiveness at 0. The
            // same truncation of fractional values applies.
            val smileLiveness = json.optInt((smileLivenessKey[0] as String).intern(), 60)

            val maxFaceSearchingRetryCountKey = arrayOfNulls<Any>(1)
            decodeString(
                -16777331 - Color.rgb(0, 0, 0),
                PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toByte(),
                -1704149217 - (ViewConfiguration.getLongPressTimeout() shr 16),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                -830565164 - (ViewConfiguration.getLongPressTimeout() shr 16),
                maxFaceSearchingRetryCountKey
            )
            // The fallback is 3 when the key is missing or not numeric.
            val maxFaceSearchingRetryCount = json.optInt((maxFaceSearchingRetryCountKey[0] as String).intern(), 3)

            val idRankKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                (ViewConfiguration.getTapTimeout() shr 16).toByte(),
                SystemClock.elapsedRealtime().compareTo(0L) - 1704149212,
                TextUtils.getTrimmedLength("").toShort(),
                -830565149 - (ViewConfiguration.getEdgeSlop() shr 16),
                idRankKey
            )
            // optString does not give null, so isNullOrEmpty only filters the "" returned for a
            // missing key. An explicitly empty string is treated the same way.
            val idRankValue: String? = json.optString((idRankKey[0] as String).intern())
            val idRank: IdRank?
            if (!idRankValue.isNullOrEmpty()) {
                // Only a non-empty string reaches IdRank.valueOf. Any failure from that call stops
                // the whole parse, because nothing here catches it.
                idRank = IdRank.valueOf(idRankValue)
                // This reassignment happens only when an idRank is present, and it replaces the
                // 17-style value set at entry. Example: with flowSeed at 0, flowCounter becomes
                // 111. That new value then feeds the flowSeed update made when screens is present.
                flowCounter = (flowSeed + 111) % 128
            } else {
                // A missing or empty idRank value is stored as null.
                idRank = null
            }

            val skipOutputImageKey = arrayOfNulls<Any>(1)
            decodeString(
                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 116,
                ExpandableListView.getPackedPositionType(0L).toByte(),
                Color.red(0) - 1704149215,
                Color.alpha(0).toShort(),
                -830565143 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                skipOutputImageKey
            )
            val skipOutputImage = json.optBoolean((skipOutputImageKey[0] as String).intern())

            val sdkLoggingKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), sdkLoggingKey)
            val sdkLogging = json.optBoolean((sdkLoggingKey[0] as String).intern())

            val sdkRotationKey = arrayOfNulls<Any>(1)
            invokeEncoded("", TextUtils.indexOf("", "", 0) + 1, sdkRotationKey)
            val sdkRotation = json.optBoolean((sdkRotationKey[0] as String).intern())

            val cornersKey = arrayOfNulls<Any>(1)
            invokeEncoded(
                "",
                TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 1,
                cornersKey
            )
            // Like the other optBoolean reads, an absent corners key means false. No default of
            // true applies to any flag in this method.
            val corners = json.optBoolean((cornersKey[0] as String).intern())

            val guideKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - Color.red(0), guideKey)
            val guide = json.optBoolean((guideKey[0] as String).intern())

            val debugLoggingKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - TextUtils.indexOf("", "", 0),
                TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toByte(),
                -1704149219 - TextUtils.getOffsetBefore("", 0),
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toShort(),
                (android.os.Process.myPid() shr 22) - 830565126,
                debugLoggingKey
            )
            // debugLogging and sdkLogging (read above) come from separate keys. This method stores
            // both as read and does not tie one to the other.
            val debugLogging = json.optBoolean((debugLoggingKey[0] as String).intern())

            val manualCaptureKey = arrayOfNulls<Any>(1)
            invokeEncoded("", -TextUtils.lastIndexOf("", '0', 0), manualCaptureKey)
            val manualCapture = json.optBoolean((manualCaptureKey[0] as String).intern())

            val maxOCRRetryCountKey = arrayOfNulls<Any>(1)
            decodeString(
                -116 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toByte(),
                -1704149220 - TextUtils.indexOf("", '0', 0, 0),
                KeyEvent.getDeadChar(0, 0).toShort(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 830565199,
                maxOCRRetryCountKey
            )
            // The fallback of 25 matches smileSpoofing's fallback but is a separate literal.
            // Changing one does not change the other.
            val maxOCRRetryCount = json.optInt((maxOCRRetryCountKey[0] as String).intern(), 25)

            val maxQualityRetryCountKey = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", '0') - 114,
                (android.os.Process.getGidForName("") + 1).toByte(),
                -1704149217 - View.resolveSize(0, 0),
                (TextUtils.lastIndexOf("", '0', 0) + 1).toShort(),
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 830565165,
                maxQualityRetryCountKey
            )
            // The fallback is 3 when the key is absent or not numeric.
            val maxQualityRetryCount = json.optInt((maxQualityRetryCountKey[0] as String).intern(), 3)

            val readBarcodesKey = arrayOfNulls<Any>(1)
            invokeEncoded("", KeyEvent.getDeadChar(0, 0) + 1, readBarcodesKey)
            val readBarcodes = json.optBoolean((readBarcodesKey[0] as String).intern())

            val reviewSplashKey = arrayOfNulls<Any>(1)
            decodeString(
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 114,
                (android.os.Process.myPid() shr 22).toByte(),
                -1704149208 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                (1 - SystemClock.uptimeMillis().compareTo(0L)).toShort(),
                TextUtils.lastIndexOf("", '0', 0, 0) - 830565107,
                reviewSplashKey
            )
            val reviewSplash = json.optBoolean((reviewSplashKey[0] as String).intern())

            val ocrCleanUpKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - (KeyEvent.getMaxKeyCode() shr 16),
                Color.alpha(0).toByte(),
                MotionEvent.axisFromString("") - 1704149197,
                Gravity.getAbsoluteGravity(0, 0).toShort(),
                ImageFormat.getBitsPerPixel(0) - 830565092,
                ocrCleanUpKey
            )
            val ocrCleanUp = json.optBoolean((ocrCleanUpKey[0] as String).intern())

            val manualOcrCaptureEnabledKey = arrayOfNulls<Any>(1)
            invokeEncoded("", (ViewConfiguration.getEdgeSlop() shr 16) + 1, manualOcrCaptureEnabledKey)
            val manualOcrCaptureEnabled = json.optBoolean((manualOcrCaptureEnabledKey[0] as String).intern())

            val matchTypeKey = arrayOfNulls<Any>(1)
            decodeString(
                View.getDefaultSize(0, 0) - 115,
                (1 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
                (ViewConfiguration.getTouchSlop() shr 8) - 1704149207,
                View.resolveSize(0, 0).toShort(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 830565079,
                matchTypeKey
            )
            // The lookup result goes straight into MatchType.fromValue, so a missing key hands
            // fromValue an empty string.
            val matchType = FaceMatch.MatchType.fromValue(json.optString((matchTypeKey[0] as String).intern()))

            val isAutoPunchoutEnabledKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - KeyEvent.keyCodeFromString(""),
                (KeyEvent.getMaxKeyCode() shr 16).toByte(),
                -1704149215 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toShort(),
                SystemClock.elapsedRealtimeNanos().compareTo(0L) - 830565068,
                isAutoPunchoutEnabledKey
            )
            // The stored flag is the negation of the JSON value. An absent or false key yields
            // true, and a JSON true yields false.
            val isAutoPunchoutEnabled = !json.optBoolean((isAutoPunchoutEnabledKey[0] as String).intern())

            val isExtendedPostalCodeEnabledKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - KeyEvent.normalizeMetaState(0),
                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toByte(),
                Gravity.getAbsoluteGravity(0, 0) - 1704149199,
                (-1 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 830565042,
                isExtendedPostalCodeEnabledKey
            )
            // Unlike the flag above, this one is stored exactly as read, with false when absent.
            val isExtendedPostalCodeEnabled = json.optBoolean((isExtendedPostalCodeEnabledKey[0] as String).intern())

            val isPDF417FallbackEnabledKey = arrayOfNulls<Any>(1)
            invokeEncoded("", ExpandableListView.getPackedPositionType(0L) + 1, isPDF417FallbackEnabledKey)
            val isPDF417FallbackEnabled = json.optBoolean((isPDF417FallbackEnabledKey[0] as String).intern())

            val backCaptureKey = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.getOffsetBefore("", 0) - 115,
                (ViewConfiguration.getLongPressTimeout() shr 16).toByte(),
                TextUtils.indexOf("", '0') - 1704149216,
                Color.red(0).toShort(),
                Color.blue(0) - 830565031,
                backCaptureKey
            )
            // backCapture and frontCapture (below) are independent reads. Both can be false, and
            // fromJson does not check that at least one is set.
            val backCapture = json.optBoolean((backCaptureKey[0] as String).intern())

            val frontCaptureKey = arrayOfNulls<Any>(1)
            decodeString(
                -116 - TextUtils.indexOf("", '0', 0),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
                -1704149217 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(),
                (ViewConfiguration.getTouchSlop() shr 8) - 830565018,
                frontCaptureKey
            )
            val frontCapture = json.optBoolean((frontCaptureKey[0] as String).intern())

            val standardValidationKey = arrayOfNulls<Any>(1)
            invokeEncoded(
                "",
                1 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                standardValidationKey
            )
            // standardValidation is read here, and skipStandardValidation is read further down
            // from its own key.
            val standardValidation = json.optBoolean((standardValidationKey[0] as String).intern())

            val manualBackTakenKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), manualBackTakenKey)
            val manualBackTaken = json.optBoolean((manualBackTakenKey[0] as String).intern())

            val averageDPIKey = arrayOfNulls<Any>(1)
            invokeEncoded("", TextUtils.getTrimmedLength("") + 1, averageDPIKey)
            // averageDPI uses optInt with no explicit fallback, so a missing or non-numeric value
            // becomes 0 rather than a typical density.
            val averageDPI = json.optInt((averageDPIKey[0] as String).intern())

            val backFirstKey = arrayOfNulls<Any>(1)
            decodeString(
                ExpandableListView.getPackedPositionType(0L) - 115,
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toByte(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) - 1704149217,
                Color.alpha(0).toShort(),
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 830565006,
                backFirstKey
            )
            // backFirst is stored as read. It is not checked against backCapture or skipBackTaken.
            val backFirst = json.optBoolean((backFirstKey[0] as String).intern())

            val enableInteractiveLivenessKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - (ViewConfiguration.getPressedStateDuration() shr 16), enableInteractiveLivenessKey)
            val enableInteractiveLiveness = json.optBoolean((enableInteractiveLivenessKey[0] as String).intern())

            val displayNoneLandscapeAsTabletKey = arrayOfNulls<Any>(1)
            invokeEncoded("", -TextUtils.lastIndexOf("", '0', 0, 0), displayNoneLandscapeAsTabletKey)
            val displayNoneLandscapeAsTablet = json.optBoolean((displayNoneLandscapeAsTabletKey[0] as String).intern())

            val enableOfflineMrzKey = arrayOfNulls<Any>(1)
            decodeString(
                AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 116,
                (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                Drawable.resolveOpacity(0, 0) - 1704149217,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort(),
                View.getDefaultSize(0, 0) - 830564991,
                enableOfflineMrzKey
            )
            // The offline MRZ and offline face-match flags are separate keys, each false when
            // absent.
            val enableOfflineMrz = json.optBoolean((enableOfflineMrzKey[0] as String).intern())

            val enableOfflineFaceMatchKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getJumpTapTimeout() shr 16).toByte(),
                PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1704149217,
                View.MeasureSpec.getMode(0).toShort(),
                -830564970 - (android.os.Process.myPid() shr 22),
                enableOfflineFaceMatchKey
            )
            val enableOfflineFaceMatch = json.optBoolean((enableOfflineFaceMatchKey[0] as String).intern())

            val skipBackTakenKey = arrayOfNulls<Any>(1)
            invokeEncoded("", Color.blue(0) + 1, skipBackTakenKey)
            val skipBackTaken = json.optBoolean((skipBackTakenKey[0] as String).intern())

            val simpleCaptureKey = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 115,
                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toByte(),
                ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1704149218,
                (TextUtils.lastIndexOf("", '0') + 1).toShort(),
                -830564905 - AndroidCharacter.getMirror('0').code,
                simpleCaptureKey
            )
            // simpleCapture is read on its own and does not override any of the capture flags read
            // earlier.
            val simpleCapture = json.optBoolean((simpleCaptureKey[0] as String).intern())

            val skipStandardValidationKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - View.combineMeasuredStates(0, 0),
                (android.os.Process.getGidForName("") + 1).toByte(),
                -1704149218 - TextUtils.lastIndexOf("", '0', 0),
                (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toShort(),
                (KeyEvent.getMaxKeyCode() shr 16) - 830564943,
                skipStandardValidationKey
            )
            // This flag and standardValidation are stored side by side as read. fromJson does not
            // reconcile them, so both can be true at once.
            val skipStandardValidation = json.optBoolean((skipStandardValidationKey[0] as String).intern())

            val editDataInputSourceKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - ExpandableListView.getPackedPositionType(0L),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toByte(),
                -1704149206 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toShort(),
                (ViewConfiguration.getScrollBarSize() shr 8) - 830564934,
                editDataInputSourceKey
            )
            // The input-source strings read from here on are kept raw. They are converted only at
            // the end, after parseScreens. A failure in screen parsing therefore happens before
            // any DataInputSource.fromValue call.
            val editDataInputSourceValue = json.optString((editDataInputSourceKey[0] as String).intern())

            val editDataMrzIgnoredKey = arrayOfNulls<Any>(1)
            decodeString(
                -116 - TextUtils.lastIndexOf("", '0', 0, 0),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toByte(),
                -1704149216 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                (ViewConfiguration.getLongPressTimeout() shr 16).toShort(),
                SystemClock.uptimeMillis().compareTo(0L) - 830564925,
                editDataMrzIgnoredKey
            )
            // Each of the MRZ, QR and valid ignore flags has its own key. Each defaults to false
            // independently of its paired input source.
            val editDataMrzIgnored = json.optBoolean((editDataMrzIgnoredKey[0] as String).intern())

            val editDataMrzInputSourceKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - (ViewConfiguration.getScrollBarSize() shr 8),
                (MotionEvent.axisFromString("") + 1).toByte(),
                PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1704149215,
                TextUtils.getOffsetBefore("", 0).toShort(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 830564914,
                editDataMrzInputSourceKey
            )
            val editDataMrzInputSourceValue = json.optString((editDataMrzInputSourceKey[0] as String).intern())

            val editDataQrIgnoredKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - (ViewConfiguration.getScrollDefaultDelay() shr 16), editDataQrIgnoredKey)
            val editDataQrIgnored = json.optBoolean((editDataQrIgnoredKey[0] as String).intern())

            val editDataQrInputSourceKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - TextUtils.getCapsMode("", 0, 0), editDataQrInputSourceKey)
            val editDataQrInputSourceValue = json.optString((editDataQrInputSourceKey[0] as String).intern())

            val editDataValidIgnoredKey = arrayOfNulls<Any>(1)
            invokeEncoded("", ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1, editDataValidIgnoredKey)
            val editDataValidIgnored = json.optBoolean((editDataValidIgnoredKey[0] as String).intern())

            val editDataValidInputSourceKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - View.MeasureSpec.getSize(0), editDataValidInputSourceKey)
            val editDataValidInputSourceValue = json.optString((editDataValidInputSourceKey[0] as String).intern())

            val useFallbackReadingMethodKey = arrayOfNulls<Any>(1)
            decodeString(
                -114 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte(),
                View.MeasureSpec.getMode(0) - 1704149217,
                (ImageFormat.getBitsPerPixel(0) + 1).toShort(),
                ExpandableListView.getPackedPositionChild(0L) - 830564902,
                useFallbackReadingMethodKey
            )
            // useFallbackReadingMethod is stored as read. Its input source is read separately and
            // is not cleared when this flag is false.
            val useFallbackReadingMethod = json.optBoolean((useFallbackReadingMethodKey[0] as String).intern())

            val fallbackReadingInputSourceKey = arrayOfNulls<Any>(1)
            invokeEncoded("", AndroidCharacter.getMirror('0').code - 47, fallbackReadingInputSourceKey)
            val fallbackReadingInputSourceValue = json.optString((fallbackReadingInputSourceKey[0] as String).intern())

            val selfIDOnlyKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - (ViewConfiguration.getWindowTouchSlop() shr 8), selfIDOnlyKey)
            // selfIDOnly and selfID (below) come from different keys. Both are stored without
            // cross-checking.
            val selfIDOnly = json.optBoolean((selfIDOnlyKey[0] as String).intern())

            val selfIDInputSourceKey = arrayOfNulls<Any>(1)
            decodeString(
                -114 - SystemClock.elapsedRealtime().compareTo(0L),
                (ImageFormat.getBitsPerPixel(0) + 1).toByte(),
                -1704149216 - TextUtils.indexOf("", ""),
                (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toShort(),
                -830564896 - ImageFormat.getBitsPerPixel(0),
                selfIDInputSourceKey
            )
            val selfIDInputSourceValue = json.optString((selfIDInputSourceKey[0] as String).intern())

            val selfIDKey = arrayOfNulls<Any>(1)
            invokeEncoded("", (ViewConfiguration.getTouchSlop() shr 8) + 1, selfIDKey)
            val selfID = json.optBoolean((selfIDKey[0] as String).intern())

            val singleSideInputSourceKey = arrayOfNulls<Any>(1)
            invokeEncoded("", -ExpandableListView.getPackedPositionChild(0L), singleSideInputSourceKey)
            val singleSideInputSourceValue = json.optString((singleSideInputSourceKey[0] as String).intern())

            val singleSideKey = arrayOfNulls<Any>(1)
            invokeEncoded("", View.getDefaultSize(0, 0) + 1, singleSideKey)
            // singleSide is read after its input-source string. The two are not linked here, so a
            // source can be present while the flag is false.
            val singleSide = json.optBoolean((singleSideKey[0] as String).intern())

            val compositeBarcodeSelfieEnabledKey = arrayOfNulls<Any>(1)
            invokeEncoded("", (android.os.Process.myPid() shr 22) + 1, compositeBarcodeSelfieEnabledKey)
            val compositeBarcodeSelfieEnabled = json.optBoolean((compositeBarcodeSelfieEnabledKey[0] as String).intern())

            val selfIDReadInstructionsKey = arrayOfNulls<Any>(1)
            invokeEncoded("", 1 - Gravity.getAbsoluteGravity(0, 0), selfIDReadInstructionsKey)
            val selfIDReadInstructions = json.optBoolean((selfIDReadInstructionsKey[0] as String).intern())

            val isIDScanReferenceFaceActiveKey = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.indexOf("", '0', 0, 0) - 114,
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toByte(),
                -1704149199 - View.MeasureSpec.makeMeasureSpec(0, 0),
                TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toShort(),
                Color.blue(0) - 830564886,
                isIDScanReferenceFaceActiveKey
            )
            // This value is stored as read, with false when the key is absent.
            val isIDScanReferenceFaceActive = json.optBoolean((isIDScanReferenceFaceActiveKey[0] as String).intern())

            val qrReadInstructionsKey = arrayOfNulls<Any>(1)
            decodeString(
                AndroidCharacter.getMirror('0').code - 163,
                View.MeasureSpec.getMode(0).toByte(),
                TextUtils.indexOf("", "") - 1704149216,
                (-1 - android.os.Process.getGidForName("")).toShort(),
                -830564872 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                qrReadInstructionsKey
            )
            val qrReadInstructions = json.optBoolean((qrReadInstructionsKey[0] as String).intern())

            val infiniteRetryKey = arrayOfNulls<Any>(1)
            invokeEncoded("", View.MeasureSpec.getMode(0) + 1, infiniteRetryKey)
            // infiniteRetry is stored alongside the retry limits read above. This method does not
            // change those limits when infiniteRetry is true.
            val infiniteRetry = json.optBoolean((infiniteRetryKey[0] as String).intern())

            val screensKey = arrayOfNulls<Any>(1)
            decodeString(
                -115 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (TextUtils.indexOf("", '0', 0, 0) + 1).toByte(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 1704149201,
                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toShort(),
                KeyEvent.keyCodeFromString("") - 830564856,
                screensKey
            )
            // optJSONArray returns null both when the key is absent and when the value is not an
            // array, such as an object or a string. Both cases fall through to an empty list.
            val screensJson: JSONArray? = json.optJSONArray((screensKey[0] as String).intern())
            val screens: List<DynamicForms.Screen>
            if (screensJson != null) {
                // This runs only when an array is present. Example: flowSeed 0 with no idRank
                // gives flowCounter 17, so flowSeed becomes (17 + 45) % 128 = 62. The next call
                // then starts with flowCounter = (62 + 17) % 128 = 79.
                flowSeed = (flowCounter + 45) % 128
                // DynamicFormsResponseParser.parseScreens turns the whole array into the screen
                // list. This method does not inspect individual screens.
                screens = DynamicFormsResponseParser.parseScreens(screensJson)
            } else {
                // A missing or non-array screens value gives a non-null empty list. This is why
                // the screens property is declared non-nullable.
                screens = ListUtils.emptyList()
            }

            // Each raw string, which is "" when its key was absent, goes through
            // DataInputSource.fromValue. The resulting nullable value is what the matching
            // property stores.
            val editDataInputSource = EKYC.DataInputSource.fromValue(editDataInputSourceValue)
            val editDataMrzInputSource = EKYC.DataInputSource.fromValue(editDataMrzInputSourceValue)
            val editDataQrInputSource = EKYC.DataInputSource.fromValue(editDataQrInputSourceValue)
            val editDataValidInputSource = EKYC.DataInputSource.fromValue(editDataValidInputSourceValue)
            val fallbackReadingInputSource = EKYC.DataInputSource.fromValue(fallbackReadingInputSourceValue)
            val selfIDInputSource = EKYC.DataInputSource.fromValue(selfIDInputSourceValue)
            val singleSideInputSource = EKYC.DataInputSource.fromValue(singleSideInputSourceValue)

            // Arguments are passed by position, so their order must match the constructor
            // declaration exactly. Many neighbouring properties are Booleans or Ints, so swapping
            // two of them would still compile and silently misassign the values.
            return WorkflowModuleConfiguration(
                allowMRZ, ocrEngine, backText, birthDate, consentType, analyticsEnabled, captureTimerEnabled,
                editDataAvailable, showHintScreen, showPreview, smileSpoofing, smileLiveness,
                maxFaceSearchingRetryCount, idRank, skipOutputImage, sdkLogging, sdkRotation, corners, guide,
                debugLogging, manualCapture, maxOCRRetryCount, maxQualityRetryCount, readBarcodes, reviewSplash,
                ocrCleanUp, manualOcrCaptureEnabled, matchType, isAutoPunchoutEnabled, isExtendedPostalCodeEnabled,
                isPDF417FallbackEnabled, backCapture, frontCapture, standardValidation, manualBackTaken, averageDPI,
                backFirst, enableInteractiveLiveness, displayNoneLandscapeAsTablet, enableOfflineMrz,
                enableOfflineFaceMatch, skipBackTaken, simpleCapture, skipStandardValidation, editDataInputSource,
                editDataMrzIgnored, editDataMrzInputSource, editDataQrIgnored, editDataQrInputSource,
                editDataValidIgnored, editDataValidInputSource, useFallbackReadingMethod, fallbackReadingInputSource,
                selfIDOnly, selfIDInputSource, selfID, singleSideInputSource, singleSide,
                compositeBarcodeSelfieEnabled, selfIDReadInstructions, isIDScanReferenceFaceActive,
                qrReadInstructions, infiniteRetry, screens
            )
        }

        /**
         * Replaces decodeKey with a new zero-length array and sets decodeOffset to 100, discarding
         * whatever they held before. fromJson does not call this, so callers decide whether and
         * when it runs relative to parsing.
         */
        fun initDecodeTable() {
            decodeKey = byteArrayOf()
            decodeOffset = 100
        }
    }
}
