package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class IdCaptureViewModel(
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val dispatcherIo: CoroutineDispatcher,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    private val analytics: IdCaptureAnalytics,
    internal val repository: IdCaptureRepository,
    private val activityActionsHandler: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    internal val idType: IdScan.IdType,
    private val captureResultHolder: CaptureResultHolder,
    private val idScan: IdScan,
) : ViewModel() {

    internal var captureFlag = false

    private val stateFlow = MutableStateFlow<CaptureUiState>(CaptureUiState.InitialState)

    private fun processAnalyzerEvents() {
        var keepProcessing = true
        viewModelScope.launch(dispatcherIo) {
            var eventsReceived = false
            launch {
                documentAnalyzerEvents().collect { eventsReceived = true }
            }
            delay(1500L)
            launch {
                if (!eventsReceived) {
                    keepProcessing = false
                }
            }
        }
        branchCounterNext = (branchCounter + 101) % 128
    }

    companion object {
        private var reflectionNameBytes: ByteArray? = null
        private var reflectionNameOffset = 0
        private var stringKey = 0L
        private var decodeCounter = 0
        private var decodeCounterBase = 0
        internal var branchCounter = 0
        internal var branchCounterNext = 0

        // Decodes an obfuscated string; the result is stored in out[0].
        @JvmStatic
        private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
            var source: Any? = encoded
            var base = decodeCounterBase
            decodeCounter = (base + 75) % 128
            if (encoded != null) {
                base += 33
                decodeCounter = base % 128
                source = encoded.toCharArray()
                decodeCounter = (decodeCounterBase + 109) % 128
            }
            val chars = source as CharArray?
            val cursor = DecodeCursor()
            val decoded = DecodeCursor.decode(stringKey xor 0x8e22084c0e7873e5uL.toLong(), chars, length)
            cursor.index = 4
            decodeCounter = (decodeCounterBase + 107) % 128
            while (true) {
                val index = cursor.index
                if (index >= decoded.size) {
                    break
                }
                decodeCounter = (decodeCounterBase + 75) % 128
                val offset = index - 4
                cursor.offset = offset
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val key = stringKey
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var decodeMethod = cache[-1815179041]
                    if (decodeMethod == null) {
                        val decoderClass = CommonConfigBuilder.resolveClass(
                            View.resolveSize(0, 0) + 79,
                            (48233 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 445
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        decodeMethod = decoderClass.getMethod("", longType, longType, longType)
                        cache[-1815179041] = decodeMethod
                    }
                    decoded[index] = (decodeMethod as Method).invoke(null, mixed, offset.toLong(), key) as Char

                    var advanceMethod = cache[-510646515]
                    if (advanceMethod == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cursorClass = CommonConfigBuilder.resolveClass(
                            87 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 955
                        ) as Class<*>
                        advanceMethod = cursorClass.getMethod(reflectionName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[-510646515] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
