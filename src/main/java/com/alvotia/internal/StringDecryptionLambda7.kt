/*
 * Returns a String decrypted from 32 embedded bytes. It uses the first 16 as the key and the last
 * 16 as the payload for CipherEngine, which is also given a ByteTableFactory table.
 */
package com.alvotia.internal

internal object StringDecryptionLambda7 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (89).toByte(), (25).toByte(), (66).toByte(), (93).toByte(), (16).toByte(), (59).toByte(), (-32).toByte(), (9).toByte(), (-113).toByte(), (-63).toByte(), (-98).toByte(), (-48).toByte(), (64).toByte(), (-9).toByte(), (78).toByte(),
                (65).toByte(), (-20).toByte(), (-71).toByte(), (13).toByte(), (-27).toByte(), (-75).toByte(), (63).toByte(),
                (-112).toByte(), (-124).toByte(), (-51).toByte(), (17).toByte(), (-123).toByte(), (-13).toByte(), (-117).toByte(),
                (-22).toByte(), (76).toByte(), (94).toByte()
        )
        // The table is requested on every call, and the object caches nothing.
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        shortTable.wipe()
        // UTF-8 decoding turns malformed bytes into replacement characters, and trim then drops
        // surrounding whitespace.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
