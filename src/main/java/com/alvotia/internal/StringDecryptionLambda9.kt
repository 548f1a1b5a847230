/*
 * Decrypts 48 built-in bytes into a String on each call. It splits off a 16-byte key and a 32-byte
 * payload, passes both to CipherEngine along with a ByteTableFactory table, and decodes the output
 * as UTF-8. No state is held between calls.
 */
package com.alvotia.internal

internal object StringDecryptionLambda9 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (111).toByte(), (-59).toByte(), (-89).toByte(), (-55).toByte(), (-79).toByte(), (-39).toByte(), (41).toByte(),
                (104).toByte(), (-5).toByte(), (112).toByte(), (-97).toByte(), (-87).toByte(), (-80).toByte(), (-125).toByte(),
                (-105).toByte(), (-74).toByte(), (18).toByte(), (-96).toByte(), (-25).toByte(), (-21).toByte(), (-100).toByte(),
                (41).toByte(), (5).toByte(), (37).toByte(), (100).toByte(), (-27).toByte(), (-10).toByte(), (-28).toByte(),
                (56).toByte(), (-28).toByte(), (50).toByte(), (-52).toByte(), (58).toByte(), (72).toByte(), (92).toByte(),
                (115).toByte(), (50).toByte(), (-128).toByte(), (-103).toByte(), (-27).toByte(), (-47).toByte(), (-59).toByte(),
                (-51).toByte(), (-91).toByte(), (102).toByte(), (-45).toByte(), (124).toByte(), (-13).toByte()
        )
        // A table is built on every invoke and wiped once decrypt has returned.
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        shortTable.wipe()
        // Leading and trailing whitespace is trimmed, so an all-whitespace result becomes empty.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
