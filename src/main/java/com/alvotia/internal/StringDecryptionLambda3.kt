/*
 * Produces a String from 48 embedded bytes. The first 16 key a CipherEngine that is also given a
 * ByteTableFactory table, the remaining 32 are decrypted, and the result is decoded as UTF-8.
 * Nothing is cached between calls.
 */
package com.alvotia.internal

internal object StringDecryptionLambda3 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (-115).toByte(), (22).toByte(), (-105).toByte(), (-111).toByte(), (-59).toByte(), (-61).toByte(), (54).toByte(), (-35).toByte(), (56).toByte(), (19).toByte(), (54).toByte(), (-81).toByte(), (48).toByte(), (96).toByte(), (-49).toByte(), (-28).toByte(), (-123).toByte(), (53).toByte(), (49).toByte(), (-9).toByte(), (85).toByte(), (47).toByte(), (-49).toByte(),
                (-79).toByte(), (-4).toByte(), (20).toByte(), (-31).toByte(), (-5).toByte(), (-111).toByte(), (108).toByte(), (-67).toByte(), (90).toByte(), (-50).toByte(), (85).toByte(), (-50).toByte(), (-102).toByte(), (103).toByte(), (64).toByte(), (-59).toByte(), (-45).toByte(), (-14).toByte(), (-14).toByte(), (85).toByte(), (-27).toByte(), (-65).toByte(), (57).toByte(), (-85).toByte(), (84).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        // This is called only after decrypt has returned, so the table array the engine holds is
        // unchanged while decryption runs.
        shortTable.wipe()
        // An all-whitespace result trims to an empty string.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
