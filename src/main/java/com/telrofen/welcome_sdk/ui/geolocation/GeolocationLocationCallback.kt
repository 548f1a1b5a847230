/*
 * Handles one location update for GeolocationManager: it logs the location at verbose level, hands
 * it to parseLocation for reverse geocoding and publishing, then unregisters itself through the
 * manager's locationFetcher. The log text is built at runtime by decodeString. decodeString maps a
 * character table through reflected methods, chains each character with the previous output, then
 * may rotate, reverse and shift the result. Reflected methods are resolved once and cached in
 * CommonConfigBuilder.decoderMethods under fixed keys, and buildName derives their names from
 * nameData.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.location.Location
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ChainDecoderState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Created per request by GeolocationManager.getUserLocation. The manager reference is its only
 * state: it is used to process the location and to reach the fetcher this callback was registered
 * with.
 */
class GeolocationLocationCallback(
    private val geolocationManager: GeolocationManager
) : LocationCallback {

    /**
     * Passing this to removeLocationUpdates removes the same instance that was registered, so
     * later updates stop reaching it. The !! holds because getUserLocation registers this callback
     * only after it has checked that locationFetcher is not null.
     */
    override fun onLocationResult(location: Location) {
        Timber.v(decodeString("", intArrayOf(), false).intern(), location)
        geolocationManager.parseLocation(location)
        geolocationManager.locationFetcher!!.removeLocationUpdates(this)
    }

    private companion object {
        private val nameData = byteArrayOf()
        /**
         * Masked with 0xb in decodeString: 247 and 0xb is 3, which gives offsetSeed 3 - 3 = 0.
         */
        private const val nameSeed = 247
        private val charTable = charArrayOf()

        // Builds the name of a decoder method from the name table.
        private fun buildName(valueSeed: Byte, lengthSeed: Int, offsetSeed: Byte): String {
            // Produces 1 - 4 * lengthSeed bytes. Each byte is a running total that starts at
            // valueSeed + 107 and adds the next nameData entry, reading upward from index 4 - 2 *
            // offsetSeed. With every seed 0 the name is one byte, 107, and nameData is not read. A
            // lengthSeed of 1 or more gives a negative array size and throws.
            var value = valueSeed + 107
            var offset = 3 - offsetSeed * 2
            val data = nameData
            val quadrupledLength = lengthSeed * 4
            val result = ByteArray(1 - quadrupledLength)
            val last = 0 - quadrupledLength
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                offset++
                value += data[offset]
                index++
            }
        }

        /** Decodes an obfuscated string constant. */
        private fun decodeString(encoded: String, params: IntArray, reverse: Boolean): String {
            // params needs at least four entries: start and length pick a window of the mapped
            // table, params[2] is a subtracted shift and params[3] a left rotation. encoded gives
            // one byte per output position and needs at least length bytes.
            val bytes = encoded.toByteArray(Charsets.ISO_8859_1)
            val state = ChainDecoderState()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            val intType = Int::class.javaPrimitiveType
            val mappedTable = CharArray(table.size)
            for (i in table.indices) {
                mappedTable[i] = try {
                    // Looked up once by reflection and then reused from the cache, so later calls
                    // skip loading the class.
                    var method = CommonConfigBuilder.decoderMethods[-988135443]
                    if (method == null) {
                        val valueSeed = nameData.size.toByte()
                        val offsetSeed = (valueSeed - 4).toByte()
                        method = (CommonConfigBuilder.loadDecoderClass(
                            ImageFormat.getBitsPerPixel(0) + 80,
                            (11004 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            1578 - KeyEvent.getModifierMetaStateMask().toByte()
                        ) as Class<*>).getMethod(buildName(valueSeed, offsetSeed.toInt(), offsetSeed), intType)
                        CommonConfigBuilder.decoderMethods[-988135443] = method
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException. Rethrowing the
                    // cause surfaces the real error, and the wrapper itself is thrown when there
                    // is no cause.
                    throw e.cause ?: e
                }
            }
            table = mappedTable
            var decoded = CharArray(length)
            System.arraycopy(table, start, decoded, 0, length)

            val chained = CharArray(length)
            state.index = 0
            var previous = '\u0000'
            while (state.index < length) {
                val index = state.index
                // A byte of exactly 1 selects the first chaining method, and any other value
                // selects the second. Both methods get the windowed character and the previous
                // output character.
                if (bytes[index].toInt() == 1) {
                    chained[index] = try {
                        var method = CommonConfigBuilder.decoderMethods[-1513621233]
                        if (method == null) {
                            method = (CommonConfigBuilder.loadDecoderClass(
                                74 - KeyEvent.keyCodeFromString(""),
                                (30965 - View.getDefaultSize(0, 0)).toChar(),
                                371 - Color.green(0)
                            ) as Class<*>).getMethod("", intType, intType)
                            CommonConfigBuilder.decoderMethods[-1513621233] = method
                        }
                        (method as Method).invoke(null, decoded[index].code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    chained[index] = try {
                        var method = CommonConfigBuilder.decoderMethods[-152933715]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            method = (CommonConfigBuilder.loadDecoderClass(
                                39 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                (17520 - Color.argb(0, 0, 0, 0)).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1993
                            ) as Class<*>).getMethod(buildName(0, 0, 0), intType, intType)
                            CommonConfigBuilder.decoderMethods[-152933715] = method
                        }
                        (method as Method).invoke(null, decoded[index].code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Each output feeds the next position's call. The first position starts from
                // character code 0.
                previous = chained[state.index]
                try {
                    var method = CommonConfigBuilder.decoderMethods[656832001]
                    if (method == null) {
                        val valueSeed = (nameSeed and 0xb).toByte()
                        val offsetSeed = (valueSeed - 3).toByte()
                        method = (CommonConfigBuilder.loadDecoderClass(
                            43 - Color.argb(0, 0, 0, 0),
                            (48504 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            2071 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>).getMethod(
                            buildName(valueSeed, offsetSeed.toInt(), offsetSeed),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.decoderMethods[656832001] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decoded = chained

            if (rotation > 0) {
                // Works from a copy because both arraycopy calls write into decoded. For length 5
                // and rotation 2, abcde becomes cdeab.
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                val remaining = length - rotation
                System.arraycopy(copy, 0, decoded, remaining, rotation)
                System.arraycopy(copy, rotation, decoded, 0, remaining)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = decoded[length - index - 1]
                    state.index = index + 1
                }
                decoded = reversed
            }
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    // Subtracts params[2], the same value as shift. Char minus Int wraps, so a
                    // code below the shift ends up near the top of the 16-bit range.
                    decoded[index] = decoded[index] - params[2]
                    state.index = index + 1
                }
            }
            return String(decoded)
        }
    }
}
