/*
 * Each call turns the embedded 32-byte array into a trimmed string, using a newly built key handle
 * that is wiped once decoding finishes.
 */
package com.alvotia.internal

internal object DecryptedStringEighteen4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(88, 80, 74, 88, -116, -102, -42, 44, 75, -49, 90, -57,
        -120, 59, 107, -32, -51, -26, -38, -113, -72, -36, -15, 0, 89, -74, 115, -108, 86, 70, 19,
        -79)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    // Bytes 0 to 15 are the IV, and the slice from 16 to 32 takes the remaining 16 bytes as
    // ciphertext.
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 32)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}
