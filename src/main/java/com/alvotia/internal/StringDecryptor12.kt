/*
 * Decrypts a fixed byte array into a String on every invocation. The table, the IV copy and the
 * engine are all local, so concurrent calls do not share them.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor12 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(217.toByte(), 25, 144.toByte(), 179.toByte(), 108, 126, 254.toByte(), 205.toByte(), 251.toByte(), 45, 102, 157.toByte(), 66, 15, 83, 249.toByte(), 126, 233.toByte(), 42, 90, 34, 152.toByte(), 132.toByte(), 186.toByte(), 168.toByte(), 60, 124, 115, 13, 128.toByte(), 224.toByte(), 123, 56, 97, 173.toByte(), 89, 59, 24, 85, 171.toByte(), 104, 81, 122, 164.toByte(), 18, 98, 247.toByte(), 139.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // This takes the 32 bytes at indices 16 to 47, and copyOfRange throws
        // IndexOutOfBoundsException if data is shorter than 48 bytes.
        val cipherData = data.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // The table is wiped only after decrypt has consumed table.bytes.
        table.wipe()
        return String(result, Charsets.UTF_8).trim()
    }
}
