/*
 * Supplies the dependency container with a document-analysis camera. The Context and
 * LifecycleOwner come from the scope, and the DocumentAnalyzer must come in as a definition
 * parameter. When the analyzer is present, IncodeCameraProvider builds the camera. When it is
 * absent, a DefinitionParameterException is thrown, and the prefix of its message is decoded at
 * runtime by recordQuiet. That decode passes each pair of chars through 16 alternating half-rounds
 * whose mixing step is a reflectively resolved method, looked up once and then kept in
 * CommonConfigBuilder.methodCache. The companion's static init must set the byte table and the key
 * and tag chars before any decode runs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ui.id_capture.IncodeCameraProvider
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import java.lang.reflect.Method

/**
 * Koin calls invoke with the resolving scope and the caller's parameters whenever this camera
 * definition is resolved.
 */
internal class DocumentCameraFactory : Function2<Scope, ParametersHolder, IncodeCamera<DocumentAnalysisEvent>> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): IncodeCamera<DocumentAnalysisEvent> {
        // counterA and counterB are companion state shared by every instance; invoke only rewrites
        // counterB around the build, and the returned camera does not depend on either counter.
        counterB = (counterA + 79) % 128
        val camera = createCamera(scope, params)
        counterB = (counterA + 9) % 128
        return camera
    }

    private fun createCamera(
        scope: Scope,
        params: ParametersHolder,
    ): IncodeCamera<DocumentAnalysisEvent> {
        counterB = (counterA + 75) % 128
        // Koin's get fails when the scope has no definition for the type, so a missing Context or
        // LifecycleOwner stops resolution here, before the analyzer is checked.
        val context: Context = scope.get(Context::class, null, null)
        val lifecycleOwner: LifecycleOwner = scope.get(LifecycleOwner::class, null, null)
        // getOrNull yields null when no DocumentAnalyzer was passed, which sends control to the
        // exception path below instead of building a camera.
        val documentAnalyzer: DocumentAnalyzer? = params.getOrNull(DocumentAnalyzer::class)
        if (documentAnalyzer != null) {
            val camera = IncodeCameraProvider.generateIncodeCamera(
                context,
                lifecycleOwner,
                documentAnalyzer,
            )
            counterA = (counterB + 35) % 128
            return camera
        }
        val builder = StringBuilder()
        // length is the number of decoded chars recordQuiet keeps, so it must not exceed the
        // decoded input's length.
        val length = 25 - TextUtils.getOffsetBefore("", 0)
        val decoded = arrayOfNulls<Any>(1)
        // recordQuiet writes its result into decoded[0]; the cast to String below depends on it
        // having done so.
        recordQuiet("", length, decoded)
        // The message is the decoded prefix, then the fully qualified DocumentAnalyzer class name,
        // then a closing quote; intern() returns the pooled copy of the prefix.
        throw DefinitionParameterException(
            builder.append((decoded[0] as String).intern())
                .append(DocumentAnalyzer::class.getFullName())
                .append('\'')
                .toString(),
        )
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var seed: Int = 0
        private var keyFirst: Char = '\u0000'
        private var keySecond: Char = '\u0000'
        private var tagFirst: Char = '\u0000'
        private var tagSecond: Char = '\u0000'
        private var cursor: Int = 0
        private var phase: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1

        /**
         * The order matters here: first the byte table and seed, then the counter resets, then the
         * key and tag chars that recordQuiet reads. With counterB at 1, k is 20, so counterA
         * becomes 20 and the even value skips the throw.
         */
        init {
            initEncoding()
            cursor = 0
            phase = 1
            counterA = 0
            counterB = 1
            initKeys()
            val k: Int = counterB + 19
            counterA = k % 128
            if (k % 2 != 0) throw NullPointerException()
        }

        // Builds a reflective method name from the encoded byte table.
        private fun buildMethodName(
            offset: Byte, initial: Short, count: Byte,
        ): String {
            // The output length is 1 - 3*count, so count must be zero or negative. For example,
            // count -1 gives scaled -3, a 4-byte array and end 3.
            val scaled = count * 3
            var index = 4 - offset * 3
            // value is the first byte written. Each later byte is the previous one minus the next
            // table entry, read from index 4 - 3*offset onward.
            var value = 114 - initial * 6
            val table = encodedBytes
            val bytes = ByteArray(1 - scaled)
            val end = 0 - scaled
            var writer = 0
            if (table == null) {
                val next = index + 1
                value = -index + end
                index = next
            }
            while (true) {
                bytes[writer] = value.toByte()
                // writer reaches end after end+1 bytes, which fills the array exactly. ISO_8859_1
                // then maps each byte to exactly one char.
                if (writer == end) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                writer++
                val step = table!![index]
                index++
                value = -step + value
            }
        }

        /**
         * keyFirst and keySecond feed the mixing term of the two half-rounds, and tagFirst and
         * tagSecond are the fourth argument of the reflective call. All four must be set before
         * recordQuiet runs.
         */
        private fun initKeys() {
            keySecond = '\u1b84'
            tagSecond = '\uca41'
            keyFirst = '\u7f47'
            tagFirst = '\ub89e'
        }

        // Decodes a string two chars at a time through a 16-round cipher whose steps are resolved reflectively.
        @JvmStatic
        private fun recordQuiet(
            encoded: String, type: Int, rotation: Array<Any?>,
        ) {
            // Input is consumed two chars at a time, so encoded must have even length; results
            // receives each decoded pair at the offset it was read from.
            val constantPool = encoded.toCharArray()
            val ops = DecodeCursor()
            val results = CharArray(constantPool.size)
            // Nothing else in this loop changes ops.position. The loop ends only if the reflective
            // call at the end of each pass moves it past constantPool.size.
            ops.position = 0
            val word = CharArray(2)
            while (ops.position < constantPool.size) {
                val stream = ops.position
                val evenWrapper = phase
                cursor = (evenWrapper + 39) % 128
                word[0] = constantPool[stream]
                word[1] = constantPool[stream + 1]
                cursor = (evenWrapper + 107) % 128
                // shift starts at 58224 and drops by 40503 after each round, so every round mixes
                // with a different value. For example, it is 17721 after round one and -22782
                // after round two; Int wraparound is harmless here.
                var shift = 58224
                var round = 0
                while (round < 16) {
                    phase = (cursor + 71) % 128
                    val blob = word[1]
                    val pair = word[0].code
                    // Only the low 16 bits of the long constant survive toInt().toChar(), so the
                    // key term is keyFirst XORed with those bits, added to pair shifted left by 4.
                    val mixedA = (pair + shift) xor ((pair shl 4) +
                        (keyFirst.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val mixedB = pair ushr 5
                    val first = try {
                        // The resolved Method is stored under a fixed key, so the class load and
                        // getMethod run only on the first use; later half-rounds reuse the cached
                        // entry.
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                37 - (android.os.Process.myTid() shr 22),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 26629).toChar(),
                                3085 - TextUtils.indexOf("", "", 0, 0),
                            ) as Class<*>
                            val lead = encodedBytes!![0]
                            method = cls.getMethod(
                                buildMethodName((lead - 1).toByte(), lead.toShort(), (lead - 1).toByte()),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, blob.code, mixedA, mixedB, tagFirst.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a callee's exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original error, with e itself as the
                        // fallback for lookup failures.
                        throw e.cause ?: e
                    }
                    // The new half replaces word[1]. The second half-round then mixes it with
                    // keySecond and tagSecond to replace word[0], alternating the halves in
                    // Feistel fashion.
                    word[1] = first
                    val secondPair = word[0]
                    val mixedC = (first.code + shift) xor ((first.code shl 4) +
                        (keySecond.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val mixedD = first.code ushr 5
                    val second = try {
                        val cache = CommonConfigBuilder.methodCache
                        // This uses the same cache key as the first half-round, so once either
                        // half has resolved the method, both call the same one.
                        var method = cache[450110991]
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(
                                KeyEvent.getModifierMetaStateMask().toByte() + 38,
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 26629).toChar(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 3086,
                            ) as Class<*>
                            val lead = encodedBytes!![0]
                            method = cls.getMethod(
                                buildMethodName((lead - 1).toByte(), lead.toShort(), (lead - 1).toByte()),
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(
                            null, secondPair.code, mixedC, mixedD, tagSecond.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    word[0] = second
                    shift -= 40503
                    round++
                }
                val position = ops.position
                // After 16 rounds, the pair is written back at the offset it was read from.
                results[position] = word[0]
                results[position + 1] = word[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val first = 38 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                        val marker = (Gravity.getAbsoluteGravity(0, 0) + 26629).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = CommonConfigBuilder.loadClass(
                            first,
                            marker,
                            3086 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                        ) as Class<*>
                        val lead = (encodedBytes!![0] - 1).toByte()
                        method = cls.getMethod(
                            buildMethodName(lead, lead.toShort(), lead),
                            Any::class.java, Any::class.java
                        )
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, ops, ops)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                phase = (cursor + 43) % 128
            }
            // Only the first type chars are kept, so type must lie between 0 and the input length.
            rotation[0] = String(results, 0, type)
        }

        /**
         * This fills the table that buildMethodName reads. It must run before any reflective
         * lookup, because each lookup starts from encodedBytes[0].
         */
        private fun initEncoding() {
            encodedBytes = byteArrayOf()
            seed = 85
        }
    }
}
