/*
 * Defines a Room row for the document_scan table: one scanned document's file path, document type,
 * MIME type, and completion and sync flags, keyed by a database-generated id. Accessors read the
 * private fields and also rewrite two counters held in the companion object, accessCounter and
 * accessParity, so all instances share and mutate that state. isSynced and toString both go
 * through dispatch, which branches on its integer arguments: one branch reads the flag, the other
 * builds the text form from pieces produced by decryptString. decryptString resolves helper
 * methods by reflection through CommonConfigBuilder and caches them in its methodCache. copy uses
 * a bitmask to take each field either from an existing entity or from a new value, then builds the
 * result through create.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method

/**
 * Room maps each constructor parameter to the column named in its ColumnInfo; because of
 * autoGenerate, an id of 0 on insert lets the database assign the key.
 */
@Entity(tableName = "document_scan")
@StabilityInferred(parameters = 0)
class DocumentScanEntity(
    @PrimaryKey(autoGenerate = true)
    private val id: Long,

    @ColumnInfo(name = "document_path")
    private val documentPath: String?,

    @ColumnInfo(name = "document_type")
    private val documentType: DocumentType?,

    @ColumnInfo(name = "mime_type")
    private val mimeType: String?,

    @ColumnInfo(name = "is_completed")
    private val isCompleted: Boolean,

    @ColumnInfo(name = "is_synced")
    private val isSynced: Boolean,

    ) {

    /**
     * Returns mimeType and moves accessCounter by a combined 126 modulo 128; for example,
     * accessCounter 0 gives next 119 and check 126, so accessCounter ends at 126.
     */
    fun getMimeType(): String? {
        val next = (accessCounter + 119) % 128
        accessParity = next
        val value = mimeType
        val check = next + 7
        accessCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Starts from accessParity, not accessCounter, so the value written depends on which accessor
     * ran last; with accessParity 1, next is 108, accessCounter becomes 108 and the path is
     * returned.
     */
    fun getDocumentPath(): String? {
        val next = accessParity + 107
        accessCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return documentPath
    }

    override fun equals(other: Any?): Boolean {
        var parity = accessParity
        accessCounter = (parity + 103) % 128
        if (this === other) {
            return true
        }
        if (other !is DocumentScanEntity) {
            parity += 55
            accessCounter = parity % 128
            return false
        }
        if (id != other.id) {
            return false
        }
        if (documentPath != other.documentPath) {
            return false
        }
        // documentType is compared by identity, so two distinct DocumentType objects that are
        // equal by equals still make the entities unequal.
        if (documentType !== other.documentType) {
            return false
        }
        if (mimeType != other.mimeType) {
            accessCounter = (accessParity + 55) % 128
            return false
        }
        if (isCompleted != other.isCompleted) {
            accessParity = (accessCounter + 125) % 128
            return false
        }
        return isSynced == other.isSynced
    }

    /**
     * With accessParity 1, next is 92, accessCounter becomes 92 and the type is returned.
     */
    fun getDocumentType(): DocumentType? {
        val next = accessParity + 91
        accessCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return documentType
    }

    /**
     * Passes this with a selector and offset that are negatives of each other, plus the identity
     * hash as seed; the Boolean cast holds only because dispatch sends these arguments to
     * readIsSynced.
     */
    fun isSynced(): Boolean {
        return dispatch(arrayOf<Any?>(this), 1598514319, -1598514319, System.identityHashCode(this)) as Boolean
    }

    /**
     * Folds the six fields in declaration order with the usual multiply-by-31 chain; a null path
     * or MIME type contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode() * 31
        val path = documentPath
        result = (result + (path?.hashCode() ?: 0)) * 31
        val type = documentType
        val typeHash: Int
        if (type == null) {
            val next = accessCounter + 27
            accessParity = next % 128
            typeHash = if (next % 2 == 0) 1 else 0
        } else {
            typeHash = type.hashCode()
        }
        result = (result + typeHash) * 31
        val mime = mimeType
        result = (result + (mime?.hashCode() ?: 0)) * 31
        // A true flag contributes 1 and a false flag 0; the inner branch only writes accessCounter
        // and reassigns the same 1.
        var completedHash = if (isCompleted) 1 else 0
        if (completedHash != 0) {
            accessCounter = (accessParity + 63) % 128
            completedHash = 1
        }
        result = (result + completedHash) * 31
        val syncedFlag = if (isSynced) 1 else 0
        var syncedHash = 1
        // Traced: synced true gives 1 xor 1 = 0, so the first branch runs and syncedHash stays 1;
        // synced false gives 0 xor 1 = 1, so syncedHash becomes 0; the net contribution equals the
        // flag.
        if ((syncedFlag xor 1) != 1) {
            accessCounter = (accessParity + 27) % 128
        } else {
            syncedHash = syncedFlag
        }
        return result + syncedHash
    }

    /**
     * The selector and offset here sum to 1, which leads dispatch into its text-building branch.
     */
    override fun toString(): String {
        return dispatch(arrayOf<Any?>(this), -1893846773, 1893846774, System.identityHashCode(this)) as String
    }

    /**
     * accessParity is written twice, and only the second value, accessCounter plus 79 modulo 128,
     * survives; for example, accessCounter 0 gives next 71, then counter 79, so accessParity ends
     * at 79.
     */
    fun isCompleted(): Boolean {
        var counter = accessCounter
        val next = counter + 71
        accessParity = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val value = isCompleted
        counter += 79
        accessParity = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * With accessParity 1, next is 30, accessCounter becomes 30 and the id is returned.
     */
    fun getId(): Long {
        val parity = accessParity
        val value = id
        val next = parity + 29
        accessCounter = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    companion object{

        /**
         * Filled by initKeyBytes and read by decodeString as the source of per-character
         * increments.
         */
        private var keyBytes: ByteArray? = null
        private var keySeed: Int = 0

        /**
         * decryptCounter and decryptLoopCounter are rewritten on each decryptString call and loop
         * step, always modulo 128.
         */
        private var decryptCounter = 0
        private var decryptLoopCounter = 1
        /**
         * Shared by every instance; each update is taken modulo 128.
         */
        private var accessCounter = 0
        private var accessParity = 1
        /**
         * These three keys are folded into every output character in decryptString's final XOR.
         */
        private var xorKey = -6347918340708178871L
        private var maskKey = -555293623
        private var charKey: Char = '\uc0aa'

        /**
         * Runs once when the companion is initialized, so keyBytes is set before dispatch or
         * decryptString first reads it.
         */
        init {
            initKeyBytes()
        }

        @JvmStatic
        fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keySeed = 71
        }

        // Each decoded byte becomes the low half of a char.
        private fun decodeString(seed: Short, shift: Byte, half: Int): String {
            val length = 1 - half * 2
            var index = seed * 3 + 4
            val source = keyBytes
            var current = 117 - shift
            val bytes = ByteArray(length)
            var position = 0
            // When keyBytes is null, the first byte becomes length plus the starting index instead
            // of 117 - shift.
            if (source == null) {
                val start = index
                index++
                current = length + start
            }
            while (true) {
                bytes[position] = current.toByte()
                // With length 1, this returns right after the first byte, so keyBytes is never
                // indexed.
                if (++position == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                val step = source!![index]
                index++
                current += step
            }
        }

        // Selects between building the text form and reading the synced flag.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, seed: Int): Any? {
            val notSelector = selector.inv()
            val notSeed = seed.inv()
            val mixed = (notSelector or offset).inv()
            // The test mixes selector, offset and seed through bitwise terms; any result other
            // than 1 returns the Boolean from readIsSynced instead of a String.
            if (selector * 398 + offset * -396 + ((notSeed or offset).inv() or ((notSelector or notSeed).inv() or mixed)) * -397 +
                mixed * -397 + ((selector or offset.inv()).inv() or (seed or mixed)) * 397 != 1
            ) {
                return readIsSynced(args)
            }
            val entity = args[0] as DocumentScanEntity
            val id = entity.id
            val documentPath = entity.documentPath
            val documentType = entity.documentType
            val mimeType = entity.mimeType
            val isCompleted = entity.isCompleted
            val isSynced = entity.isSynced
            // 167 is only the initial capacity; the builder grows if the text is longer.
            val builder = StringBuilder(167)

            // TextUtils.lastIndexOf on an empty string returns -1, so offset1 is 0; each later
            // piece likewise derives its offset and key from platform calls with fixed arguments.
            val offset1 = -1 - TextUtils.lastIndexOf("", '0')
            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
            val key1 = packedPosition.compareTo(0L).toChar()
            val out1 = arrayOfNulls<Any?>(1)
            // decryptString returns nothing, so each piece is read back from the one-slot out
            // array and interned.
            decryptString("\u0000\u0000\u0000\u0000", offset1, key1, "", "", out1)
            // The pieces alternate with the field values in declaration order, id first and
            // isSynced last, with a seventh piece closing the text.
            builder.append((out1[0] as String).intern()).append(id)

            val threadTime = SystemClock.currentThreadTimeMillis()
            val offset2 = -1932958780 - threadTime.compareTo(-1L)
            val key2 = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 24601).toChar()
            val out2 = arrayOfNulls<Any?>(1)
            decryptString("\u0000\u0000\u0000\u0000", offset2, key2, "", "", out2)
            builder.append((out2[0] as String).intern()).append(documentPath)

            val offset3 = Drawable.resolveOpacity(0, 0) + 170131372
            val key3 = (ImageFormat.getBitsPerPixel(0) + 57335).toChar()
            val out3 = arrayOfNulls<Any?>(1)
            decryptString("\u0000\u0000\u0000\u0000", offset3, key3, "", "", out3)
            builder.append((out3[0] as String).intern()).append(documentType)

            val offset4 = -242655874 - KeyEvent.getDeadChar(0, 0)
            val key4 = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val out4 = arrayOfNulls<Any?>(1)
            decryptString("\u0000\u0000\u0000\u0000", offset4, key4, "", "", out4)
            builder.append((out4[0] as String).intern()).append(mimeType)

            // TextUtils.indexOf on an empty string returns -1, so offset5 is 0 and key5 is 62957 +
            // 1.
            val offset5 = TextUtils.indexOf("", '0', 0) + 1
            val key5 = (62957 - TextUtils.lastIndexOf("", '0')).toChar()
            val out5 = arrayOfNulls<Any?>(1)
            decryptString("\u0000\u0000\u0000\u0000", offset5, key5, "", "", out5)
            builder.append((out5[0] as String).intern()).append(isCompleted)

            val offset6 = Color.red(0) - 1432730925
            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key6 = (keyTimeout.compareTo(0L) - 1).toChar()
            val out6 = arrayOfNulls<Any?>(1)
            decryptString("\u0000\u0000\u0000\u0000", offset6, key6, "", "", out6)
            builder.append((out6[0] as String).intern()).append(isSynced)

            val offset7 = -1851731907 - TextUtils.indexOf("", "", 0)
            val key7 = (35815 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
            val out7 = arrayOfNulls<Any?>(1)
            decryptString("\u0000\u0000\u0000\u0000", offset7, key7, "", "", out7)
            val text = builder.append((out7[0] as String).intern()).toString()
            // Updates the shared counter only after the text is complete.
            accessCounter = (accessParity + 105) % 128
            return text
        }

        // Decodes an obfuscated string and stores it in out[0].
        private fun decryptString(seedText: String?, difference: Int, firstCh: Char, keyText: String?, cipherText: String?, out: Array<Any?>){
            decryptCounter = (decryptLoopCounter + 25) % 128
            val cipher: CharArray?
            if (cipherText != null) {
                cipher = cipherText.toCharArray()
                decryptCounter = (decryptLoopCounter + 37) % 128
            } else {
                cipher = null
            }
            val keyChars = keyText?.toCharArray()
            val seedChars = seedText?.toCharArray()
            val stateWrapper = DecryptState()
            // keyText and seedText must be non-null here, otherwise the non-null assertions throw
            // NullPointerException.
            val keyLength = keyChars!!.size
            val keyBuffer = CharArray(keyLength)
            val seedLength = seedChars!!.size
            val seedBuffer = CharArray(seedLength)
            System.arraycopy(keyChars, 0, keyBuffer, 0, keyLength)
            System.arraycopy(seedChars, 0, seedBuffer, 0, seedLength)
            // Only the first key character and the third seed character are adjusted, so seedText
            // must hold at least three characters and keyText at least one.
            keyBuffer[0] = (keyBuffer[0].code xor firstCh.code).toChar()
            seedBuffer[2] = (seedBuffer[2].code + difference).toChar()
            val length = cipher!!.size
            val resultBuffer = CharArray(length)
            stateWrapper.position = 0
            // Produces one output character per cipher character; DecryptState carries the
            // position and currentChar between this loop and the reflected helpers.
            while (stateWrapper.position < length) {
                decryptLoopCounter = (decryptCounter + 23) % 128
                val firstIndex = try {
                    // Each helper is resolved once through resolveClass and getMethod, then reused
                    // from methodCache under its fixed key.
                    var method = CommonConfigBuilder.methodCache[-741942535]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            TextUtils.lastIndexOf("", '0', 0) + 46,
                            (4878 - TextUtils.indexOf("", "", 0)).toChar(),
                            3303 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val size = keyBytes!!.size.toByte()
                        method = owner.getMethod(decodeString(0, size, (size - 4).toByte().toInt()), Any::class.java)
                        CommonConfigBuilder.methodCache[-741942535] = method
                    }
                    (method as Method).invoke(null, stateWrapper) as Int
                } catch (throwable: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception.
                    throw throwable.cause ?: throwable
                }
                val secondIndex = try {
                    var method = CommonConfigBuilder.methodCache[-926250207]
                    if (method == null) {
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val classIndex = keyTimeout.compareTo(0L) + 78
                        val classKey = (ExpandableListView.getPackedPositionGroup(0L) + 12796).toChar()
                        val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = CommonConfigBuilder.resolveClass(classIndex, classKey, elapsedNanos.compareTo(0L) + 875) as Class<*>
                        val zero: Byte = 0
                        val five = (zero + 5).toByte()
                        method = owner.getMethod(decodeString(zero.toShort(), five, (five - 5).toByte().toInt()), Any::class.java)
                        CommonConfigBuilder.methodCache[-926250207] = method
                    }
                    (method as Method).invoke(null, stateWrapper) as Int
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                // Indexing by position % 4 means the key buffer needs at least four characters.
                val keyProduct = keyBuffer[stateWrapper.position % 4].code * 32718
                val seedChar = seedBuffer[firstIndex]
                val intType = Int::class.javaPrimitiveType
                try {
                    val args = arrayOf<Any?>(stateWrapper, keyProduct, seedChar.code)
                    var method = CommonConfigBuilder.methodCache[-1287371856]
                    if (method == null) {
                        method = (CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 77,
                            KeyEvent.keyCodeFromString("").toChar(),
                            3799 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, intType, intType)
                        CommonConfigBuilder.methodCache[-1287371856] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                val secondProduct = keyBuffer[secondIndex].code * 32718
                val secondSeedChar = seedBuffer[firstIndex]
                val nextChar = try {
                    var method = CommonConfigBuilder.methodCache[-1881309358]
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getJumpTapTimeout() shr 16) + 37
                        val classKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        val cpuTime = Process.getElapsedCpuTime()
                        val owner = CommonConfigBuilder.resolveClass(classIndex, classKey, cpuTime.compareTo(0L) + 3467) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(decodeString(zero.toShort(), zero, zero.toInt()), intType, intType)
                        CommonConfigBuilder.methodCache[-1881309358] = method
                    }
                    (method as Method).invoke(null, secondProduct, secondSeedChar.code) as Char
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                // Writing back into both buffers at secondIndex makes each later character depend
                // on every earlier step.
                seedBuffer[secondIndex] = nextChar
                val current = stateWrapper.currentChar
                keyBuffer[secondIndex] = current
                val position = stateWrapper.position
                val mask = -0x5818561921191BB7L
                // The output character is currentChar XOR the cipher character XOR values derived
                // from xorKey, maskKey and charKey against the same mask; the final
                // toInt().toChar() keeps the low 16 bits.
                resultBuffer[position] = ((current.code xor cipher[position].code).toLong() xor
                        (xorKey xor mask) xor
                        (maskKey.toLong() xor mask).toInt().toLong() xor
                        (charKey.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                // The loop itself advances the position, one character per pass.
                stateWrapper.position = position + 1
            }
            val decoded = String(resultBuffer)
            decryptLoopCounter = (decryptCounter + 91) % 128
            // The decoded text reaches the caller only through out[0].
            out[0] = decoded
        }

        /**
         * Bit 1 takes id from entity, 2 the path, 4 the type, 8 the MIME type, 0x10 isCompleted
         * and 0x20 isSynced; entity must be non-null whenever any bit is set. For example, mask
         * 0x22 keeps entity's path and synced flag and uses the given id, type, MIME type and
         * completed flag.
         */
        @JvmStatic
        fun copy(
            entity: DocumentScanEntity?,
            id: Long,
            documentPath: String?,
            documentType: DocumentType?,
            mimeType: String?,
            isCompleted: Boolean,
            isSynced: Boolean,
            mask: Int
        ): DocumentScanEntity {
            var counter = (accessParity + 17) % 128
            accessCounter = counter
            var newId = id
            if ((mask and 1) != 0) {
                counter += 5
                accessParity = counter % 128
                newId = entity!!.id
            }
            val newPath = if ((mask and 2) != 0) entity!!.documentPath else documentPath
            val newType = if ((mask and 4) != 0) entity!!.documentType else documentType
            val newMimeType = if ((mask and 8) != 0) entity!!.mimeType else mimeType
            var newCompleted = isCompleted
            if ((mask and 0x10) != 0) {
                accessCounter = (accessParity + 41) % 128
                newCompleted = entity!!.isCompleted
            }
            var newSynced = isSynced
            if ((mask and 0x20) != 0) {
                val next = accessCounter + 7
                accessParity = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                newSynced = entity!!.isSynced
            }
            return create(newId, newPath, newType, newMimeType, newCompleted, newSynced)
        }

        /**
         * Reads the receiving entity's flag from args[0]; with accessParity 1, next is 24 and
         * accessCounter becomes 24.
         */
        private fun readIsSynced(args: Array<Any?>): Any {
            val entity = args[0] as DocumentScanEntity
            val next = accessParity + 23
            accessCounter = next % 128
            val parity = next % 2
            val synced = entity.isSynced
            if (parity != 0) {
                throw NullPointerException()
            }
            return synced
        }

        /**
         * Every copied entity is built here, and each one moves accessCounter to accessParity plus
         * 1 modulo 128.
         */
        private fun create(
            id: Long,
            documentPath: String?,
            documentType: DocumentType?,
            mimeType: String?,
            isCompleted: Boolean,
            isSynced: Boolean
        ): DocumentScanEntity {
            val entity = DocumentScanEntity(id, documentPath, documentType, mimeType, isCompleted, isSynced)
            accessCounter = (accessParity + 1) % 128
            return entity
        }
    }
}
