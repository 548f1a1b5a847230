/*
 * Finds the device position and publishes each outcome as an OnDeviceGeolocationResult on
 * IncodeWelcome's onDeviceGeolocationResultBus. getUserLocation tries the fetcher's last known
 * location first. If that is null, it publishes FETCHING, starts a 15-second timer and registers a
 * GeolocationLocationCallback, which later calls parseLocation. parseLocation reverse-geocodes on
 * the io scheduler, then on the main thread publishes FETCHED with the address fields, or
 * NO_NETWORK when offline. The timer sits in its own CompositeDisposable, which is cleared when
 * geocoding ends. Log texts and the address separator come from companion decoders that cache
 * reflected methods in CommonConfigBuilder.decoderMethods.
 */
package com.telrofen.welcome_sdk.ui.geolocation

import io.reactivex.disposables.CompositeDisposable as b_2
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Nullable
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyedDecoderState
import com.telrofen.welcome_sdk.ShiftDecoderState
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import io.reactivex.Observable as r_2
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A null locationFetcher makes getUserLocation publish UNAVAILABLE at once. The field is internal
 * so that GeolocationLocationCallback can unregister through it.
 */
class GeolocationManager(
    private val context: Context,
    @Nullable internal val locationFetcher: LocationFetcher?
) {

    private val subscriptions = b_2()
    /**
     * Holds only the timeout timer. It is kept apart from subscriptions so that it can be cleared
     * alone.
     */
    private val timeoutDisposables = b_2()

    /**
     * Results arrive only through the bus, never as a return value. A cached location skips both
     * the timer and the callback.
     */
    fun getUserLocation() {
        if (locationFetcher == null) {
            IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
                OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.UNAVAILABLE)
            )
            return
        }

        locationFetcher.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    parseLocation(location)
                } else {
                    timber.log.Timber.v(
                        decodeListenerString(
                            false,
                            TextUtils.lastIndexOf("", '0') + 19,
                            23 - TextUtils.indexOf("", "", 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 228,
                            ""
                        ).intern()
                    )
                    // Publishes FETCHING and starts the timer before the callback is registered.
                    waitOnGeolocation()

                    // Updates are delivered on the main looper, and the callback removes itself
                    // after its first location.
                    locationFetcher.requestLocationUpdates(GeolocationLocationCallback(this), context.mainLooper)
                }
            }
    }

    internal fun parseLocation(location: Location) {
        // Receives either the cached location or the first live update. The coordinates are read
        // once, so the same values reach both geocoding and the published result.
        val latitude = location.latitude
        val longitude = location.longitude

        val errorHandler = ParseLocationErrorHandler(timber.log.Timber.Forest)
        // Geocoder blocks, so reverseGeocode runs on the io scheduler and the result is handled on
        // the main thread. doFinally clears the timer after success, error or disposal, so a
        // pending timeout cannot publish UNAVAILABLE afterwards. Nothing clears the timer earlier,
        // when the location itself arrives.
        subscriptions.add(r_2.fromCallable { reverseGeocode(latitude, longitude) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { disposeSubscriptions() }
            .subscribe({ address ->
                if (ConnectivityInterceptor.isNetworkConnected(context)) {
                    publishGeolocation(address, latitude, longitude)
                } else {
                    IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
                        OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.NO_NETWORK)
                    )
                }
            }, { errorHandler(it) }))
    }

    private fun reverseGeocode(latitude: Double, longitude: Double): Address {
        // Asks for at most one match. A null or empty list, or an IOException, gives a new Address
        // in the default locale whose text fields read as null. The result is then published with
        // only the coordinates filled in.
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                timber.log.Timber.d(decodeString("", android.os.Process.getGidForName("") + 37748).intern(), address)
                return address
            }
        } catch (e: IOException) {
            timber.log.Timber.e(e)
        }
        return Address(Locale.getDefault())
    }

    private fun publishGeolocation(address: Address, latitude: Double, longitude: Double) {
        val thoroughfare = address.thoroughfare
        val subThoroughfare = address.subThoroughfare
        val locality = address.locality
        val subLocality = address.subLocality
        val adminArea = address.adminArea
        val subAdminArea = address.subAdminArea
        val postalCode = address.postalCode
        val countryCode = address.countryCode
        val countryName = address.countryName

        // When subLocality is null, the second AddressFields argument takes subAdminArea instead.
        // The raw subLocality field in the result still keeps the null.
        val advancedGeolocationInfo =
            IncodeWelcome.AddressFields(
                thoroughfare,
                subLocality ?: subAdminArea,
                postalCode,
                locality,
                adminArea,
                countryName
            )
        // Built from the city, state and countryName of the summary object, joined with a
        // separator produced at runtime.
        val formattedAddress = StringUtils.joinNonBlankStringArray(
            arrayOf(
                advancedGeolocationInfo.city,
                advancedGeolocationInfo.state,
                advancedGeolocationInfo.countryName,
            ),
            decodeString("", 15307 - (ViewConfiguration.getWindowTouchSlop() shr 8)).intern()
        )

        val onDeviceGeolocationResult = OnDeviceGeolocationResult(
            fetchingState = OnDeviceGeolocationResult.FetchingState.FETCHED,
            advancedGeolocationInfo = advancedGeolocationInfo,
            latitude = latitude,
            longitude = longitude,
            thoroughfare = thoroughfare,
            subThoroughfare = subThoroughfare,
            locality = locality,
            subLocality = subLocality,
            adminArea = adminArea,
            subAdminArea = subAdminArea,
            postalCode = postalCode,
            countryCode = countryCode,
            countryName = countryName,
            formattedAddress = formattedAddress
        )

        // Runs on the main thread, because the geocoding subscription observes there.
        IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(onDeviceGeolocationResult)
    }

    // Runs when waiting for a location update times out.
    private fun stopLocationUpdates() {
        // UNAVAILABLE is published before the fetcher is asked to stop its updates. The ?. skips
        // the stop when locationFetcher is null.
        IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
            OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.UNAVAILABLE)
        )
        locationFetcher?.stopAllLocationUpdates()
    }

    private fun disposeSubscriptions() {
        // CompositeDisposable.clear disposes the timer and leaves the container usable for the
        // next wait. Geocoding subscriptions are not touched.
        timeoutDisposables.clear()
    }

    private fun waitOnGeolocation() {
        // If 15 seconds pass on the main thread before geocoding ends, stopLocationUpdates runs.
        // Every call adds another timer, and one clear disposes all of them.
        IncodeWelcome.getInstance().onDeviceGeolocationResultBus.onNext(
            OnDeviceGeolocationResult(OnDeviceGeolocationResult.FetchingState.FETCHING)
        )
        timeoutDisposables.add(
            io.reactivex.Completable.timer(15L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe { stopLocationUpdates() })
    }

    private companion object {
        private val nameData = byteArrayOf()
        /**
         * XORed with a second constant to form the 64-bit mask that decodeString applies to each
         * value.
         */
        private const val cipherKey = -2132141396609223254L

        private val listenerNameData = byteArrayOf()
        private const val listenerCipherKey = -778713638

        // Builds the name of a decoder method from the name table.
        private fun buildName(lengthSeed: Byte, valueSeed: Byte, offsetSeed: Int): String {
            // Produces 4 * lengthSeed + 1 bytes. The first byte is 3 * valueSeed + 105, and each
            // later byte subtracts the next nameData entry, starting at index 4 * offsetSeed + 4.
            // buildName(0, 0, 0) gives one byte, 105, without reading nameData.
            var value = valueSeed * 3 + 105
            val length = lengthSeed * 4 + 1
            var offset = offsetSeed * 4 + 4
            val data = nameData
            val result = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value -= data[offset]
                offset++
                index = next
            }
        }

        /** Decodes an obfuscated string constant. */
        private fun decodeString(encoded: String, key: Int): String {
            // Each character goes through a reflected method that gets its code and the keyed
            // state and returns a Long; that value is XORed with the mask. A second pass turns
            // each value into a character. Both loops advance only through the reflected state
            // call, never by incrementing index directly.
            val source = encoded.toCharArray()
            val state = KeyedDecoderState()
            state.key = key
            val length = source.size
            val values = LongArray(length)
            val intType = Int::class.javaPrimitiveType
            state.index = 0
            while (state.index < source.size) {
                val index = state.index
                val value = try {
                    var method = CommonConfigBuilder.decoderMethods[-889751658]
                    if (method == null) {
                        method = (CommonConfigBuilder.loadDecoderClass(
                            71 - Color.argb(0, 0, 0, 0),
                            Color.green(0).toChar(),
                            View.resolveSize(0, 0)
                        ) as Class<*>).getMethod("", intType, Any::class.java, Any::class.java)
                        CommonConfigBuilder.decoderMethods[-889751658] = method
                    }
                    (method as Method).invoke(null, source[index].code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = value xor (cipherKey xor 0x7924f04176545a52L)
                try {
                    var method = CommonConfigBuilder.decoderMethods[-693219838]
                    if (method == null) {
                        method = (CommonConfigBuilder.loadDecoderClass(
                            87 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            955 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>).getMethod(buildName(0, 0, 0), Any::class.java, Any::class.java)
                        CommonConfigBuilder.decoderMethods[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < source.size) {
                val index = state.index
                // toInt().toChar() keeps the low 16 bits, so the upper bits of the mask never
                // reach the output.
                decoded[index] = values[index].toInt().toChar()
                try {
                    // Uses the same cache key as the first pass, so the method resolved there is
                    // reused. This lookup runs only if the cache is still empty at this point.
                    var method = CommonConfigBuilder.decoderMethods[-693219838]
                    if (method == null) {
                        method = (CommonConfigBuilder.loadDecoderClass(
                            87 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            View.MeasureSpec.getSize(0).toChar(),
                            TextUtils.indexOf("", '0', 0) + 956
                        ) as Class<*>).getMethod(buildName(0, 0, 0), Any::class.java, Any::class.java)
                        CommonConfigBuilder.decoderMethods[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }

        // Builds the name of a decoder method used by the location listener.
        private fun buildListenerName(lengthSeed: Short, offsetSeed: Int, valueSeed: Byte): String {
            // Produces 1 - 2 * lengthSeed bytes, starting at 101 - 3 * valueSeed and subtracting
            // listenerNameData entries from index 2 * offsetSeed + 4. With lengthSeed 0 the name
            // is one byte: 98 for valueSeed 1, or 101 for valueSeed 0.
            var value = 101 - valueSeed * 3
            var offset = offsetSeed * 2 + 4
            val data = listenerNameData
            val doubledLength = lengthSeed * 2
            val result = ByteArray(1 - doubledLength)
            val last = 0 - doubledLength
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    break
                }
                value -= data[offset]
                offset++
                index++
            }
            return String(result, Charsets.ISO_8859_1)
        }

        /** Decodes an obfuscated string constant used by the location listener. */
        private fun decodeListenerString(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            offset: Int,
            encoded: String
        ): String {
            // Reads the first length characters of encoded, so encoded needs at least that many.
            // Each character is raised by offset and passed with listenerCipherKey to a reflected
            // method, and a second reflected call advances the state. Afterwards, rotation moves
            // the leading characters to the end and reverse flips the order.
            val source = encoded.toCharArray()
            val state = ShiftDecoderState()
            var decoded = CharArray(length)
            val intType = Int::class.javaPrimitiveType
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = source[index]
                // For example, offset 228 and a source code of 65 give code 293. A sum above 65535
                // wraps when it is converted to Char.
                val shifted = (offset + state.current.code).toChar()
                decoded[index] = shifted
                decoded[index] = try {
                    var method = CommonConfigBuilder.decoderMethods[597457832]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (CommonConfigBuilder.loadDecoderClass(
                            45 - Color.red(0),
                            ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 9460).toChar(),
                            2445 - AndroidCharacter.getMirror('0').code
                        ) as Class<*>).getMethod(buildListenerName(0, 0, 1), intType, intType)
                        CommonConfigBuilder.decoderMethods[597457832] = method
                    }
                    (method as Method).invoke(null, shifted.code, listenerCipherKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    var method = CommonConfigBuilder.decoderMethods[182075930]
                    if (method == null) {
                        method = (CommonConfigBuilder.loadDecoderClass(
                            48 - Drawable.resolveOpacity(0, 0),
                            TextUtils.getTrimmedLength("").toChar(),
                            2531 - MotionEvent.axisFromString("")
                        ) as Class<*>).getMethod(buildListenerName(0, 0, 0), Any::class.java, Any::class.java)
                        CommonConfigBuilder.decoderMethods[182075930] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                // Works from a copy. With length 6 and rotation 2, positions 0 and 1 move to 4 and
                // 5, and positions 2 to 5 move to 0 to 3.
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // As in the first loop, index advances only through the reflected call.
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = decoded[length - index - 1]
                    try {
                        var method = CommonConfigBuilder.decoderMethods[182075930]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = (CommonConfigBuilder.loadDecoderClass(
                                47 - TextUtils.lastIndexOf("", '0', 0, 0),
                                ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2532
                            ) as Class<*>).getMethod(buildListenerName(0, 0, 0), Any::class.java, Any::class.java)
                            CommonConfigBuilder.decoderMethods[182075930] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decoded = reversed
            }
            return String(decoded)
        }
    }
}
