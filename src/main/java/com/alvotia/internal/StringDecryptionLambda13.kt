/*
 * Yields a String from a 32-byte embedded array by splitting it into a 16-byte key and a 16-byte
 * payload, decrypting with CipherEngine and a ByteTableFactory table, and decoding the result as
 * UTF-8.
 */
package com.alvotia.internal

internal object StringDecryptionLambda13 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (101).toByte(), (65).toByte(), (-80).toByte(), (127).toByte(), (-41).toByte(), (-125).toByte(),
                (-113).toByte(), (77).toByte(), (12).toByte(), (108).toByte(), (-71).toByte(), (-128).toByte(),
                (-5).toByte(), (22).toByte(), (49).toByte(), (-24).toByte(), (-53).toByte(), (16).toByte(),
                (-30).toByte(), (-24).toByte(), (79).toByte(), (45).toByte(), (70).toByte(), (-28).toByte(),
                (-72).toByte(), (58).toByte(), (-39).toByte(), (49).toByte(), (-101).toByte(), (-12).toByte(),
                (-106).toByte(), (-83).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        // copyOfRange makes separate arrays, so the key and payload share no storage with
        // encryptedBytes.
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        shortTable.wipe()
        // Malformed UTF-8 sequences decode to replacement characters rather than throwing.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
