/*
 * Adapts the Google Play services fused location client to the SDK's LocationFetcher interface.
 * getLastLocation hands back a Task at once and fills it later through LastLocationListener.
 * requestLocationUpdates wraps each caller callback in a RequestLocationCallback and records the
 * pair in a map, so removeLocationUpdates can later pass the client the same wrapper instance it
 * registered; a callback has to be requested before it can be removed. Log text comes from
 * decryptString, which rebuilds chars through reflective helpers that are looked up once and kept
 * in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import logging.Logger
import java.lang.reflect.Method
import java.util.HashMap

class GoogleLocationFetcherImpl(context: Context) : LocationFetcher {

    /**
     * The client is created once per instance from the given context, and every request and
     * removal goes through it.
     */
    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Keys are the caller's callbacks and values are the Google callbacks registered for them; the
     * client can only remove a registration through the exact instance it was given, so this
     * lookup is what makes removal possible.
     */
    private val callbacks = HashMap<LocationCallback, com.google.android.gms.location.LocationCallback>()

    override fun getLastLocation(): Task<Location> {
        val task = Task<Location>()
        // Only a success listener is attached, so the task completes only when the client's lookup
        // succeeds, and that result may carry a null location.
        val onSuccess: (Location?) -> Unit = LastLocationListener(task)
        fusedClient.lastLocation.addOnSuccessListener(onSuccess)
        return task
    }

    override fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper) {
        val locationRequest = LocationRequest.create()
        // High-accuracy priority with a 2000 ms interval asks for an update roughly every two
        // seconds.
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 2000L

        val googleCallback = RequestLocationCallback(locationCallback)
        callbacks[locationCallback] = googleCallback
        // The client delivers updates on the thread of the given looper.
        fusedClient.requestLocationUpdates(locationRequest, googleCallback, looper)
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        // A callback that was never registered returns here, without logging and without calling
        // the client.
        val googleCallback = callbacks[locationCallback] ?: return
        Logger.v(decryptString("", 1).intern())
        fusedClient.removeLocationUpdates(googleCallback)
        // The map entry is dropped only after the client has been told to remove the wrapper.
        callbacks.remove(locationCallback)
    }

    override fun stopAllLocationUpdates() {
        Logger.v(decryptString("", 1).intern())
        // Unregisters every callback from the client; the map itself is left as is
        for (entry in callbacks) {
            fusedClient.removeLocationUpdates(entry.value)
        }
    }

    companion object {
        // Key used when decoding the obfuscated string literals
        private const val STRING_KEY = -3994340111509143336L
        /**
         * STRING_KEY xor this mask is the key handed to DecodeCursor.prepare, while STRING_KEY
         * itself goes unmasked to the per-char decode call.
         */
        private val STRING_KEY_MASK = 0x8e22084c0e7873e5uL.toLong()

        // Encoded data for the names of the reflectively looked up decoder methods
        private val methodNameData = byteArrayOf()

        /**
         * Builds a name of lengthSeed * 4 + 1 bytes, read as ISO-8859-1. The first byte is 116 - 2
         * * seed, and each later byte adds the next methodNameData entry, starting at index start
         * + 5. For example, methodName(0, 0, -1) has last = 0, so it returns the single byte 116
         * without reading methodNameData.
         */
        private fun methodName(seed: Byte, lengthSeed: Byte, start: Int): String {
            var dataIndex = start + 4
            var value = 116 - seed * 2
            val last = lengthSeed * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                dataIndex++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += methodNameData[dataIndex]
            }
        }

        // Decodes an obfuscated string literal; the first four chars of the decoded buffer are a header
        private fun decryptString(encrypted: String, seed: Int): String {
            val encryptedChars = encrypted.toCharArray()
            val cursor = DecodeCursor()
            // The prepared array starts with a four-char header, which serves as a repeating XOR
            // mask for every char after it.
            val chars = DecodeCursor.prepare(STRING_KEY xor STRING_KEY_MASK, encryptedChars, seed)
            cursor.position = 4
            while (cursor.position < chars.size) {
                val position = cursor.position
                cursor.offset = position - 4
                val offset = cursor.offset
                // Each char from index 4 onward is XORed with header char position % 4, so
                // position 6 uses chars[2]. The result is then decoded together with its offset
                // past the header.
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                try {
                    // The method is resolved by reflection only on first use and is then cached
                    // under a fixed id that other callers share.
                    var decodeChar = CommonConfigBuilder.methodCache[-1815179041] as Method?
                    if (decodeChar == null) {
                        val owner = CommonConfigBuilder.loadClass(79, Char(48234), 445) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        decodeChar = owner.getMethod("", longType, longType, longType)
                        CommonConfigBuilder.methodCache[-1815179041] = decodeChar
                    }
                    chars[position] = decodeChar.invoke(null, mixed, offset.toLong(), STRING_KEY) as Char

                    // Moves the cursor on to the next char
                    var advance = CommonConfigBuilder.methodCache[-510646515] as Method?
                    if (advance == null) {
                        val owner = CommonConfigBuilder.loadClass(87, Char(0), 955) as Class<*>
                        advance = owner.getMethod(methodName(0, 0, -1), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-510646515] = advance
                    }
                    // Nothing else in the loop changes cursor.position, so the loop ends only
                    // because this call advances it.
                    advance.invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // A reflective invoke wraps any exception thrown by the target method, so the
                    // cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
            }
            // The header is skipped, so the returned string has size - 4 chars.
            return String(chars, 4, chars.size - 4)
        }
    }
}
