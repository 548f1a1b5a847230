/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup01 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x26.toByte(), 0xE4.toByte(), 0xB0.toByte(), 0x2D.toByte(), 0xF8.toByte(), 0xED.toByte(), 0x5C.toByte(), 0xF3.toByte(),
            0x84.toByte(), 0x68.toByte(), 0x5E.toByte(), 0xB7.toByte(), 0x44.toByte(), 0xF7.toByte(), 0xC4.toByte(), 0x61.toByte(),
            0x75.toByte(), 0x32.toByte(), 0xC0.toByte(), 0xD0.toByte(), 0xBB.toByte(), 0xA3.toByte(), 0xF3.toByte(), 0x1A.toByte(),
            0x78.toByte(), 0x82.toByte(), 0x75.toByte(), 0x59.toByte(), 0x88.toByte(), 0x07.toByte(), 0xF2.toByte(), 0xA0.toByte(),
            0x34.toByte(), 0x85.toByte(), 0x60.toByte(), 0x7E.toByte(), 0x69.toByte(), 0xC2.toByte(), 0xDB.toByte(), 0xB6.toByte(),
            0xE5.toByte(), 0x5B.toByte(), 0x0F.toByte(), 0x29.toByte(), 0xFC.toByte(), 0x55.toByte(), 0x4D.toByte(), 0xD7.toByte()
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
