/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup06 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xE6.toByte(), 0x6F.toByte(), 0xF9.toByte(), 0xBB.toByte(), 0x6B.toByte(), 0xB9.toByte(), 0xA4.toByte(), 0x33.toByte(),
            0xAC.toByte(), 0x6C.toByte(), 0x80.toByte(), 0x91.toByte(), 0x9C.toByte(), 0x7E.toByte(), 0x72.toByte(), 0x99.toByte(),
            0xA4.toByte(), 0x98.toByte(), 0x6B.toByte(), 0xBE.toByte(), 0x20.toByte(), 0x0B.toByte(), 0x51.toByte(), 0x65.toByte(),
            0xE4.toByte(), 0x53.toByte(), 0x61.toByte(), 0x66.toByte(), 0x28.toByte(), 0x07.toByte(), 0xA8.toByte(), 0x68.toByte(),
            0xEB.toByte(), 0x39.toByte(), 0x31.toByte(), 0x9A.toByte(), 0x0E.toByte(), 0xDD.toByte(), 0x98.toByte(), 0x25.toByte(),
            0xA3.toByte(), 0xCC.toByte(), 0x83.toByte(), 0x3C.toByte(), 0x26.toByte(), 0x2B.toByte(), 0x35.toByte(), 0x9A.toByte()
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
