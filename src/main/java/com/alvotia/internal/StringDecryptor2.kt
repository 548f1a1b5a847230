/*
 * Decrypts one embedded String whenever the object is invoked as a function. A new table, IV copy
 * and engine are made per call, and none of them outlive it.
 */
package com.alvotia.internal

/** Decrypts an embedded string: the first 16 bytes are the IV, the rest is the ciphertext. */
internal object StringDecryptor2 : () -> Any {
    override fun invoke(): Any {
        val data = byteArrayOf(48, 148.toByte(), 206.toByte(), 242.toByte(), 6, 14, 108, 173.toByte(), 112, 95, 155.toByte(), 10, 167.toByte(), 142.toByte(), 246.toByte(), 205.toByte(), 118, 147.toByte(), 43, 127, 146.toByte(), 184.toByte(), 107, 115, 185.toByte(), 123, 82, 214.toByte(), 228.toByte(), 126, 154.toByte(), 41, 155.toByte(), 26, 4, 93, 178.toByte(), 1, 199.toByte(), 40, 133.toByte(), 244.toByte(), 36, 22, 156.toByte(), 111, 182.toByte(), 195.toByte())
        val table = ByteTableFactory.buildShortTableA()
        val iv = data.copyOfRange(0, 16)
        // The ciphertext is the 32 bytes at indices 16 to 47, and copyOfRange throws
        // IndexOutOfBoundsException if data is shorter than 48 bytes.
        val cipherData = data.copyOfRange(16, 48)
        val engine = CipherEngine(table.bytes, iv, null)
        val result = engine.decrypt(cipherData)
        // The table is wiped only after decrypt, which has read table.bytes.
        table.wipe()
        // The String is returned typed as Any.
        return String(result, Charsets.UTF_8).trim()
    }
}
