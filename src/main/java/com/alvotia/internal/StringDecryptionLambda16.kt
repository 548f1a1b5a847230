/*
 * Decrypts its 32 built-in bytes into a String on each call. Bytes 0 to 15 are taken as the key
 * and bytes 16 to 31 as the payload for CipherEngine, which also gets a table from
 * ByteTableFactory.
 */
package com.alvotia.internal

internal object StringDecryptionLambda16 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (10).toByte(), (-91).toByte(), (5).toByte(), (-1).toByte(), (124).toByte(), (8).toByte(), (95).toByte(),
                (80).toByte(), (113).toByte(), (23).toByte(), (-123).toByte(), (-59).toByte(), (26).toByte(), (-117).toByte(),
                (-47).toByte(), (-85).toByte(), (-91).toByte(), (-69).toByte(), (-31).toByte(), (123).toByte(), (-49).toByte(),
                (-121).toByte(), (58).toByte(), (4).toByte(), (56).toByte(), (-106).toByte(), (57).toByte(), (14).toByte(),
                (75).toByte(), (120).toByte(), (-59).toByte(), (83).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        shortTable.wipe()
        // The bytes are read as UTF-8, then leading and trailing whitespace is trimmed.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
