package com.alvotia.internal

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import com.alvotia.internal.RecordType.RecordTypeFive
import com.alvotia.internal.RecordType.RecordTypeOne
import com.alvotia.internal.RecordType.RecordTypeTwo
import com.alvotia.internal.RecordType.RecordTypeZero

internal class ProtoStreamReader(stream: InputStream) {
    constructor(bs: ByteArray) : this(ByteArrayInputStream(bs))

    /**
     * This scratch buffer is shared by every varint read and must be reset after each use, or old
     * bytes leak into the next field.
     */
    private val buffer = ByteArrayOutputStream(4)
    private val input: InputStream = if (stream.markSupported()) stream else BufferedInputStream(stream)
    fun readField(): TypedValue2 {
        var read: Int
        read = input.read()
        while (read != -1 && (read and 0x80) != 0) {
            buffer.write(read xor 0x80)
            read = input.read()
        }
        buffer.write(read)

        // The collected tag bytes are combined into one number, seven bits per byte position,
        // lowest group first.
        val tag = buffer.toByteArray()
        buffer.reset()
        var l = 0L
        for (i in tag.indices) {
            l += tag[i].toLong().and(0xFF) shl (i * 7)
        }
        // The low three bits give the wire type and the rest give the field number. For example,
        // 10 gives field 1 and type 2.
        val number = (l shr 3).toInt()
        val type = (l and 7L).toByte()

        // An unknown wire type is read as a varint.
        val record = RecordType.TYPES.find { it.code == type } ?: RecordTypeZero

        val bytes = when (record) {
            RecordTypeZero -> {
                read = input.read()
                while (read != -1 && (read and 0x80) != 0) {
                    buffer.write(read xor 0x80)
                    read = input.read()
                }
                buffer.write(read)
                buffer.toByteArray().also { buffer.reset() }
            }

            // A short read returns only the bytes actually read. End of stream returns an empty
            // array.
            RecordTypeOne -> ByteArray(8).let {
                val read = input.read(it)
                if (read == -1) {
                    EMPTY
                } else {
                    it.copyOf(read)
                }
            }

            RecordTypeFive -> ByteArray(4).let {
                val read = input.read(it)
                if (read == -1) {
                    EMPTY
                } else {
                    it.copyOf(read)
                }
            }

            RecordTypeTwo -> {
                read = input.read()
                while (read != -1 && (read and 0x80) != 0) {
                    buffer.write(read xor 0x80)
                    read = input.read()
                }
                buffer.write(read)
                val length = buffer.toByteArray().also { buffer.reset() }
                // A single read may return fewer bytes than the length prefix, so the result is
                // trimmed to what arrived.
                val bs = ByteArray(ByteUtils.bytesToNumber(length, 7).toInt())

                val r = input.read(bs)
                if (r == -1) EMPTY else bs.copyOf(r)
            }

            else -> EMPTY
        }

        return TypedValue2(
            number,
            bytes,
        )
    }

    fun hasMore(): Boolean {
        // available() is exact for byte arrays. Other streams may report 0 before the end.
        return input.available() > 0
    }

    companion object {
        private val EMPTY = ByteArray(0)
    }
}
