/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup03 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x10.toByte(), 0x30.toByte(), 0x4E.toByte(), 0x7F.toByte(), 0x3D.toByte(), 0x83.toByte(), 0xFF.toByte(), 0x00.toByte(),
            0x9D.toByte(), 0xD2.toByte(), 0x4D.toByte(), 0xB6.toByte(), 0x2F.toByte(), 0x0F.toByte(), 0x44.toByte(), 0xD2.toByte(),
            0xC6.toByte(), 0x58.toByte(), 0x4A.toByte(), 0x5E.toByte(), 0xA4.toByte(), 0x08.toByte(), 0x28.toByte(), 0xF5.toByte(),
            0x43.toByte(), 0x93.toByte(), 0x69.toByte(), 0x75.toByte(), 0x94.toByte(), 0xB0.toByte(), 0x73.toByte(), 0xCA.toByte(),
            0xAC.toByte(), 0x82.toByte(), 0x23.toByte(), 0x0C.toByte(), 0x4D.toByte(), 0xF3.toByte(), 0xCB.toByte(), 0xDC.toByte(),
            0xC7.toByte(), 0x82.toByte(), 0x82.toByte(), 0x58.toByte(), 0x54.toByte(), 0x42.toByte(), 0xA6.toByte(), 0x1A.toByte()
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
