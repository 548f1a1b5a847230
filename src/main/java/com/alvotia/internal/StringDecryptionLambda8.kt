/*
 * Produces a String from a 48-byte embedded array on each invoke. The first 16 bytes serve as the
 * key, the remaining 32 are decrypted by CipherEngine with a table from ByteTableFactory, and the
 * output is decoded as UTF-8.
 */
package com.alvotia.internal

internal object StringDecryptionLambda8 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (-96).toByte(), (61).toByte(), (-6).toByte(), (96).toByte(), (-128).toByte(), (-55).toByte(), (28).toByte(), (39).toByte(), (-18).toByte(), (-5).toByte(), (3).toByte(), (-116).toByte(),
                (-11).toByte(), (-128).toByte(), (-37).toByte(), (-118).toByte(), (61).toByte(), (117).toByte(), (59).toByte(),
                (50).toByte(), (111).toByte(), (108).toByte(), (119).toByte(), (4).toByte(), (46).toByte(), (-116).toByte(),
                (-100).toByte(), (53).toByte(), (45).toByte(), (86).toByte(), (94).toByte(), (-37).toByte(), (-51).toByte(),
                (28).toByte(), (106).toByte(), (10).toByte(), (33).toByte(), (120).toByte(), (-13).toByte(), (13).toByte(),
                (33).toByte(), (49).toByte(), (119).toByte(), (-18).toByte(), (65).toByte(), (-15).toByte(), (-28).toByte(),
                (127).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        // This copies bytes 16 through 47, a 32-byte payload, into a new array.
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        // This runs after decrypt returns, so the table array handed to the engine is unchanged
        // for the whole decryption.
        shortTable.wipe()
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
