/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup02 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xD4.toByte(), 0x62.toByte(), 0x0E.toByte(), 0xA2.toByte(), 0xF4.toByte(), 0xDA.toByte(), 0xD1.toByte(), 0xEE.toByte(),
            0xE6.toByte(), 0x74.toByte(), 0xA2.toByte(), 0xCC.toByte(), 0xB7.toByte(), 0xBD.toByte(), 0xA9.toByte(), 0x1B.toByte(),
            0x1D.toByte(), 0x8D.toByte(), 0x40.toByte(), 0x38.toByte(), 0x84.toByte(), 0x89.toByte(), 0x22.toByte(), 0xC5.toByte(),
            0xF0.toByte(), 0xB3.toByte(), 0xA3.toByte(), 0xC5.toByte(), 0xB7.toByte(), 0xE1.toByte(), 0x08.toByte(), 0x96.toByte(),
            0x3B.toByte(), 0xFA.toByte(), 0x2B.toByte(), 0xDE.toByte(), 0xB0.toByte(), 0xA2.toByte(), 0x8C.toByte(), 0x58.toByte(),
            0xA0.toByte(), 0x57.toByte(), 0xD9.toByte(), 0xA5.toByte(), 0x97.toByte(), 0x93.toByte(), 0xC3.toByte(), 0xB6.toByte()
        )

        val t = KeyProvider.obtain()

        // The first 16 bytes are the IV, the rest is the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        // The blob holds 48 bytes, so data covers indices 16 to 47, which is 32 bytes of
        // ciphertext.
        val data = blob.copyOfRange(16, blob.size)
        val engine = CipherEngine(t.bytes, iv, null)
        val plain = engine.decrypt(data)
        // This is called after decrypt has returned, when this method no longer needs the key.
        t.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
