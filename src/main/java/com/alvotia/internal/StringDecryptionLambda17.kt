/*
 * Produces a String from 32 embedded bytes by decrypting the last 16 with CipherEngine, keyed by
 * the first 16 and a ByteTableFactory table, and decoding the output as UTF-8.
 */
package com.alvotia.internal

internal object StringDecryptionLambda17 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (127).toByte(), (-86).toByte(), (27).toByte(), (-24).toByte(), (103).toByte(), (121).toByte(), (-120).toByte(),
                (-51).toByte(), (-110).toByte(), (81).toByte(), (6).toByte(), (31).toByte(), (-102).toByte(), (-37).toByte(),
                (-116).toByte(), (23).toByte(), (66).toByte(), (24).toByte(), (-51).toByte(), (20).toByte(), (-105).toByte(),
                (95).toByte(), (24).toByte(), (-82).toByte(), (72).toByte(), (-118).toByte(), (-10).toByte(), (-68).toByte(),
                (87).toByte(), (-79).toByte(), (-58).toByte(), (-47).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        // The wipe comes after decrypt, so the table array passed to the engine keeps its built
        // contents throughout.
        shortTable.wipe()
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
