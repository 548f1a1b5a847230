/*
 * Builds a String on each call from an embedded 32-byte array. Its first 16 bytes are the key for
 * CipherEngine, which uses them with a table from ByteTableFactory to decrypt the remaining 16,
 * and the output is decoded as UTF-8.
 */
package com.alvotia.internal

internal object StringDecryptionLambda10 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (64).toByte(), (61).toByte(), (86).toByte(), (-59).toByte(), (-92).toByte(), (12).toByte(), (26).toByte(), (40).toByte(), (-83).toByte(), (45).toByte(), (-87).toByte(), (-34).toByte(), (53).toByte(), (107).toByte(), (65).toByte(),
                (-95).toByte(), (-27).toByte(), (107).toByte(), (-83).toByte(), (-105).toByte(), (82).toByte(), (-25).toByte(),
                (60).toByte(), (-101).toByte(), (48).toByte(), (-90).toByte(), (-27).toByte(), (-13).toByte(), (-6).toByte(),
                (-121).toByte(), (-104).toByte(), (72).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        // This is called after decrypt has returned, so the table's bytes stay as built for the
        // whole decryption.
        shortTable.wipe()
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
