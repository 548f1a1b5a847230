/*
 * Yields a String from its 48 built-in bytes by taking the first 16 as the key, decrypting the
 * other 32 with CipherEngine and a ByteTableFactory table, and decoding the output as UTF-8. The
 * object keeps no state, so each invoke rebuilds everything.
 */
package com.alvotia.internal

internal object StringDecryptionLambda5 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (47).toByte(), (-112).toByte(), (19).toByte(), (68).toByte(), (-77).toByte(), (-19).toByte(), (56).toByte(), (69).toByte(), (-45).toByte(), (56).toByte(), (69).toByte(), (12).toByte(), (-120).toByte(), (99).toByte(), (-23).toByte(),
                (76).toByte(), (-76).toByte(), (96).toByte(), (79).toByte(), (107).toByte(), (-78).toByte(), (94).toByte(), (-50).toByte(), (-99).toByte(), (-32).toByte(), (-92).toByte(), (27).toByte(), (-7).toByte(), (-117).toByte(), (-50).toByte(),
                (-57).toByte(), (115).toByte(), (-94).toByte(), (-125).toByte(), (-55).toByte(), (4).toByte(), (-2).toByte(), (83).toByte(), (-32).toByte(), (70).toByte(), (-46).toByte(), (2).toByte(), (108).toByte(), (-72).toByte(), (-40).toByte(), (86).toByte(), (-118).toByte(), (-100).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        // copyOfRange returns new arrays, so neither the key nor the payload shares storage with
        // encryptedBytes.
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        // The wipe follows decrypt, so the table's bytes are intact while decrypt runs.
        shortTable.wipe()
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
