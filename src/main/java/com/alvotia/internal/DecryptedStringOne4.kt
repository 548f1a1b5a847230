/*
 * Decrypts the embedded 32-byte array on each call into a trimmed string; the IV is the first 16
 * bytes and the rest is ciphertext.
 */
package com.alvotia.internal

internal object DecryptedStringOne4 : () -> Any {
  public override operator fun invoke(): Any {
    val encryptedBytes: ByteArray = byteArrayOf(-71, -95, 42, 40, -75, 92, 13, 10, -34, -91, 102,
        58, 45, 19, -101, 43, 59, 79, -81, -23, 72, 11, -51, -37, 19, 25, 119, -29, -5, -69, 118,
        47)
    val keyHandle: KeyHandle = ByteTableFactory.buildShortTableA()
    val ivBytes: ByteArray = encryptedBytes.copyOfRange(0 , 16)
    return CipherEngine(
        keyHandle.bytes,
        ivBytes,
        null
    ).decrypt(encryptedBytes.copyOfRange(16 , 32)).toString(Charsets.b).trim().also {
        // Called from also after the string is built, so the returned value does not depend on the
        // key bytes any longer.
        keyHandle.wipe()
    }
  }
}
