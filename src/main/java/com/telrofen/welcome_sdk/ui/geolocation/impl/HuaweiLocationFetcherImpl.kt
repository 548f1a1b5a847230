/*
 * Bridges the HMS fused location client to the LocationFetcher interface. Last-location reads
 * become a Task that a success listener completes. Each caller LocationCallback is wrapped in an
 * HMS callback, and the wrapper is kept in a map so it can be unregistered later. Messages passed
 * to Logger.v are rebuilt at runtime by two decoders, which resolve helper methods by reflection
 * and cache them in CommonConfigBuilder.methodCache under fixed integer keys. Static counters
 * shared by every instance advance modulo 128 on each path, and their parity selects between
 * branches.
 */
package com.telrofen.welcome_sdk.ui.geolocation.impl

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.location.Location
import android.media.AudioTrack
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationAvailability
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.ui.geolocation.LocationFetcher
import com.telrofen.welcome_sdk.ui.geolocation.helpers.LocationCallback
import com.telrofen.welcome_sdk.ui.geolocation.helpers.Task
import logging.Logger
import java.lang.reflect.Method

/**
 * Each instance owns one fused client built from the given context and its own callback map. The
 * counters, keys and encoded tables live in the companion and are shared by all instances.
 */
class HuaweiLocationFetcherImpl(context: Context) : LocationFetcher {
    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Keys are the caller's callbacks and values are the HMS wrappers registered for them.
     * Registering the same caller callback again replaces its entry with the newer wrapper.
     */
    private val callbacks: MutableMap<LocationCallback, com.huawei.hms.location.LocationCallback> = HashMap()

    /**
     * Returns the Task at once and completes it later from the HMS success listener. Only a
     * success listener is attached, so the task is completed only when the last-location read
     * succeeds.
     */
    override fun getLastLocation(): Task<Location> {
        val task = Task<Location>()
        fusedClient.lastLocation.addOnSuccessListener { location ->
            flowCounterA = (flowCounterB + 11) % 128
            // Hands the HMS result straight to the caller's task without checking it.
            task.onSuccess(location)
            val branch = flowCounterB + 5
            flowCounterA = branch % 128
            if (branch % 2 != 0) {
                throw NullPointerException()
            }
        }
        val branch = flowCounterA + 41
        flowCounterB = branch % 128
        if (branch % 2 == 0) {
            throw NullPointerException()
        }
        return task
    }

