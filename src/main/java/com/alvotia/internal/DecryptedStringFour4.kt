/*
 * Decrypts a 48-byte embedded array into a trimmed string on each call; the key handle is rebuilt
 * for the call and wiped after decoding.
 */
package com.alvotia.internal

internal object DecryptedStringFour4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(29, 18, 112, 22, 3, -95, 18, 96, -118, -96, -55,
        103, -124, -84, -95, 97, 60, -50, -11, 118, -69, 41, 126, -41, -49, -34, 45, 33, -4, -49,
        -95, -63, 119, 83, -9, 70, 82, -47, -11, -112, -99, 89, -103, 10, -110, 3, 91, -68)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    // Bytes 0 to 15 are the IV, and bytes 16 to 47 (32 bytes) are the ciphertext passed to
    // decrypt.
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
