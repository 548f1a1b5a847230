/*
 * Turns a fixed 32-byte blob into a string on every invocation. The blob is split into a 16-byte
 * IV and a 16-byte ciphertext, decrypted with the key table, and the key is wiped after process
 * returns.
 */
package com.alvotia.internal

internal object EncodedStringSupplier12 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x58.toByte(), 0xF8.toByte(), 0x02.toByte(), 0xE8.toByte(), 
            0xEB.toByte(), 0xA7.toByte(), 0xA6.toByte(), 0x61.toByte(), 
            0xB8.toByte(), 0x67.toByte(), 0xF6.toByte(), 0x8B.toByte(), 
            0xCE.toByte(), 0x7B.toByte(), 0xEF.toByte(), 0x35.toByte(), 
            0x4C.toByte(), 0x14.toByte(), 0x68.toByte(), 0x66.toByte(), 
            0x1A.toByte(), 0xAB.toByte(), 0xAA.toByte(), 0x73.toByte(), 
            0x6D.toByte(), 0xBB.toByte(), 0x2A.toByte(), 0xFA.toByte(), 
            0x1F.toByte(), 0x00.toByte(), 0xBE.toByte(), 0xB5.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // The ciphertext range 16 to 32 covers the last 16 bytes of the blob.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        // The plaintext is decoded as UTF-8 and then trimmed of whitespace at its ends.
        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
