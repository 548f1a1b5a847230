/*
 * Provides file helpers for deleting, copying, resolving and writing files, for extracting raw
 * resources into a directory, for reading a stream into a byte array and for sizing a raw
 * resource. Constants such as path separators, image names, log messages and the storage state are
 * built at run time by decryptString and decodeString. Both run keyed character transforms through
 * methods found by reflection and kept in CommonConfigBuilder.methodCache. initRepository builds a
 * list of names this way and hands each one to deleteImage. Most IO failures are logged and turned
 * into false, 0.0 or a returned file rather than thrown; readAllBytes is the exception.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Environment
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.RawRes
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Date
import logging.Logger

object FileUtils {
    /**
     * Byte steps read by decodeName, starting at index 4 - offsetSeed * 2; each later output byte
     * is the previous one minus the next entry.
     */
    private val nameTable: ByteArray = byteArrayOf()
    /**
     * Key for decryptString: it is XORed with a fixed mask before the bulk transform and passed
     * unmasked to the per-character reflective call. This object only reads it.
     */
    private var cipherKey: Long = 8395723166189904730L
    /**
     * Source for decodeString's lookup table; each char is mapped through a reflective call before
     * use, and null leaves the table null.
     */
    private var substitutionTable: CharArray? = charArrayOf()
    /**
     * Mapped through the same reflective call as the table chars; the resulting code is the row
     * width that decodeString uses for its index arithmetic.
     */
    private var tableWidthKey: Char = '\u599d'

    @JvmStatic
    private fun deleteImage(repository: IncodeWelcomeRepository, imageName: String) {
        // The path is joined by string concatenation, so the decoded separator must sit between
        // the directory path and the name. A missing file is skipped, and the result of delete is
        // ignored.
        val path = repository.imagesDirectory.path
        val file = File(
            "$path${decryptString("", (ViewConfiguration.getLongPressTimeout() shr 16) + 1)}$imageName"
        )
        if (file.exists()) {
            file.delete()
        }
    }

    @JvmStatic
    fun deleteFile(dir: File, name: String): Boolean {
        val file = File(dir, name)
        // Returns false both when the file is absent and when deletion fails, so callers cannot
        // tell the two apart.
        return if (file.exists()) file.delete() else false
    }

    @JvmStatic
    fun resolveFile(dir: File, name: String): File {
        // Only composes the path; it does not check whether the file exists or create it.
        return File(dir, name)
    }

    /**
     * Depth-first: children are removed before their parent because File.delete fails on a
     * non-empty directory. listFiles gives null on an IO error, and the empty fallback still lets
     * the parent delete be tried. All delete results are ignored.
     */
    fun deleteRecursively(file: File) {
        if (file.isDirectory()) {
            val arrayOf = file.listFiles()
                ?: arrayOf()
            for (file2 in arrayOf) {
                deleteRecursively(file2)
            }
        }
        file.delete()
    }

    @JvmStatic
    fun copyFile(sourceFile: File, destFile: File): Boolean {
        return try {
            // The nested use blocks close both streams even if the transfer throws. The channel
            // copy starts at offset 0 and asks for the source's full size. Only IOException is
            // caught; other exceptions reach the caller.
            FileInputStream(sourceFile).use { fileInputStream ->
                FileOutputStream(destFile).use { fileOutputStream ->
                    val sourceChannel = fileInputStream.channel
                    val destChannel = fileOutputStream.channel
                    sourceChannel.transferTo(0L, sourceChannel.size(), destChannel)
                }
            }
            true
        } catch (e: IOException) {
            Logger.e(e)
            false
        }
    }

    /**
     * Callback that is handed a count of downloaded bytes.
     */
    interface ProgressListener {
        fun onBytesDownloaded(bytes: Long)
    }

    /**
     * Deletes the stored image files, listed by name, from the repository's images directory.
     */
    @JvmStatic
    fun initRepository(repository: IncodeWelcomeRepository) {
        // Every name is decoded when the list is built, so all decoder calls finish before any
        // file is deleted. Deletion then runs in list order, and deleteImage skips names whose
        // file does not exist.
        val imageNames = listOf(
            decodeString(14 - TextUtils.indexOf("", '0', 0, 0), "", (118 - TextUtils.indexOf("", "", 0, 0)).toByte()),
            decryptString("", SystemClock.elapsedRealtimeNanos().compareTo(0L)),
            decryptString("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)),
            decryptString("", -MotionEvent.axisFromString("")),
            decodeString(
                View.getDefaultSize(0, 0) + 5,
                "",
                (60 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte()
            ),
            decodeString(5 - View.combineMeasuredStates(0, 0), "", ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 112).toByte()),
            decodeString(
                6 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                "",
                (CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 75).toByte()
            ),
            decodeString(TextUtils.lastIndexOf("", '0', 0) + 6, "", (MotionEvent.axisFromString("") + 89).toByte()),
            decryptString("", 1 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }),
            decodeString(
                (ViewConfiguration.getTouchSlop() shr 8) + 5,
                "",
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 62).toByte()
            ),
            decryptString("", 1 - (ViewConfiguration.getFadingEdgeLength() shr 16)),
            decodeString(10 - TextUtils.indexOf("", "", 0), "", (57 - (KeyEvent.getMaxKeyCode() shr 16)).toByte()),
            decodeString(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                "",
                (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 58).toByte()
            ),
            decodeString(
                9 - TextUtils.lastIndexOf("", '0', 0, 0),
                "",
                (13 - AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toByte()
            ),
            decryptString("", 1 - (ViewConfiguration.getJumpTapTimeout() shr 16)),
            decryptString("", 1 - View.MeasureSpec.getMode(0)),
            decodeString(11 - (ViewConfiguration.getFadingEdgeLength() shr 16), "", (Color.alpha(0) + 72).toByte()),
            decryptString("", -android.os.Process.getGidForName("")),
            decodeString(KeyEvent.normalizeMetaState(0) + 11, "", (64 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()),
            decodeString(Drawable.resolveOpacity(0, 0) + 9, "", (60 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte()),
            decodeString(
                23 - (ViewConfiguration.getLongPressTimeout() shr 16),
                "",
                (SystemClock.elapsedRealtime().compareTo(0L) + 89).toByte()
            ),
            decodeString(View.resolveSize(0, 0) + 8, "", (90 - ExpandableListView.getPackedPositionType(0L)).toByte())
        )
        for (imageName in imageNames) {
            deleteImage(repository, imageName)
        }
    }

    @JvmStatic
    fun extractRawResource(
        application: Application,
        outputDir: File,
        rawFileName: String,
        rawFileId: Int,
        forceExtract: Boolean
    ): File {
        // With forceExtract false an existing file is reused as it is; with true the resource is
        // copied over it again.
        return extractRawResourceImpl(application, outputDir, rawFileName, rawFileId, forceExtract)
    }

    @JvmStatic
    fun writeBytesToFile(fileBytes: ByteArray?, file: File): File {
        // The returned file is the one passed in, whether or not the write succeeded.
        return writeBytesToFileImpl(fileBytes, file)
    }

    @JvmStatic
    fun buildKey(): String {
        // Milliseconds divided by 10000 give a counter that changes every ten seconds; for example
        // 123456 ms becomes 12. Two calls in the same window therefore produce the same key,
        // between the same decoded prefix and suffix.
        val timestamp = Date().time / 10000L
        return "${decryptString("", 1 - View.MeasureSpec.getSize(0))}$timestamp" +
            decryptString("", -TextUtils.indexOf("", '0', 0, 0))
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(inputStream: InputStream): ByteArray {
        // Reads 1024-byte chunks until read returns -1 and keeps the whole content in memory. It
        // does not close the stream; the caller still owns it.
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bArr = ByteArray(1024)
        while (true) {
            val read = inputStream.read(bArr)
            if (read == -1) {
                return byteArrayOutputStream.toByteArray()
            }
            byteArrayOutputStream.write(bArr, 0, read)
        }
    }

    @JvmStatic
    private fun copyRawResource(context: Context, @RawRes rawFileId: Int, destFilePath: String) {
        try {
            // Unlike readAllBytes, this loop also stops when read returns 0. FileOutputStream
            // truncates an existing destination. Any exception, including a missing resource, is
            // logged and swallowed, so the caller gets no signal and a partial file may remain.
            val openRawResource = context.resources.openRawResource(rawFileId)
            openRawResource.use { input ->
                FileOutputStream(destFilePath).use { fileOutputStream ->
                    val bArr = ByteArray(1024)
                    while (true) {
                        val read = input.read(bArr)
                        if (read <= 0) {
                            break
                        }
                        fileOutputStream.write(bArr, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    @JvmStatic
    fun isExternalStorageMounted(): Boolean {
        // The comparison goes through String.equals, and Environment.getExternalStorageState
        // returns a non-null state, so a mismatch simply yields false.
        val externalStorageState = Environment.getExternalStorageState()
        return decryptString("", -TextUtils.indexOf("", '0')) == externalStorageState
    }

    @JvmStatic
    private fun extractRawResourceImpl(
        application: Application,
        outputDir: File,
        fileName: String,
        rawFileId: Int,
        isEnabled: Boolean
    ): File {
        val file = File(outputDir, fileName)
        // The file is copied when it is absent or when isEnabled is set. The decoded log message
        // takes the file name as its argument. The file is returned even if copyRawResource failed
        // and logged the error.
        if (!file.exists() || isEnabled) {
            Logger.d(
                decodeString(
                    AndroidCharacter.getMirror('0').code - 18,
                    "",
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 28).toByte()
                ),
                fileName
            )
            copyRawResource(application, rawFileId, file.getPath())
        }
        return file
    }

    @JvmStatic
    private fun writeBytesToFileImpl(fileBytes: ByteArray?, file: File): File {
        // The old file is deleted before the stream is opened. A null fileBytes still creates an
        // empty file.
        if (file.exists()) {
            file.delete()
        }
        try {
            FileOutputStream(file).use { fileOutputStream ->
                if (fileBytes != null) {
                    fileOutputStream.write(fileBytes)
                }
            }
        } catch (e: Exception) {
            // FileNotFoundException is a subclass of IOException, so this check logs IO failures
            // only; any other exception is dropped without a log entry.
            if (e is FileNotFoundException || e is IOException) {
                Logger.log(Log.ERROR, e)
            }
        }
        return file
    }

    @JvmStatic
    fun fileSizeMb(context: Context, resId: Int): Double {
        return try {
            // available() is the count of bytes readable without blocking; dividing by 1048576
            // (bytes per MiB) turns, for example, 2097152 bytes into 2.0. A missing resource
            // throws Resources.NotFoundException, which is not an IOException and so propagates.
            context.resources.openRawResource(resId).use { openRawResource ->
                openRawResource.available().toLong() / 1048576.0
            }
        } catch (e: IOException) {
            Logger.e(e)
            0.0
        }
    }

    // Reflective calls surface the underlying failure instead of the invocation wrapper.
    private inline fun <T> rethrowCause(block: () -> T): T {
        // This applies to any throwable raised in the block, not only reflection wrappers. A
        // throwable with no cause is rethrown as it is.
        try {
            return block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Builds a short method name from the byte table.
    private fun decodeName(lengthSeed: Byte, valueSeed: Short, offsetSeed: Short): String {
        // The array holds -(lengthSeed * 4) + 1 bytes, so lengthSeed must not be positive. Every
        // call here passes 0, which stores the single byte valueSeed * 2 + 102 and exits before
        // reading nameTable. Bytes are widened unsigned, one char each.
        var tableIndex = 4 - offsetSeed * 2
        var value = valueSeed * 2 + 102
        val lastIndex = -(lengthSeed * 4)
        val bytes = ByteArray(lastIndex + 1)
        var position = 0
        while (true) {
            bytes[position] = value.toByte()
            if (position == lastIndex) {
                break
            }
            position++
            value -= nameTable[tableIndex]
            tableIndex++
        }
        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
    }

    // Decodes an obfuscated string constant using the keyed character transform.
    private fun decryptString(encoded: String, length: Int): String {
        // The bulk transform gives a buffer whose first four chars serve only as mixing keys and
        // are dropped from the result.
        val chars = encoded.toCharArray()
        val state = CipherState()
        val result = CipherState.transform(cipherKey xor 0x8e22084c0e7873e5UL.toLong(), chars, length)
        val cache = CommonConfigBuilder.methodCache
        state.index = 4
        // Only the reflective call below can move state.index forward; this loop ends only because
        // that call advances it.
        while (state.index < result.size) {
            val index = state.index
            state.outputIndex = index - 4
            // Each char is XORed with one of the first four chars in turn; at index 5, for
            // example, it is mixed with result[1] and its output position is 1.
            val mixed = (result[index].code xor result[index % 4].code).toLong()
            val position = (index - 4).toLong()
            val key = cipherKey
            result[index] = rethrowCause {
                // Methods are looked up once per cache key through CommonConfigBuilder.loadClass,
                // and later calls reuse the cached Method.
                var method = cache[-1815179041]
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        View.MeasureSpec.getSize(0) + 79,
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 48234).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 445
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    method = owner.getMethod("", longType, longType, longType)
                    cache[-1815179041] = method
                }
                (method as Method).invoke(null, mixed, position, key) as Char
            }
            rethrowCause {
                var method = cache[-510646515]
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        TextUtils.getTrimmedLength("") + 87,
                        (android.os.Process.myTid() shr 22).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 955
                    ) as Class<*>
                    method = owner.getMethod(decodeName(0, 7, 0), Any::class.java, Any::class.java)
                    cache[-510646515] = method
                }
                (method as Method).invoke(null, state, state)
            }
        }
        // Interning makes equal decoded strings share one instance.
        return String(result, 4, result.size - 4).intern()
    }

    // Decodes an obfuscated string constant with a pairwise table substitution.
    private fun decodeString(length: Int, encoded: String, shift: Byte): String {
        val chars = encoded.toCharArray()
        val state = PairCipherState()
        val intType = Int::class.javaPrimitiveType
        val objectType = Any::class.java
        val cache = CommonConfigBuilder.methodCache
        val source = substitutionTable
        val table: CharArray? = if (source != null) {
            val mapped = CharArray(source.size)
            for (i in source.indices) {
                mapped[i] = rethrowCause {
                    // This cache key is shared with the width lookup below, so whichever runs
                    // first resolves the method for both.
                    var method = cache[136519697]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            46 - android.os.Process.getGidForName(""),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            2718 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 1, 0), intType)
                        cache[136519697] = method
                    }
                    (method as Method).invoke(null, source[i].code) as Char
                }
            }
            mapped
        } else {
            null
        }
        val width = rethrowCause {
            var method = cache[136519697]
            if (method == null) {
                val owner = CommonConfigBuilder.loadClass(
                    46 - android.os.Process.getGidForName(""),
                    (-1 - TextUtils.indexOf("", '0')).toChar(),
                    SystemClock.currentThreadTimeMillis().compareTo(-1L) + 2717
                ) as Class<*>
                method = owner.getMethod(decodeName(0, 1, 0), intType)
                cache[136519697] = method
            }
            (method as Method).invoke(null, tableWidthKey.code) as Char
        }.code

        // Chars are handled in pairs. With an odd length the last char is only shifted; for length
        // 7, out[6] = chars[6] - shift, and the pairs are (0,1), (2,3) and (4,5).
        val out = CharArray(length)
        val pairedLength: Int
        if (length % 2 != 0) {
            pairedLength = length - 1
            out[pairedLength] = (chars[pairedLength].code - shift).toChar()
        } else {
            pairedLength = length
        }
        if (pairedLength > 1) {
            state.index = 0
            while (state.index < pairedLength) {
                val index = state.index
                val first = chars[index]
                state.first = first
                val second = chars[index + 1]
                state.second = second
                // A pair of two equal chars skips the table and both are only shifted.
                if (first == second) {
                    out[index] = (first.code - shift).toChar()
                    out[index + 1] = (second.code - shift).toChar()
                } else {
                    // The reflective call works on the state holding the pair and returns a
                    // column. The rows and columns used below are read from state after this call.
                    val pairColumn = rethrowCause {
                        var method = cache[-249127856]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                MotionEvent.axisFromString("") + 51,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                3216 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeName(0, 0, 0),
                                objectType, objectType, intType, objectType, objectType, intType,
                                objectType, objectType, intType, objectType, objectType, intType, objectType
                            )
                            cache[-249127856] = method
                        }
                        (method as Method).invoke(
                            null,
                            state, state, width, state, state, width,
                            state, state, width, state, state, width, state
                        ) as Int
                    }
                    val col1 = state.col1
                    // When the returned column equals col1, another reflective call gives the
                    // first table index, and the second is row2 * width + col1.
                    if (pairColumn == col1) {
                        val firstIndex = rethrowCause {
                            var method = cache[348145677]
                            if (method == null) {
                                val owner = CommonConfigBuilder.loadClass(
                                    74 - KeyEvent.getDeadChar(0, 0),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                    145 - (ViewConfiguration.getTouchSlop() shr 8)
                                ) as Class<*>
                                method = owner.getMethod(
                                    "",
                                    objectType, objectType, intType, intType, objectType, objectType,
                                    intType, intType, objectType, intType, objectType
                                )
                                cache[348145677] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width, width, state, state,
                                width, width, state, width, state
                            ) as Int
                        }
                        val secondIndex = state.row2 * width + state.col1
                        out[state.index] = table!![firstIndex]
                        out[state.index + 1] = table[secondIndex]
                    } else {
                        val row1 = state.row1
                        val row2 = state.row2
                        // When both chars share a row, each column steps one place left and wraps;
                        // with width 5, column 0 becomes 4. The shifted col2 fills the first
                        // output slot and col1 the second.
                        if (row1 == row2) {
                            state.col2 = (state.col2 + width - 1) % width
                            state.col1 = (col1 + width - 1) % width
                            out[state.index] = table!![row1 * width + state.col2]
                            out[state.index + 1] = table[row2 * width + state.col1]
                        } else {
                            // When rows and columns both differ, the first output comes from
                            // (row1, col1) and the second from (row2, col2).
                            val secondIndex = row2 * width + state.col2
                            out[state.index] = table!![row1 * width + col1]
                            out[state.index + 1] = table[secondIndex]
                        }
                    }
                }
                // The index steps by two because each iteration consumes one pair.
                state.index += 2
            }
        }
        // The mask is applied to every output char, including the odd tail and the chars that were
        // only shifted.
        for (i in 0 until length) {
            out[i] = (out[i].code xor 0x359a).toChar()
        }
        return String(out).intern()
    }
}
