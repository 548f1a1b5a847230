/*
 * Produces a String by decrypting the last 16 of its 32 embedded bytes with CipherEngine, keyed by
 * the first 16 and given a table requested from ByteTableFactory on every call, then decodes the
 * output as UTF-8.
 */
package com.alvotia.internal

internal object StringDecryptionLambda11 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (-53).toByte(), (105).toByte(), (117).toByte(), (105).toByte(), (39).toByte(), (-27).toByte(), (-14).toByte(),
                (80).toByte(), (-36).toByte(), (19).toByte(), (102).toByte(), (91).toByte(), (18).toByte(), (104).toByte(),
                (55).toByte(), (-48).toByte(), (92).toByte(), (-43).toByte(), (31).toByte(), (-18).toByte(), (-116).toByte(),
                (78).toByte(), (43).toByte(), (-77).toByte(), (45).toByte(), (123).toByte(), (-90).toByte(), (-8).toByte(),
                (6).toByte(), (27).toByte(), (105).toByte(), (-25).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        shortTable.wipe()
        // trim strips leading and trailing whitespace, so a result made only of whitespace comes
        // back as an empty string.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
