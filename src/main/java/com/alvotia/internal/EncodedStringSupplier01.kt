/*
 * On each call, rebuilds one text value from the embedded 32-byte blob. The leading 16 bytes serve
 * as the IV and the rest as ciphertext, and CipherEngine decrypts them with a key that the factory
 * builds fresh for this call. The key is wiped only after process returns, and the plaintext is
 * read as UTF-8.
 */
package com.alvotia.internal

internal object EncodedStringSupplier01 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0x83.toByte(), 0x51.toByte(), 0xB0.toByte(), 0x73.toByte(), 
            0xAC.toByte(), 0x10.toByte(), 0xF7.toByte(), 0x58.toByte(), 
            0x06.toByte(), 0xB0.toByte(), 0xE7.toByte(), 0xC4.toByte(), 
            0xA3.toByte(), 0x76.toByte(), 0x9B.toByte(), 0x89.toByte(), 
            0xCA.toByte(), 0x1F.toByte(), 0xC9.toByte(), 0xAA.toByte(), 
            0xA8.toByte(), 0x1A.toByte(), 0xAB.toByte(), 0x6F.toByte(), 
            0xCD.toByte(), 0x46.toByte(), 0xB1.toByte(), 0x32.toByte(), 
            0x26.toByte(), 0xFC.toByte(), 0x28.toByte(), 0xA6.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // With 32 bytes in the blob, indices 0 to 15 go to the IV and 16 to 31 give a single
        // 16-byte ciphertext.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
