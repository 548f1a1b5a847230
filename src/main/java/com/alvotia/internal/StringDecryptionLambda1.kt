/*
 * Returns a String rebuilt from an embedded 48-byte array: the first 16 bytes act as the key, the
 * rest are decrypted by CipherEngine with a table from ByteTableFactory, and the output is read as
 * UTF-8. Nothing is cached, so each invoke repeats the work.
 */
package com.alvotia.internal

internal object StringDecryptionLambda1 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (-110).toByte(), (49).toByte(), (-16).toByte(), (124).toByte(), (-68).toByte(), (-10).toByte(), (-84).toByte(), (-26).toByte(), (18).toByte(), (68).toByte(), (52).toByte(), (-85).toByte(), (-91).toByte(), (-109).toByte(), (74).toByte(), (91).toByte(), (84).toByte(), (80).toByte(), (23).toByte(), (-23).toByte(), (116).toByte(),
                (121).toByte(), (-68).toByte(), (17).toByte(), (107).toByte(), (41).toByte(), (-65).toByte(), (1).toByte(), (-127).toByte(), (11).toByte(), (-50).toByte(), (-102).toByte(), (119).toByte(), (46).toByte(), (-93).toByte(), (-84).toByte(), (-92).toByte(), (101).toByte(), (-47).toByte(), (86).toByte(), (39).toByte(), (126).toByte(), (-75).toByte(), (-42).toByte(), (-116).toByte(), (-28).toByte(), (82).toByte(), (-127).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        // With 48 bytes, the key is bytes 0 to 15 and the payload is bytes 16 to 47, which is 32
        // bytes long.
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        shortTable.wipe()
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
