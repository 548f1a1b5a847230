/*
 * Turns an embedded 32-byte array into a String. The leading 16 bytes are the key and the trailing
 * 16 the payload, and both go to CipherEngine with a table from ByteTableFactory before the output
 * is decoded as UTF-8.
 */
package com.alvotia.internal

internal object StringDecryptionLambda15 : () -> String {
    override fun invoke(): String {
        val encryptedBytes = byteArrayOf(
            (-96).toByte(), (80).toByte(), (-100).toByte(), (67).toByte(), (-82).toByte(), (86).toByte(), (-39).toByte(),
                (-18).toByte(), (20).toByte(), (63).toByte(), (-39).toByte(), (14).toByte(), (96).toByte(), (-42).toByte(),
                (72).toByte(), (4).toByte(), (-32).toByte(), (98).toByte(), (62).toByte(), (110).toByte(), (-103).toByte(),
                (28).toByte(), (-117).toByte(), (76).toByte(), (-80).toByte(), (-7).toByte(), (74).toByte(), (-117).toByte(),
                (-8).toByte(), (-13).toByte(), (23).toByte(), (-92).toByte()
        )
        val shortTable = ByteTableFactory.buildShortTableA()
        val aesKey = encryptedBytes.copyOfRange(0, 16)
        val cipherPayload = encryptedBytes.copyOfRange(16, encryptedBytes.size)
        val cipherEngine = CipherEngine(shortTable.bytes, aesKey, null)
        val decryptedBytes = cipherEngine.decrypt(cipherPayload)
        shortTable.wipe()
        // Surrounding whitespace is removed from the decoded text, and an all-whitespace result
        // becomes empty.
        return String(decryptedBytes, Charsets.UTF_8).trim()
    }
}
