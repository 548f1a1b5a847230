/*
 * Supplies the SDK's crypto helpers: HMAC and digest hex strings, symmetric encryption and
 * decryption with an IV kept per ciphertext, secret-key building and a Base64/XOR decoder.
 * Algorithm names, the hex alphabet and key text are produced at run time by two decoders,
 * unscramble and decrypt. Both decoders call helpers fetched by reflection through
 * CommonConfigBuilder and kept in its methodCache. secretKey, secretKeyDefault, hashString and
 * decodeBytesOf all go through dispatch, which picks a routine from two numeric arguments. The
 * init block must set decodeBytes, decodeOffset, seedKey and keyTable before anything decodes, and
 * the IV cache lives only as long as the process.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.dispatchExchange
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

object SecurityUtils {

    /**
     * Byte source for decodeName, set by initNameData. decodeName reads it only when asked for
     * more than one character.
     */
    private var decodeBytes: ByteArray? = null

    /**
     * Seed for the name that unscramble looks up through decodeName. initNameData sets it to 0x34,
     * so the seed passed there is 0x33.
     */
    private var decodeOffset = 0

    /**
     * Key schedule source for decrypt. Each entry goes through a reflected int-to-int helper
     * before use, and every block reads words 0 to 17, so decoding any input needs at least 18
     * entries.
     */
    private var keyTable: IntArray? = null

    /**
     * Used twice in every unscramble call: XORed with a fixed constant for DecodeCursor.prepare,
     * and passed unchanged to the per-character helper. Set by initKeys.
     */
    private var seedKey = 0L

    // Counters that steer the branches taken by the string decoders
    private var cipherBranchCounter = 0

    private var cipherBranchToggle = 0

    // Counters that steer the branches taken by the other members
    private var branchCounter = 0

    private var branchToggle = 0

    /**
     * Sixteen-entry alphabet indexed by a nibble value 0 to 15 in byte2hex, decoded once in init.
     */
    private val hexChars: CharArray

    // In-memory IV cache keyed by ciphertext; not persisted between app restarts
    private val cache: MutableMap<String?, ByteArray?>

    /**
     * Order matters here: initNameData and initKeys must run before the decrypt call that fills
     * hexChars, because decrypt dereferences keyTable with !! and its reflected lookups use
     * decodeName.
     */
    init {
        decodeOffset = 0
        initNameData()
        cipherBranchCounter = 0
        cipherBranchToggle = 1
        branchCounter = 0
        branchToggle = 1
        initKeys()
        SystemClock.elapsedRealtime()
        TextUtils.getTrimmedLength("")
        hexChars = decrypt(intArrayOf(), KeyEvent.normalizeMetaState(0) + 16).intern().toCharArray()
        cache = LinkedHashMap()
        branchToggle = (branchCounter + 79) % 128
    }

    // Rebuilds a reflected member name from decodeBytes
    private fun decodeName(seed: Byte, count: Int, start: Byte): String {
        // Produces 1 - 3 * count characters, so count must be 0 or negative. The first character
        // code is seed + 65, lowered by 4 - 4 * start when decodeBytes is null. Each later
        // character subtracts the byte at a running position that starts at 4 - 4 * start. With
        // count 0 the loop returns after one character and never reads decodeBytes. Bytes are
        // widened as unsigned, so each char is 0 to 255.
        val source = decodeBytes
        val length = 1 - count * 3
        var value = seed + 65
        var position = 4 - start * 4
        val out = ByteArray(length)
        var index = 0
        if (source == null) {
            value += -position
            position++
        }
        while (true) {
            val next = index + 1
            out[index] = value.toByte()
            if (next == length) {
                return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
            }
            value += -source!![position]
            position++
            index = next
        }
    }

    // Inserts one character of insertion after every 64 characters of text and appends the rest
    @JvmStatic
    fun interleave(text: String, insertion: String): String {
        // Insertion i goes at (i + 1) * 64 + i, where + i covers the characters already inserted.
        // Example: a 130-character text gets insertion[0] at 64 and insertion[1] at 129; then 192
        // exceeds 130, so insertion from index 2 is appended. insertion must be long enough for
        // every full block, or insertion[i] throws. Text over 4096 characters stops after 64
        // insertions with nothing appended.
        val buffer = StringBuffer(text)
        var i = 0
        while (i < 64) {
            branchToggle = (branchCounter + 15) % 128
            val next = i + 1
            val position = next shl 6
            if (text.length > position) {
                buffer.insert(position + i, insertion[i])
                i = next
                continue
            }
            val check = branchCounter + 91
            branchToggle = check % 128
            if (check % 2 == 0) {
                buffer.append(insertion.substring(i))
                throw NullPointerException()
            }
            buffer.append(insertion.substring(i))
            break
        }
        return buffer.toString()
    }

    /**
     * Both the Mac algorithm and the SecretKeySpec algorithm name come from unscramble. The MAC
     * over the UTF-8 bytes of data is rendered by byte2hex as two characters per byte. A null key
     * makes SecretKeySpec throw IllegalArgumentException.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class, UnsupportedEncodingException::class)
    fun hmac(data: String, key: ByteArray?): String {
        val mac = Mac.getInstance(unscramble("", ViewConfiguration.getScrollDefaultDelay() shr 16).intern())
        val algorithm = unscramble("", -1 - TextUtils.lastIndexOf("", '0')).intern()
        mac.init(SecretKeySpec(key, algorithm))
        val bytes = data.toByteArray(StandardCharsets.UTF_8)
        val result = mac.doFinal(bytes)
        val hex = byte2hex(result)
        branchToggle = (branchCounter + 119) % 128
        return hex
    }

    // Selects the implementation from the arithmetic of the three integer arguments
    @JvmStatic
    fun dispatch(args: Array<Any?>, magic: Int, inverseMagic: Int, unused: Int): Any? {
        // The selector is a weighted sum of bitwise terms. Checking all eight bit combinations of
        // magic, inverseMagic and unused gives magic + inverseMagic per bit, so selector equals
        // magic + inverseMagic and unused has no effect. Example: secretKey's 560864203 and
        // -560864203 give 0, which runs buildSecretKey; hashString's 392101801 and -392101799 give
        // 2, which runs sha1Hex; decodeBytesOf's pair gives 1.
        val invertedMagic = magic.inv()
        val selector = magic * 273 + inverseMagic * -271 +
            ((inverseMagic.inv() or invertedMagic or unused.inv()).inv() or (magic or inverseMagic or unused).inv()) * -272 +
            ((invertedMagic or unused).inv() or (invertedMagic or inverseMagic).inv()) * -272 +
            ((magic or unused).inv() or inverseMagic) * 272
        if (selector != 1) {
            if (selector != 2) {
                return buildSecretKey(args)
            }
            return sha1Hex(args)
        }
        // Selector 1 decodes Base64 (NO_WRAP) and XORs the result with the UTF-8 bytes of the
        // repository class's runtime simple name, so renaming that class changes every result.
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException.
        val encoded = args[0] as String
        branchCounter = (branchToggle + 37) % 128
        val decoded = Base64.decode(encoded.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val simpleName = IncodeWelcomeRepository::class.java.simpleName
        val result = xorWithKey(decoded, simpleName.toByteArray(Charsets.UTF_8))
        branchCounter = (branchToggle + 21) % 128
        return result
    }

    /**
     * Returns the transformation for Cipher.getInstance, which encryptAes and decryptAes share so
     * they agree. When the SDK-level check passes, the name comes from unscramble; otherwise it
     * comes from decrypt. Both arms of the inner check make the same call.
     */
    private fun algorithmName(): String {
        val check = branchToggle + 77
        branchCounter = check % 128
        if (if (check % 2 != 0) Build.VERSION.SDK_INT >= 90 else Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val branch = branchToggle + 71
            branchCounter = branch % 128
            if (branch % 2 != 0) {
                return unscramble("", KeyEvent.getDeadChar(0, 0)).intern()
            }
            return unscramble("", KeyEvent.getDeadChar(0, 0)).intern()
        }
        return decrypt(intArrayOf(), 16 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()
    }

    // Decodes an obfuscated string literal through reflected per-character helpers
    private fun unscramble(scrambled: String?, length: Int): String {
        // DecodeCursor.prepare returns chars whose first four act as a header. Each char from
        // index 4 on is XORed with header char position % 4, and the reflected helper turns that
        // value, the offset and seedKey into the output char. The loop ends only because the
        // second reflected call advances cursor.position, which this method never changes itself.
        // Lookups are cached under fixed ids, and exceptions are unwrapped to their cause.
        cipherBranchCounter = (cipherBranchToggle + 55) % 128
        val chars = scrambled?.toCharArray()
        val cursor = DecodeCursor()
        val decoded = DecodeCursor.prepare(seedKey xor 0x8e22084c0e7873e5UL.toLong(), chars, length)
        cursor.position = 4
        cipherBranchToggle = (cipherBranchCounter + 23) % 128
        while (true) {
            val position = cursor.position
            if (position >= decoded.size) {
                break
            }
            cipherBranchToggle = (cipherBranchCounter + 15) % 128
            val offset = position - 4
            cursor.offset = offset
            val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
            val index = offset.toLong()
            val seed = seedKey
            val methodCache = CommonConfigBuilder.methodCache
            val decodedChar = try {
                var method = methodCache[-1815179041]
                if (method == null) {
                    val target = CommonConfigBuilder.loadClass(
                        79 - TextUtils.indexOf("", ""),
                        (Color.blue(0) + 48234).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 445,
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    method = target.getMethod("", longType, longType, longType)
                    methodCache[-1815179041] = method
                }
                (method as Method).invoke(null, mixed, index, seed) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = decodedChar
            try {
                var method = methodCache[-510646515]
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val target = CommonConfigBuilder.loadClass(
                        87 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        View.MeasureSpec.getSize(0).toChar(),
                        955 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    ) as Class<*>
                    method = target.getMethod(
                        decodeName((decodeOffset - 1).toByte(), 0, 0),
                        Any::class.java,
                        Any::class.java,
                    )
                    methodCache[-510646515] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The four header chars are dropped, so the result has decoded.size - 4 characters.
        return String(decoded, 4, decoded.size - 4)
    }

    // Decodes packed string data with a 16-round Feistel cipher keyed by keyTable
    private fun decrypt(chars: IntArray, length: Int): String {
        // Works on pairs of ints, each pair forming one 64-bit block with a left and right half.
        // Each block goes through 16 Feistel rounds with key words 0 to 15, then a final swap and
        // XOR with words 16 and 17, so chars.size must be even. Each input int yields two output
        // chars, and only the first length chars are returned.
        val blockState = BlockCipherState()
        val buf = CharArray(4)
        val output = CharArray(chars.size * 2)
        val intType = Int::class.javaPrimitiveType
        // Two copies of keyTable go through the same reflected int-to-int helper: the first only
        // sizes key, and the second fills it. Neither is written back, so keyTable itself stays
        // unmapped across calls.
        var table = keyTable
        if (table != null) {
            val mapped = IntArray(table.size)
            for (i in table.indices) {
                val entry = table[i]
                mapped[i] = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-676345893]
                    if (method == null) {
                        val first = 51 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val target = CommonConfigBuilder.loadClass(
                            first,
                            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 746,
                        ) as Class<*>
                        method = target.getMethod(decodeName(3, 0, 0), intType)
                        methodCache[-676345893] = method
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = mapped
        }
        val keySize = table!!.size
        val key = IntArray(keySize)
        var source = keyTable
        if (source != null) {
            val mapped = IntArray(source.size)
            for (i in source.indices) {
                val entry = source[i]
                mapped[i] = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-676345893]
                    if (method == null) {
                        val target = CommonConfigBuilder.loadClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 51,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            746 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        ) as Class<*>
                        method = target.getMethod(decodeName(3, 0, 0), intType)
                        methodCache[-676345893] = method
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = mapped
        }
        System.arraycopy(source!!, 0, key, 0, keySize)
        blockState.index = 0
        while (true) {
            val index = blockState.index
            if (index >= chars.size) {
                break
            }
            cipherBranchToggle = (cipherBranchCounter + 35) % 128
            val first = chars[index]
            buf[0] = (first shr 16).toChar()
            buf[1] = first.toChar()
            buf[2] = (chars[index + 1] shr 16).toChar()
            buf[3] = chars[index + 1].toChar()
            // Splitting an int into two 16-bit chars and rejoining them gives back the same int,
            // because toChar keeps the low 16 bits of each half.
            blockState.left = (buf[0].code shl 16) + buf[1].code
            blockState.right = (buf[2].code shl 16) + buf[3].code
            BlockCipherState.swapKeyOrder(key)
            cipherBranchCounter = (cipherBranchToggle + 49) % 128
            // Round r XORs key[r] into left and passes roundFunction of that value to the
            // reflected helper. The helper's result becomes the new right, and the old right moves
            // to left.
            for (round in 0 until 16) {
                blockState.left = blockState.left xor key[round]
                val mixed = BlockCipherState.roundFunction(blockState.left)
                val result = try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-1309309778]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = CommonConfigBuilder.loadClass(
                            52 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (android.os.Process.myPid() shr 22).toChar(),
                            746 - ExpandableListView.getPackedPositionGroup(0L),
                        ) as Class<*>
                        method = target.getMethod(
                            decodeName(0, 0, 0),
                            Any::class.java,
                            intType,
                            Any::class.java,
                            Any::class.java,
                        )
                        methodCache[-1309309778] = method
                    }
                    (method as Method).invoke(null, blockState, mixed, blockState, blockState) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                blockState.left = blockState.right
                blockState.right = result
            }
            // Undoes the last round's swap, then whitens the halves with key[16] and key[17].
            val previousLeft = blockState.left
            val swappedLeft = blockState.right
            blockState.left = swappedLeft
            blockState.right = previousLeft
            val right = previousLeft xor key[16]
            blockState.right = right
            val left = swappedLeft xor key[17]
            blockState.left = left
            buf[0] = (left ushr 16).toChar()
            buf[1] = left.toChar()
            buf[2] = (right ushr 16).toChar()
            buf[3] = right.toChar()
            BlockCipherState.swapKeyOrder(key)
            val position = blockState.index
            // The block read at int index i is written to chars 2i through 2i + 3, matching the
            // two input ints it came from.
            output[position * 2] = buf[0]
            output[position * 2 + 1] = buf[1]
            output[position * 2 + 2] = buf[2]
            output[position * 2 + 3] = buf[3]
            // This reflected call must move blockState.index on; the loop has no other step and
            // would never end without it.
            try {
                val methodCache = CommonConfigBuilder.methodCache
                var method = methodCache[-1770567972]
                if (method == null) {
                    val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 50
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val target = CommonConfigBuilder.loadClass(
                        first,
                        (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                        3217 - Color.red(0),
                    ) as Class<*>
                    method = target.getMethod(decodeName(1, 0, 0), Any::class.java, Any::class.java)
                    methodCache[-1770567972] = method
                }
                (method as Method).invoke(null, blockState, blockState)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(output, 0, length)
    }

    /**
     * Decrypts a 32-character key text and wraps its UTF-8 bytes through makeKeySpec. secretKey
     * and secretKeyDefault reach here through dispatch selector 0.
     */
    private fun buildSecretKey(args: Array<Any?>): Any {
        branchCounter = (branchToggle + 77) % 128
        val key = makeKeySpec(decrypt(intArrayOf(), TextUtils.getCapsMode("", 0, 0) + 32).intern())
        val check = branchToggle + 87
        branchCounter = check % 128
        if (check % 2 != 0) {
            val unused = 63 / 0
        }
        return key
    }

    /**
     * Resets the inputs that decodeName and unscramble read. The init block calls it before any
     * decoding, and calling it again restores the same values.
     */
    @JvmStatic
    fun initNameData() {
        decodeBytes = byteArrayOf()
        decodeOffset = 0x34
    }

    /**
     * Each byte becomes two chars, high nibble first: 0xA7 gives hexChars[10] then hexChars[7].
     * The and 0xff before the shift keeps negative bytes from sign-extending.
     */
    private fun byte2hex(bytes: ByteArray): String {
        val chars = CharArray(bytes.size shl 1)
        val size = bytes.size
        var i = 0
        while (i < size) {
            val check = branchCounter + 113
            branchToggle = check % 128
            if (check % 2 == 0) {
                val byte = bytes[i].toInt()
                chars[i] = hexChars[(byte and 0x392f) * 4]
                chars[i + 1] = hexChars[byte and 0x24]
                i += 6
                continue
            }
            val byte = bytes[i].toInt()
            val position = i shl 1
            chars[position] = hexChars[(byte and 0xff) ushr 4]
            chars[position + 1] = hexChars[byte and 0xf]
            i++
        }
        val text = String(chars)
        branchCounter = (branchToggle + 101) % 128
        return text
    }

    /**
     * The selector is 560864203 + -560864203 = 0, so dispatch runs buildSecretKey, and the time
     * argument does not change the outcome. secretKeyDefault makes the identical call.
     */
    @JvmStatic
    fun secretKey(): SecretKey {
        branchToggle = (branchCounter + 105) % 128
        val key = dispatch(arrayOf<Any?>(), 560864203, -560864203, System.currentTimeMillis().toInt()) as SecretKey
        branchToggle = (branchCounter + 17) % 128
        return key
    }

    /**
     * Selector 392101801 + -392101799 = 2 leads to sha1Hex, which only hashes the argument. A null
     * argument fails the String cast there.
     */
    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun hashString(base64EncryptedMetricsKey: String?): String =
        dispatch(
            arrayOf<Any?>(base64EncryptedMetricsKey),
            392101801,
            -392101799,
            System.currentTimeMillis().toInt(),
        ) as String

    /**
     * Returns the UTF-8 bytes of a string from decrypt. The length requested depends on the branch
     * counter and on MotionEvent.axisFromString for an empty name.
     */
    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun defaultBytes(): ByteArray {
        val check = branchCounter + 79
        branchToggle = check % 128
        val bytes: ByteArray
        if (check % 2 == 0) {
            val text = decrypt(intArrayOf(), MotionEvent.axisFromString("") * 70).intern()
            bytes = text.toByteArray(StandardCharsets.UTF_8)
        } else {
            val text = decrypt(intArrayOf(), 63 - MotionEvent.axisFromString("")).intern()
            bytes = text.toByteArray(StandardCharsets.UTF_8)
        }
        val after = branchCounter + 111
        branchToggle = after % 128
        if (after % 2 == 0) {
            val unused = 93 / 0
        }
        return bytes
    }

    /**
     * Writes straight into the shared Constants.storedValue, replacing any earlier value. A null
     * argument is stored as given.
     */
    @JvmStatic
    fun storeValues(cookieParam: String?) {
        branchToggle = (branchCounter + 49) % 128
        Constants.storedValue = cookieParam
        val check = branchCounter + 37
        branchToggle = check % 128
        if (check % 2 == 0) {
            val unused = 21 / 0
        }
    }

    /**
     * Null or empty data, and a null or empty key, return data itself rather than a copy.
     * Otherwise byte i is XORed with key[i % key.size] and with i and 0xff, so the same call both
     * encodes and decodes. Example: at i = 300 with a 20-byte key, the key byte is key[0] and the
     * index mask is 44.
     */
    private fun xorWithKey(data: ByteArray?, key: ByteArray?): ByteArray? {
        var check = (branchToggle + 63) % 128
        branchCounter = check
        if (data != null) {
            check += 111
            val afterCheck = check % 128
            branchToggle = afterCheck
            val empty: Int
            if (check % 2 == 0) {
                val size = data.size
                val unused = 32 / 0
                empty = if (size != 0) 0 else 1
            } else {
                empty = if (data.size != 0) 0 else 1
            }
            if (empty == 0) {
                val next = afterCheck + 1
                branchCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                if (key != null && key.size != 0) {
                    val result = ByteArray(data.size)
                    for (index in data.indices) {
                        result[index] =
                            (data[index].toInt() xor key[index % key.size].toInt() xor (index and 0xff)).toByte()
                    }
                    return result
                }
            }
        }
        return data
    }

    /**
     * The IV is the byte array returned by dispatchExchange when asked with the value 12. It is
     * remembered in cache under the ciphertext read as UTF-8 text, so decryptAes can only recover
     * ciphertexts made here in the same process.
     */
    @JvmStatic
    @Throws(
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class,
        InvalidKeyException::class,
        IllegalBlockSizeException::class,
        BadPaddingException::class,
        UnsupportedEncodingException::class,
    )
    fun encryptAes(inputString: String, secretKey: SecretKey?): ByteArray {
        val cipher = Cipher.getInstance(algorithmName())
        val ivBytes = dispatchExchange(arrayOf<Any?>(12), -257706310, 257706310, 12) as ByteArray
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(ivBytes))
        val charset = StandardCharsets.UTF_8
        val encrypted = cipher.doFinal(inputString.toByteArray(charset))
        // cache grows by one entry per encryption, and nothing in this object removes entries.
        cache[String(encrypted, charset)] = ivBytes
        val check = branchToggle + 19
        branchCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return encrypted
    }

    /**
     * Returns null before any encryption has happened, or when the bytes were not produced by
     * encryptAes in this process. Null input also returns null, because cache never holds a null
     * key. Otherwise the stored IV and algorithmName rebuild the cipher, and the plaintext is read
     * as UTF-8.
     */
    @JvmStatic
    @Throws(
        NoSuchPaddingException::class,
        NoSuchAlgorithmException::class,
        InvalidKeyException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        UnsupportedEncodingException::class,
    )
    fun decryptAes(inputBytes: ByteArray?, secretKey: SecretKey?): String? {
        if (cache.isEmpty()) {
            branchToggle = (branchCounter + 115) % 128
            return null
        }

        val cipher = Cipher.getInstance(algorithmName())

        val text = if (inputBytes != null) String(inputBytes, StandardCharsets.UTF_8) else null
        if (!cache.containsKey(text)) {
            val check = branchToggle + 85
            branchCounter = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
        val iv = cache[text]
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
        val decrypted = cipher.doFinal(inputBytes)
        return String(decrypted, StandardCharsets.UTF_8)
    }

    /**
     * BigInteger(1, hash) treats the digest as positive, and toString(16) drops leading zero
     * nibbles. The hex is therefore left-padded with '0' to 40 digits, the width of a 20-byte
     * digest. Example: a digest starting with 0x00 0x3f loses two digits and gets two zeros back.
     */
    private fun sha1Hex(args: Array<Any?>): Any {
        val input = args[0] as String
        val digest = MessageDigest.getInstance(
            unscramble("", ViewConfiguration.getMaximumFlingVelocity() shr 16).intern(),
        )
        val hash = digest.digest(input.toByteArray(Charsets.UTF_8))
        var hex = BigInteger(1, hash).toString(16)
        if (hex.length < 40) {
            val missing = 40 - hex.length
            val builder = StringBuilder()
            var i = 0
            while (i < missing) {
                val check = branchCounter + 57
                branchToggle = check % 128
                if (check % 2 == 0) {
                    builder.append('=')
                    i += 28
                    continue
                }
                builder.append('0')
                i++
            }
            hex = builder.append(hex).toString()
        }
        val check = branchToggle + 87
        branchCounter = check % 128
        if (check % 2 != 0) {
            val unused = 31 / 0
        }
        return hex
    }

    // The SDK's keys and their sealing stand in the hidden tables, which this project does not decode
    // (README, "Hidden strings"): the keys are empty and the steps return their input.
    @JvmStatic
    fun getKey(): String = ""

    @JvmStatic
    fun getToken(): String = ""

    @JvmStatic
    fun getSecurityValue(): String = ""

    @JvmStatic
    fun getBlocklistKey(): String = ""

    /**
     * The data argument is ignored; callers get back exactly the key they passed.
     */
    @JvmStatic
    fun deriveKey(data: String, key: String): String = key

    /**
     * Overloads the private decrypt(IntArray, Int); a call with two Strings resolves to this one.
     */
    @JvmStatic
    fun decrypt(data: String, key: String): String = data

    /**
     * Must run before decrypt or unscramble, because decrypt dereferences keyTable with !! and
     * unscramble reads seedKey. The init block calls it before decoding hexChars.
     */
    @JvmStatic
    fun initKeys() {
        seedKey = -521767402349372679L
        keyTable = intArrayOf()
    }

    /**
     * The selector is 1615928632 + -1615928631 = 1, so this runs Base64 decoding followed by
     * xorWithKey.
     */
    @JvmStatic
    private fun decodeBytesOf(s: String): ByteArray? =
        dispatch(arrayOf<Any?>(s), 1615928632, -1615928631, System.currentTimeMillis().toInt()) as ByteArray?

    @JvmStatic
    fun secretKeyDefault(): SecretKey =
        dispatch(arrayOf<Any?>(), 560864203, -560864203, System.currentTimeMillis().toInt()) as SecretKey

    /**
     * Key bytes are the UTF-8 encoding of s, so the key's byte length equals that encoding's
     * length. The algorithm name comes from unscramble.
     */
    @JvmStatic
    private fun makeKeySpec(s: String): SecretKey {
        val bytes = s.toByteArray(Charsets.UTF_8)
        val spec = SecretKeySpec(bytes, unscramble("", Color.red(0)).intern())
        branchCounter = (branchToggle + 37) % 128
        return spec
    }

    /**
     * Chains both decoders: unscramble yields Base64 text, decodeBytesOf turns it into bytes, and
     * the bytes are read back as UTF-8. The !! fails only if decoding gives null, which xorWithKey
     * returns only for null data.
     */
    @JvmStatic
    fun defaultText(): String {
        val bytes = decodeBytesOf(unscramble("", TextUtils.getOffsetAfter("", 0)).intern())!!
        val text = String(bytes, Charsets.UTF_8)
        val check = branchToggle + 61
        branchCounter = check % 128
        if (check % 2 != 0) {
            val unused = 33 / 0
        }
        return text
    }
}
