package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ReflectionConfig
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.lang.reflect.Method
import kotlin.math.sign

class IdCaptureViewModel(
  private val idScan: IdScan,
  private val camera: IncodeCamera<DocumentAnalysisEvent>,
  private val screenRecorder: ScreenRecordingInitializer,
  val captureRepository: IdCaptureRepository,
  val idType: IdScan.IdType,
  private val captureTimeoutHandler: AutoCaptureTimeoutHandler,
  private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
  private val uiState: MutableStateFlow<CaptureUiState> = MutableStateFlow(CaptureUiState())

  private var documentType: DocumentType? = null

  var analyticsDocumentType: DocumentType? = null

  private var manualCaptureMode = false
  private var captureCount = 0
  private var attemptCount = 0

  private fun handleManualCaptureClick() {
    updateUiState { current ->
      current.copy(
        showManualCaptureButton = false,
        showAutomaticCaptureButton = true,
      )
    }
    val clickMessage = arrayOfNulls<Any>(1)
    decryptString("", -KeyEvent.getModifierMetaStateMask().toByte(), clickMessage)
    Timber.d((clickMessage[0] as String).intern() + analyticsDocumentType)
    viewModelScope.launch(dispatcher) {
      val bitmap = singleNextCapture()
      captureResultHolder.updateManualCapture(bitmap)
      val uploadMessage = arrayOfNulls<Any>(1)
      ManualCaptureDecoder.invokeReflectively("", View.MeasureSpec.getSize(0) + 383, uploadMessage)
      Timber.d((uploadMessage[0] as String).intern() + documentType)

      startDocumentUpload()
    }
  }

  private fun scanIdBackClick() {
    dispatchCall(arrayOf<Any?>(this), -2596098, 2596106, System.identityHashCode(this))
  }

  private fun switchToManualCapture() {
    captureTimeoutHandler.cancelAutoCaptureTimers()
    viewModelScope.launch {
      if (!manualCaptureMode) {
        manualCaptureMode = true
        analytics.storeEventValue(
          if (documentType == DocumentType.BACK_ID) {
            Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID.value
          } else {
            Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID.value
          },
        )
        analytics.sendSwitchToManualEvent(
          documentType,
          idScan.idCategory,
          if (documentType == DocumentType.PASSPORT) IdScan.IdType.PASSPORT else IdScan.IdType.ID,
        )
      }
      updateUiStateToManualCapture()
    }
  }
}

/**
 * Decodes the messages logged by the manual capture coroutine; each character is
 * transformed by methods resolved reflectively and cached in [CommonConfigBuilder.methodCache].
 */
internal object ManualCaptureDecoder {
    private val keyBytes: ByteArray? = byteArrayOf()

    private var seedValue: Long = -1084783585909822425L

    private fun decodeString(b1: Byte, b3: Byte, s: Short): String {
        val n1: Int = b3 * 3
        val k: ByteArray? = keyBytes
        var j: Int = b1 * 2 + 105
        var b2: Int = 4 - s * 2
        val out: ByteArray = ByteArray(n1 + 1)
        if (k == null) {
            j = n1 + b2
            b2++
        }
        var i: Int = 0
        while (true) {
            out[i] = j.toByte()
            if (i == n1) return String(out, Charsets.ISO_8859_1)
            i++
            j += k!![b2]
            b2++
        }
    }

    fun invokeReflectively(s: String, i1: Int, os: Array<Any?>) {
        val cs: CharArray = s.toCharArray()
        val config: ReflectionConfig = ReflectionConfig()
        config.seed = i1

        // First pass: transform every character; the advance method moves config.cursor on.
        val ls: LongArray = LongArray(cs.size)
        config.cursor = 0
        var e: Throwable? = null
        while (config.cursor < cs.size) {
            val cursor2: Int = config.cursor
            val c: Char = cs[cursor2]
            val methodCache = CommonConfigBuilder.methodCache
            val value: Long = try {
                var transform: Any? = methodCache[-889751658]
                if (transform == null) {
                    val uptimeMillis: Long = SystemClock.uptimeMillis()
                    transform = (CommonConfigBuilder.resolveClass(
                        72 - uptimeMillis.sign,
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        View.resolveSize(0, 0)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    methodCache[-889751658] = transform
                }
                (transform as Method).invoke(null, c.code, config, config) as Long
            } catch (t: Throwable) {
                e = t
                break
            }
            ls[cursor2] = value xor (seedValue xor 0x7924f04176545a52L)
            try {
                var advance: Any? = methodCache[-693219838]
                if (advance == null) {
                    advance = (CommonConfigBuilder.resolveClass(
                        87 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        955 - Color.green(0)
                    ) as Class<*>).getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    methodCache[-693219838] = advance
                }
                (advance as Method).invoke(null, config, config)
            } catch (t: Throwable) {
                e = t
                break
            }
        }
        if (e != null) {
            val cause: Throwable? = e.cause
            if (cause != null) throw cause
            throw e
        }

        // Second pass: narrow the transformed values back to characters.
        val scs: CharArray = CharArray(cs.size)
        config.cursor = 0
        var e2: Throwable? = null
        while (config.cursor < cs.size) {
            val cursor2: Int = config.cursor
            scs[cursor2] = ls[cursor2].toInt().toChar()
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var advance: Any? = methodCache[-693219838]
                if (advance == null) {
                    advance = (CommonConfigBuilder.resolveClass(
                        Drawable.resolveOpacity(0, 0) + 87,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        TextUtils.getTrimmedLength("") + 955
                    ) as Class<*>).getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    methodCache[-693219838] = advance
                }
                (advance as Method).invoke(null, config, config)
            } catch (t: Throwable) {
                e2 = t
                break
            }
        }
        if (e2 != null) {
            val cause: Throwable? = e2.cause
            if (cause != null) throw cause
            throw e2
        }
        os[0] = String(scs)
    }
}
