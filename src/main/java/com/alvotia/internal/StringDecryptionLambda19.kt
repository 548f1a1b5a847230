/*
 * Decrypts 48 built-in bytes into a String on each call. It splits them into a 16-byte key and a
 * 32-byte payload and passes both to CipherEngine together with a table from ByteTableFactory.
 */
package com.alvotia.internal

internal object StringDecryptionLambda19 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (-107).toByte(), (78).toByte(), (93).toByte(), (-17).toByte(), (-68).toByte(), (-10).toByte(), (-3).toByte(),
                (6).toByte(), (91).toByte(), (-76).toByte(), (71).toByte(), (43).toByte(), (80).toByte(), (-108).toByte(), (-118).toByte(),
                (70).toByte(), (-110).toByte(), (61).toByte(), (-94).toByte(), (-79).toByte(), (108).toByte(), (-41).toByte(), (12).toByte(),
                (-119).toByte(), (-107).toByte(), (-96).toByte(), (44).toByte(), (-53).toByte(), (41).toByte(), (-59).toByte(), (-21).toByte(),
                (-28).toByte(), (-13).toByte(), (-49).toByte(), (-117).toByte(), (127).toByte(), (-16).toByte(), (63).toByte(), (60).toByte(),
                (-17).toByte(), (-97).toByte(), (119).toByte(), (127).toByte(), (34).toByte(), (65).toByte(), (-58).toByte(), (-55).toByte(), (74).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        // This runs after decrypt returns, so the array handed to the engine stays as built for
        // the whole decryption.
        shortTable.wipe()
        // Malformed UTF-8 becomes replacement characters, and surrounding whitespace is then
        // trimmed.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
