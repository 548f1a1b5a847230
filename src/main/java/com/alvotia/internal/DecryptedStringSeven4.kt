/*
 * Each call rebuilds the same string from a 48-byte array: a 16-byte IV, 32 ciphertext bytes, a
 * fresh key handle, and trimming of the result.
 */
package com.alvotia.internal

internal object DecryptedStringSeven4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-40, 7, -124, -102, 61, 1, -13, -23, -97, -63, -37,
        117, 16, -36, 103, 46, 13, -98, -26, -5, -103, 15, -104, 5, -20, -4, 113, 0, -11, 78, 126,
        -124, -48, 7, 51, -95, -78, -8, 9, -81, 59, 61, -98, 62, 2, -85, -89, 48)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 48)).toString(Charsets.b).trim().also {
        keyHandle.wipe()
    }
  }
}
