/*
 * Decrypts the embedded blob into a string on each call with a key from KeyProvider and a
 * CipherEngine, then wipes the key holder and returns the UTF-8 text trimmed; nothing is cached
 * between calls.
 */
package com.alvotia.internal

object EncryptedStringLookup18 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x52.toByte(), 0xF6.toByte(), 0xCB.toByte(), 0x2B.toByte(), 0x52.toByte(), 0x88.toByte(), 0x89.toByte(), 0x71.toByte(),
            0x5E.toByte(), 0xD2.toByte(), 0x13.toByte(), 0x77.toByte(), 0xDA.toByte(), 0x63.toByte(), 0x42.toByte(), 0xBF.toByte(),
            0xEC.toByte(), 0x7A.toByte(), 0xC4.toByte(), 0x20.toByte(), 0x4A.toByte(), 0x66.toByte(), 0xD3.toByte(), 0x13.toByte(),
            0x36.toByte(), 0x02.toByte(), 0xAB.toByte(), 0xEF.toByte(), 0x3F.toByte(), 0xAD.toByte(), 0xF5.toByte(), 0x23.toByte()
        )

        val t = KeyProvider.obtain()

        // The first 16 bytes are the IV, the rest is the ciphertext.
        val iv = blob.copyOfRange(0, 16)
        // The end index 32 equals the blob's length, so all 16 bytes after the IV are decrypted.
        val data = blob.copyOfRange(16, 32)
        val engine = CipherEngine(t.bytes, iv, null)
        val plain = engine.decrypt(data)
        t.wipe()
        return plain.toString(Charsets.UTF_8).trim()
    }
}
