/*
 * Wraps a downstream FlowCollector so that only NotAligned and BoundsDetected document analysis
 * events are passed on and every other event is dropped. The companion object holds counters that
 * emit updates, a byte table that decodeString reads, and runCipher, which turns packed 32-bit
 * words into a String through a sixteen-round Feistel-style loop. runCipher reaches its per-word
 * and per-block steps by reflection and caches the looked-up methods in
 * CommonConfigBuilder.methodCache under fixed integer keys. All of this state lives in the
 * companion object, so every instance shares it.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IdGlareThresholdCipher

import kotlinx.coroutines.flow.FlowCollector

import java.lang.reflect.Method

/**
 * Each value reaching emit is cast to DocumentAnalysisEvent, so T must be that type or a subtype,
 * or emit throws ClassCastException.
 */
internal class IdDetectedFilterCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {

    // Forwards only NotAligned and BoundsDetected events to the downstream collector
    override suspend fun emit(value: T) {
        // The updates to flag and stateValue never affect which events pass; they only change
        // shared companion state.
        flag = (stateValue + 1) % 128
        val v: DocumentAnalysisEvent = value as DocumentAnalysisEvent
        // A NotAligned event skips the second check and is forwarded at once; any other event is
        // forwarded only if it is BoundsDetected.
        if (v !is DocumentAnalysisEvent.NotAligned) {
            stateValue = (flag + 101) % 128
            if (v !is DocumentAnalysisEvent.BoundsDetected) {
                // A dropped event returns here, so it neither reaches the downstream collector nor
                // triggers the final stateValue update.
                return
            }
        }
        collector.emit(value)
        stateValue = (flag + 87) % 128
    }

    companion object {
        private var stringTable: ByteArray? = null
        private var seedConstant = 0
        private var stateIndex = 0
        private var next_index = 1
        private var stateValue = 0
        private var flag = 1
        private var keyArray: IntArray? = IntArray(0)

        /**
         * Runs when the companion is first loaded, so the table is set before any call to
         * decodeString.
         */
        init {
            initStringTable()
        }

        fun initStringTable() {
            stringTable = ByteArray(0)
            seedConstant = 133
        }

        // Builds a string from the offsets stored in the string table
        private fun decodeString(lengthBase: Short, valueBase: Int, indexBase: Int): String {
            var value = 68 - valueBase
            // With lengthBase 0, which every shown caller passes, length is 1, so the loop writes
            // one byte and returns before it reads the table.
            val length = 1 - (lengthBase * 2)
            var index = indexBase + 4
            val table = stringTable
            val result = ByteArray(length)
            var pos = 0
            if (table == null) {
                value += -index
            }
            while (true) {
                index++
                val next = pos + 1
                result[pos] = value.toByte()
                if (next == length) {
                    // This constructor puts each byte in the low half of a char and uses the given
                    // high byte, 0, for the upper half.
                    return java.lang.String(result, 0).toString()
                }
                value += -table!![index]
                pos = next
            }
        }

        // Decodes the packed words in data and stores the first length chars as a String in out[0]
        private fun runCipher(data: IntArray, length: Int, out: Array<Any?>) {
            val cipher = IdGlareThresholdCipher()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // Each key word is passed through a reflected int-to-int method before it is used, and
            // the method is looked up only once, then cached.
            var key = keyArray
            if (key != null) {
                val transformed = IntArray(key.size)
                for (k in key.indices) {
                    transformed[k] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-676345893)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(51, 0.toChar(), 746) as Class<*>
                            method = cls.getMethod(decodeString(0.toShort(), 0, -1), Integer.TYPE)
                            cache.put(-676345893, method)
                        }
                        (method as Method).invoke(null, key[k]) as Int
                    } catch (th: Throwable) {
                        // Rethrows the cause of a reflective failure so that callers see the
                        // exception the target method threw.
                        throw th.cause ?: th
                    }
                }
                key = transformed
            }
            val keyLength = key!!.size
            val roundKeys = IntArray(keyLength)
            var source = keyArray
            if (source != null) {
                // The parity of stateIndex+117 decides whether this pass starts at index 0 or 1;
                // when it starts at 1, transformed[0] stays 0.
                val parity = stateIndex + 117
                next_index = parity % 128
                val transformed = IntArray(source.size)
                var k = if (parity % 2 == 0) 1 else 0
                while (k < source.size) {
                    transformed[k] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-676345893)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(51, 0.toChar(), 746) as Class<*>
                            method = cls.getMethod(decodeString(0.toShort(), 0, -1), Integer.TYPE)
                            cache.put(-676345893, method)
                        }
                        (method as Method).invoke(null, source[k]) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    k++
                }
                source = transformed
            }
            // Copies keyLength words from this second pass into roundKeys, so the results of the
            // first pass only decide that length.
            System.arraycopy(source, 0, roundKeys, 0, keyLength)
            cipher.index = 0
            // Processes data two ints at a time and reads data[pos+1], so data must have an even
            // size.
            while (cipher.index < data.size) {
                val pos = cipher.index
                val first = data[pos]
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[pos + 1] shr 16).toChar()
                block[3] = data[pos + 1].toChar()
                // Splitting each int into 16-bit chars and joining them again gives back the same
                // word; for example, 0x00410042 becomes 0x0041 and 0x0042, then 0x00410042 again.
                cipher.left = (block[0].code shl 16) + block[1].code
                cipher.right = (block[2].code shl 16) + block[3].code
                IdGlareThresholdCipher.expandKey(roundKeys)
                // Each round XORs left with its round key, mixes it, gets a new right half from
                // the reflected call, and swaps the halves.
                for (round in 0 until 16) {
                    stateIndex = (next_index + 51) % 128
                    cipher.left = cipher.left xor roundKeys[round]
                    val mixed = IdGlareThresholdCipher.mix(cipher.left)
                    val result = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-1309309778)
                        if (method == null) {
                            val cls = CommonConfigBuilder.loadClass(51, 0.toChar(), 746) as Class<*>
                            method = cls.getMethod(
                                decodeString(0.toShort(), 3, -1),
                                Any::class.java, Integer.TYPE, Any::class.java, Any::class.java
                            )
                            cache.put(-1309309778, method)
                        }
                        (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    cipher.left = cipher.right
                    cipher.right = result
                }
                // Undoes the last swap and XORs the halves with roundKeys[16] and roundKeys[17],
                // so roundKeys needs at least 18 entries.
                val lastLeft = cipher.left
                val lastRight = cipher.right
                cipher.left = lastRight
                cipher.right = lastLeft
                val right = lastLeft xor roundKeys[16]
                cipher.right = right
                val left = lastRight xor roundKeys[17]
                cipher.left = left
                block[0] = (left ushr 16).toChar()
                block[1] = left.toChar()
                block[2] = (right ushr 16).toChar()
                block[3] = right.toChar()
                IdGlareThresholdCipher.expandKey(roundKeys)
                // Each pair of data words yields four chars, so the block at data position p fills
                // chars 2p to 2p+3.
                val offset = cipher.index * 2
                chars[offset] = block[0]
                chars[offset + 1] = block[1]
                chars[offset + 2] = block[2]
                chars[offset + 3] = block[3]
                // Advances the cipher to the next block
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(-1770567972)
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(50, 0.toChar(), 3217) as Class<*>
                        method = cls.getMethod(decodeString(0.toShort(), 2, -1), Any::class.java, Any::class.java)
                        cache.put(-1770567972, method)
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Keeps only the first length chars, so length must be no larger than data.size*2.
            out[0] = String(chars, 0, length)
        }
    }
}