    /**
     * Builds a high-accuracy request repeating every DEFAULT_INTERVAL milliseconds, wraps the
     * caller's callback and registers the wrapper with the fused client. Inside the with block,
     * this is the LocationRequest, which is what gets passed at registration.
     */
    override fun requestLocationUpdates(locationCallback: LocationCallback, looper: Looper) {
        with(LocationRequest.create()) {
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            setInterval(DEFAULT_INTERVAL)
            // The wrapper captures locationCallback, so each registration gets its own wrapper
            // object tied to one caller callback.
            val huaweiLocationCallback = object : com.huawei.hms.location.LocationCallback() {
                // Hands a decoded message and the availability object to Logger.v, then defers to
                // the base HMS implementation.
                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    val branch = CallbackLogDecoder.flowCounterB + 11
                    CallbackLogDecoder.flowCounterA = branch % 128
                    if (branch % 2 != 0) {
                        // Color.blue(0) is 0, so both branches pass the same key: 59107 shl 0 here
                        // and 0 + 59107 below.
                        val key = 59107 shl Color.blue(0)
                        val out = arrayOfNulls<Any>(1)
                        CallbackLogDecoder.decodeString("",
                                key, out)
                        val message = (out[0] as String).intern()
                        val args = arrayOfNulls<Any>(1)
                        args[1] = locationAvailability
                        Logger.v(message, *args)
                    } else {
                        val key = Color.blue(0) + 59107
                        val out = arrayOfNulls<Any>(1)
                        CallbackLogDecoder.decodeString("",
                                key, out)
                        Logger.v((out[0] as String).intern(), locationAvailability)
                    }

                    super.onLocationAvailability(locationAvailability)
                    val next = CallbackLogDecoder.flowCounterA + 59
                    CallbackLogDecoder.flowCounterB = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                }

                // Hands a decoded message to Logger.v, then forwards the delivered locations one
                // by one, in list order, to the caller's callback.
                override fun onLocationResult(locationResult: LocationResult) {
                    CallbackLogDecoder.flowCounterA = (CallbackLogDecoder.flowCounterB + 59) % 128
                    val key = 34319 - KeyEvent.keyCodeFromString("")
                    val out = arrayOfNulls<Any>(1)
                    CallbackLogDecoder.decodeString("",
                            key, out)
                    Logger.v((out[0] as String).intern())
                    // it?.run skips null entries, so the caller's callback only ever receives
                    // non-null locations.
                    locationResult.locations.forEach { it?.run { locationCallback.onLocationResult(it) } }
                    CallbackLogDecoder.flowCounterA = (CallbackLogDecoder.flowCounterB + 3) % 128
                }
            }

            // The map entry is written before registration so that removeLocationUpdates and
            // stopAllLocationUpdates can reach this wrapper.
            callbacks[locationCallback] = huaweiLocationCallback
            // Passing the looper makes HMS deliver both overridden callbacks on that looper's
            // thread.
            fusedClient.requestLocationUpdates(this, huaweiLocationCallback, looper)
        }
        flowCounterB = (flowCounterA + 117) % 128
    }

    /**
     * Looks up the wrapper for the caller's callback. An unknown callback leaves the fused client
     * and the map untouched. A known one is announced via Logger.v, unregistered and dropped from
     * the map.
     */
    override fun removeLocationUpdates(locationCallback: LocationCallback) {
        val branch = flowCounterA + 9
        flowCounterB = branch % 128
        if (branch % 2 == 0) {
            callbacks[locationCallback]
            throw NullPointerException()
        }
        val callback = callbacks[locationCallback]
        if (callback != null) {
            // The five decoder arguments come from platform calls on constant inputs, and
            // decodeString writes the resulting text into out[0].
            val key = 1434818907 - TextUtils.indexOf("", '0', 0)
            val mask = Color.argb(0, 0, 0, 0).toByte()
            val minVolume = AudioTrack.getMinVolume()
            val shift = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort()
            val lengthKey = -74 - Gravity.getAbsoluteGravity(0, 0)
            val start = (ViewConfiguration.getPressedStateDuration() shr 16) - 719906609
            val out = arrayOfNulls<Any>(1)
            decodeString(key, mask, shift, lengthKey, start, out)
            Logger.v((out[0] as String).intern())
            // Unregistering happens before the entry is removed, so the wrapper is still in the
            // map if the HMS call throws.
            fusedClient.removeLocationUpdates(callback)
            callbacks.remove(locationCallback)
        }
        val next = flowCounterA + 25
        flowCounterB = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Unregisters every stored wrapper from the fused client but leaves the map as it is. A later
     * removeLocationUpdates for one of these callbacks therefore still finds an entry and asks HMS
     * to remove it again.
     */
    override fun stopAllLocationUpdates() {
        flowCounterA = (flowCounterB + 83) % 128
        val key = Gravity.getAbsoluteGravity(0, 0) + 1434818908
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val mask = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toByte()
        val shift = View.resolveSize(0, 0).toShort()
        val lengthKey = -73 - View.resolveSizeAndState(0, 0, 0)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val start = -719906566 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        // Uses the same decoder as removeLocationUpdates, fed with its own set of platform-derived
        // arguments.
        decodeString(key, mask, shift, lengthKey, start, out)
        Logger.v((out[0] as String).intern())
        callbacks.forEach { it ->
            fusedClient.removeLocationUpdates(it.value)
        }
        flowCounterA = (flowCounterB + 85) % 128
    }

    /**
     * Companion state is class-wide: every instance and every decodeString call read and write the
     * same keys, tables and counters.
     */
    companion object {
        /**
         * Milliseconds between requested updates, passed to setInterval.
         */
        private const val DEFAULT_INTERVAL: Long = 2000
        /**
         * Mask combined by xor with table entries, offsetKey and charKey before they are used as
         * numbers.
         */
        private const val XOR_KEY: Long = 0x8c09094e0b97869L

        /**
         * Key bytes read by decodeName after its first character, set by initKeys.
         */
        private var keyBytes: ByteArray? = null
        private var keyValue: Int = 0
        /**
         * seed, charKey and offsetKey are set by initTables and read by decodeString. charKey
         * feeds the length arithmetic, offsetKey the table position, and seed the reflective call
         * that yields the first character.
         */
        private var seed: Int = 0
        private var charKey: Int = 0
        private var offsetKey: Int = 0
        /**
         * Encoded tables read backwards by decodeString. The byte table is used whenever it is
         * non-null, and the short table otherwise.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedShorts: ShortArray? = null
        /**
         * These counters only feed each other and branch conditions.
         */
        private var decodeCounterA: Int = 0
        private var decodeCounterB: Int = 0
        private var flowCounterA: Int = 0
        private var flowCounterB: Int = 0

        /**
         * Runs once, on first use of the companion. initKeys runs before the counter resets and
         * initTables, and flowCounterB finishes at (0 + 55) % 128 = 55.
         */
        init {
            keyValue = 0
            initKeys()
            decodeCounterA = 0
            decodeCounterB = 1
            flowCounterA = 0
            flowCounterB = 1
            initTables()
            flowCounterB = (flowCounterA + 55) % 128
        }

        /**
         * Sets the integer keys and the byte table read by decodeString. Because encodedBytes ends
         * up non-null, decodeString takes its byte-table paths.
         */
        @JvmStatic
        fun initTables() {
            offsetKey = -900620456
            charKey = -524716004
            seed = 1254301317
            encodedBytes = byteArrayOf()
        }

        /**
         * Sets the key bytes and the keyValue that the method-name lookups in decodeString mask.
         */
        @JvmStatic
        fun initKeys() {
            keyBytes = byteArrayOf()
            keyValue = 119
        }

        // Decodes the name of a reflectively resolved method.
        private fun decodeName(base: Byte, shift: Short, count: Int): String {
            // Produces count * 2 + 1 characters. The first comes from 122 - base, and each later
            // one adds the next key byte, starting at index 4 - shift * 3. Every shown caller
            // passes count 0, so the loop returns after the first character and never reads
            // keyBytes.
            var position = 3 - shift * 3
            val bytes = keyBytes
            val last = count * 2
            var value = 122 - base
            val result = ByteArray(last + 1)
            var index: Int
            // A null keyBytes adds last to the first value; with count 0 this changes nothing.
            if (bytes == null) {
                index = 0
                value = last + value
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += bytes!![position]
            }
        }

        // Rebuilds a log message from the encoded tables.
        private fun decodeString(seedArg: Int, mask: Byte, shift: Short, lengthKey: Int, start: Int, out: Array<Any?>) {
            // First asks a reflected (int, int) helper to combine lengthKey with charKey into a
            // length. A result of -1 means the length must be read from an encoded table at a
            // position derived from start and offsetKey. For a positive length, a second helper
            // supplies the first character, and the rest are read backwards from the table. out[0]
            // always receives the builder's text, which stays empty for a zero or negative length.
            val state = StringDecodeState()
            val builder = StringBuilder()
            val lengthSalt = charKey
            val intType = Int::class.javaPrimitiveType
            var tableSize = unwrapping {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthSalt
                args[0] = lengthKey
                val cache = CommonConfigBuilder.methodCache
                // Reflective lookups run only on a cache miss. The Method is stored under this
                // key, so later calls skip class loading and name building.
                var method = cache[-1293342587]
                if (method == null) {
                    val cls = CommonConfigBuilder.loadClass(View.resolveSizeAndState(0, 0, 0) + 39,
                            (17520 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                            -16775223 - Color.rgb(0, 0, 0)) as Class<*>
                    val nameKey = (keyValue and 0xbf).toByte()
                    val nameShift: Byte = 0
                    method = cls.getMethod(decodeName(nameKey, nameShift.toShort(), nameShift.toInt()), intType, intType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            }
            // fromTable is 1 only for the -1 result; any other value is used as the length
            // directly.
            val fromTable = if (tableSize == -1) 1 else 0
            if (fromTable != 0) {
                decodeCounterA = (decodeCounterB + 19) % 128
                // Each encoded byte is passed through a reflected single-int helper into a fresh
                // array. That array matters only by being non-null, which decides the length
                // source below.
                val sourceTable = encodedBytes
                var table = sourceTable
                if (sourceTable != null) {
                    val size = sourceTable.size
                    val decodedTable = ByteArray(size)
                    var position = 0
                    while (position < size) {
                        val branch = decodeCounterB + 89
                        decodeCounterA = branch % 128
                        if (branch % 2 != 0) {
                            val raw = sourceTable[position]
                            val value = unwrapping {
                                val args = arrayOf<Any?>(raw.toInt())
                                val cache = CommonConfigBuilder.methodCache
                                var method = cache[-987807742]
                                if (method == null) {
                                    val classId = 79 - TextUtils.indexOf("", "", 0)
                                    val classChar = (11004 - Process.getGidForName("")).toChar()
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val cls = CommonConfigBuilder.loadClass(classId, classChar,
                                            1580 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)) as Class<*>
                                    val nameByte: Byte = 0
                                    method = cls.getMethod(decodeName(nameByte, nameByte.toShort(), nameByte.toInt()), intType)
                                    cache[-987807742] = method
                                }
                                (method as Method).invoke(null, *args) as Byte
                            }
                            decodedTable[position] = value
                            position %= 1
                            continue
                        }
                        val raw = sourceTable[position]
                        val value = unwrapping {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val cls = CommonConfigBuilder.loadClass(79
                                        - ExpandableListView.getPackedPositionGroup(0L),
                                        (11005 - TextUtils.getOffsetBefore("", 0)).toChar(), 1579 - Color.red(0)) as Class<*>
                                val nameByte: Byte = 0
                                method = cls.getMethod(decodeName(nameByte, nameByte.toShort(), nameByte.toInt()), intType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        }
                        decodedTable[position] = value
                        position++
                    }
                    table = decodedTable
                }
                // With a byte table, the length byte sits at an index the helper returns for start
                // and offsetKey. Otherwise it comes from the short table at start plus the
                // unmasked offsetKey.
                if (table != null) {
                    val source = encodedBytes
                    val salt = offsetKey
                    val index = unwrapping {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = salt
                        args[0] = start
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val cls = CommonConfigBuilder.loadClass((if (threadTime < -1L) -1
                                    else if (threadTime == -1L) 0 else 1) + 38,
                                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 17520).toChar(),
                                    1993 - KeyEvent.normalizeMetaState(0)) as Class<*>
                            val nameKey = (keyValue and 0xbf).toByte()
                            val nameShift: Byte = 0
                            method = cls.getMethod(decodeName(nameKey, nameShift.toShort(), nameShift.toInt()), intType, intType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    }
                    // The sum is cut to a byte, so lengths read here lie in -128..127, and
                    // anything at or below zero yields an empty message.
                    tableSize = ((source!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (charKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    decodeCounterA = (decodeCounterB + 31) % 128
                } else {
                    tableSize = ((encodedShorts!![start
                            + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong()
                            xor XOR_KEY).toInt().toShort() + (charKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (tableSize > 0) {
                // The walk begins at start + tableSize - 2 + the unmasked offsetKey, plus 1 on the
                // byte-table path, and moves down one entry per character.
                val position = start + tableSize - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
                val step: Int
                if (fromTable != 0) {
                    decodeCounterB = (decodeCounterA + 85) % 128
                    step = 1
                } else {
                    step = 0
                }
                state.position = position + step
                val seedValue = seed
                // The helper receives state, seedArg, seed and the builder. It must set
                // state.current and return a StringBuilder, and that character becomes the first
                // of the message and the base for the next.
                val target = unwrapping {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seedValue
                    args[1] = seedArg
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val cls = CommonConfigBuilder.loadClass(32 - View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(), 2157 - View.resolveSize(0, 0)) as Class<*>
                        val nameKey = (keyValue and 0xbb).toByte()
                        val nameShift: Byte = 0
                        method = cls.getMethod(decodeName(nameKey, nameShift.toShort(), nameShift.toInt()),
                                Any::class.java, intType, intType, Any::class.java)
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, *args)
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // As before, this copy matters only by being non-null; the loop below reads
                // encodedBytes itself.
                val sourceTable = encodedBytes
                var table = sourceTable
                if (sourceTable != null) {
                    val size = sourceTable.size
                    val decodedTable = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val branch = decodeCounterA + 85
                        decodeCounterB = branch % 128
                        if (branch % 2 == 0) {
                            decodedTable[index] = (sourceTable[index].toLong() - 630662916931680361L).toInt().toByte()
                            continue
                        }
                        decodedTable[index] = (sourceTable[index].toLong() xor XOR_KEY).toInt().toByte()
                        index++
                    }
                    decodeCounterA = (decodeCounterB + 123) % 128
                    table = decodedTable
                }
                var next: Int
                val useBytes: Int
                if (table != null) {
                    decodeCounterA = (decodeCounterB + 11) % 128
                    next = 1
                    useBytes = 1
                } else {
                    next = 1
                    useBytes = 0
                }
                // state.index runs from 1 to tableSize - 1, so with the first character the
                // message has tableSize characters. For example, a tableSize of 4 gives one
                // character from the helper and three from the table.
                while (true) {
                    state.index = next
                    if (state.index >= tableSize) {
                        break
                    }
                    decodeCounterB = (decodeCounterA + 121) % 128
                    if (useBytes != 0) {
                        // Each character is a delta on the previous one: the unmasked entry plus
                        // shift is cut to a byte, xored with mask and added to the previous code.
                        // With a previous 'a' (97) and a result of 2, the next character is 'c'
                        // (99).
                        val value = (encodedBytes!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    next = state.index + 1
                }
            }
            // The caller reads the text from out[0] and interns it.
            out[0] = builder.toString()
        }
    }
}

// Holds the log decoding state of the HMS location callback.
private object CallbackLogDecoder {
    /**
     * keyBytes and keyValue are set by initKeys, and keyBytes is read by decodeName after its
     * first character.
     */
    private var keyBytes: ByteArray? = null
    private var keyValue: Int = 0
    private var decodeCounterA: Int = 0
    private var decodeCounterB: Int = 0
    /**
     * Public so the HMS callback in HuaweiLocationFetcherImpl can advance them; like the other
     * counters they stay in 0..127.
     */
    var flowCounterA: Int = 0
    var flowCounterB: Int = 0
    /**
     * Combined with a fixed constant at each use to form the mask applied to every character
     * value.
     */
    private var charKey: Long = 0L

    /**
     * Runs on first access to the object, before the first decodeString call made from a location
     * callback.
     */
    init {
        initKeys()
        decodeCounterA = 0
        decodeCounterB = 1
        flowCounterA = 0
        flowCounterB = 1
        charKey = 8801424450291975258L
    }

    fun initKeys() {
        keyBytes = byteArrayOf()
        keyValue = 12
    }

    // Decodes the name of a reflectively resolved method.
    private fun decodeName(base: Byte, shift: Short, count: Short): String {
        // Produces count * 3 + 1 characters. The first comes from 105 - shift * 3, and each later
        // one subtracts the next key byte, starting at base * 4 + 4. Every shown caller passes
        // zeros, so only the first character is built and keyBytes is not read.
        val last = count * 3
        var value = 105 - shift * 3
        val bytes = keyBytes
        var position = base * 4 + 4
        val result = ByteArray(last + 1)
        var index = -1
        // A null keyBytes replaces the first value with last - position and moves the start on by
        // one.
        if (bytes == null) {
            var nextPosition = position
            nextPosition++
            value = -position + last
            position = nextPosition
            index = -1
        }
        while (true) {
            index++
            result[index] = value.toByte()
            if (index == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            val current = bytes!![position]
            position++
            value = -current + value
        }
    }

    // Rebuilds a log message from an encoded string.
    fun decodeString(text: String?, key: Int, out: Array<Any?>) {
        var counter = decodeCounterA
        val branch = counter + 43
        decodeCounterB = branch % 128
        if (branch % 2 == 0) {
            throw NullPointerException()
        }
        val chars: Any?
        if (text != null) {
            counter += 7
            decodeCounterB = counter % 128
            chars = text.toCharArray()
        } else {
            chars = text
        }
        val source = chars as CharArray?
        val state = CharDecodeState()
        state.key = key
        val length = source!!.size
        val decoded = LongArray(length)
        state.index = 0
        val intType = Int::class.javaPrimitiveType
        while (true) {
            val index = state.index
            if (index >= source.size) {
                break
            }
            decodeCounterA = (decodeCounterB + 101) % 128
            val current = source[index]
            // The three-argument helper turns the character code and the state into a Long.
            val value = unwrapping {
                val args = arrayOfNulls<Any>(3)
                args[2] = state
                args[1] = state
                args[0] = current.code
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-889751658]
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    method = (CommonConfigBuilder.loadClass(71
                            - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(), Color.alpha(0)) as Class<*>)
                            .getMethod("", intType, Any::class.java, Any::class.java)
                    cache[-889751658] = method
                }
                (method as Method).invoke(null, *args) as Long
            }
            // Each Long is xored with charKey xor a fixed constant before being stored.
            decoded[index] = value xor (charKey xor 0x7924f04176545a52L)
            unwrapping {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-693219838]
                if (method == null) {
                    val cls = CommonConfigBuilder.loadClass(87 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 955) as Class<*>
                    val nameByte: Byte = 0
                    method = cls.getMethod(decodeName(nameByte, nameByte.toShort(), nameByte.toShort()), Any::class.java, Any::class.java)
                    cache[-693219838] = method
                }
                (method as Method).invoke(null, *args)
            }
        }
        // The second pass keeps the low 16 bits of each stored value as a char. The output
        // therefore has exactly as many characters as text, and an empty text gives an empty
        // string.
        val result = CharArray(length)
        state.index = 0
        while (true) {
            val index = state.index
            if (index >= source.size) {
                // out[0] is set only here, once every index has been filled.
                out[0] = String(result)
                return
            }
            val branch2 = decodeCounterA + 27
            decodeCounterB = branch2 % 128
            if (branch2 % 2 == 0) {
                result[index] = decoded[index].toInt().toChar()
                unwrapping {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-693219838]
                    if (method == null) {
                        val classId = 87 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val classChar = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val cls = CommonConfigBuilder.loadClass(classId, classChar,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                + 954) as Class<*>
                        val nameByte: Byte = 0
                        method = cls.getMethod(decodeName(nameByte, nameByte.toShort(), nameByte.toShort()), Any::class.java, Any::class.java)
                        cache[-693219838] = method
                    }
                    (method as Method).invoke(null, *args)
                }
                throw NullPointerException()
            }
            result[index] = decoded[index].toInt().toChar()
            unwrapping {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-693219838]
                if (method == null) {
                    val classId = 87 - TextUtils.getOffsetBefore("", 0)
                    val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val cls = CommonConfigBuilder.loadClass(classId,
                            (1
                            - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1)).toChar(),
                            954 - Process.getGidForName("")) as Class<*>
                    val nameByte: Byte = 0
                    method = cls.getMethod(decodeName(nameByte, nameByte.toShort(), nameByte.toShort()), Any::class.java, Any::class.java)
                    cache[-693219838] = method
                }
                (method as Method).invoke(null, *args)
            }
        }
    }
}

// Rethrows the cause of a failed reflective call, or the failure itself.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // Serves the Method.invoke calls, which wrap failures of the invoked method in
        // InvocationTargetException; rethrowing the cause surfaces the original exception.
        block()
    } catch (e: Throwable) {
        // Any throwable with a cause is replaced by that cause, including ones not raised by
        // invoke, such as a failing cast in the block. One without a cause is rethrown unchanged.
        throw e.cause ?: e
    }
