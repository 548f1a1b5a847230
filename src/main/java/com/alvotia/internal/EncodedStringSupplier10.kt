/*
 * Recovers text from a 32-byte blob on each call. It slices a 16-byte IV and a 16-byte ciphertext,
 * decrypts them with the factory key, then wipes the key and returns the plaintext as trimmed
 * UTF-8.
 */
package com.alvotia.internal

internal object EncodedStringSupplier10 : () -> String {
    override fun invoke(): String {
        val blob = byteArrayOf(
            0xE9.toByte(), 0x54.toByte(), 0xF1.toByte(), 0x8C.toByte(), 
            0x1A.toByte(), 0x76.toByte(), 0xB6.toByte(), 0xDF.toByte(), 
            0x95.toByte(), 0xEA.toByte(), 0x40.toByte(), 0xAA.toByte(), 
            0x77.toByte(), 0x9E.toByte(), 0xCC.toByte(), 0x5D.toByte(), 
            0x87.toByte(), 0x66.toByte(), 0xCE.toByte(), 0x5F.toByte(), 
            0x04.toByte(), 0x63.toByte(), 0xF9.toByte(), 0x48.toByte(), 
            0x95.toByte(), 0xEE.toByte(), 0x95.toByte(), 0x3E.toByte(), 
            0x33.toByte(), 0xBC.toByte(), 0x50.toByte(), 0x5F.toByte()
        )
        val key = ByteTableFactory.buildShortTableA()
        val iv = blob.copyOfRange(fromIndex = 0, toIndex = 16)
        // After the 16-byte IV, the remaining 16 bytes of the 32-byte blob are the ciphertext.
        val ct = blob.copyOfRange(fromIndex = 16, toIndex = 32)

        val plain = CipherEngine(key = key.bytes, iv = iv, null).process(input = ct)

        key.wipe()

        return String(bytes = plain, charset = Charsets.UTF_8).trim()
    }
}
