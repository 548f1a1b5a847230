/*
 * Returns a decrypted String on every invoke and holds no state between calls. The first 16 of its
 * 32 bytes key a CipherEngine, which also takes a ByteTableFactory table and decrypts the other
 * 16.
 */
package com.alvotia.internal

internal object StringDecryptionLambda14 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (105).toByte(), (-80).toByte(), (-117).toByte(), (97).toByte(), (59).toByte(), (-69).toByte(), (-118).toByte(),
                (2).toByte(), (57).toByte(), (96).toByte(), (30).toByte(), (63).toByte(), (90).toByte(), (-73).toByte(),
                (-65).toByte(), (-27).toByte(), (-105).toByte(), (-126).toByte(), (-53).toByte(), (100).toByte(), (88).toByte(),
                (-120).toByte(), (67).toByte(), (119).toByte(), (-127).toByte(), (-34).toByte(), (46).toByte(), (123).toByte(),
                (83).toByte(), (122).toByte(), (-111).toByte(), (-45).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        // Wiping follows decrypt, so the table bytes given to the engine are unchanged while it
        // runs.
        shortTable.wipe()
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
