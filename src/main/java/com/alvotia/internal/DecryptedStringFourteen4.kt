/*
 * Each call decodes the embedded 32-byte array: its first half is the IV, its second half the
 * ciphertext, decrypted with a fresh key handle.
 */
package com.alvotia.internal

internal object DecryptedStringFourteen4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-123, 62, 53, -128, -32, -20, -24, 119, -21, 22, 29,
        -39, -5, -89, -119, -34, 18, -101, -10, 26, 66, 28, -126, 84, -60, 11, 101, 102, -110, 31,
        -45, 109)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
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
