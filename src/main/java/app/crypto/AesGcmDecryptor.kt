/*
 * Decrypts AES-GCM text packed as Base64 ciphertext and IV joined by a colon, and returns the
 * result as UTF-8.
 */
package app.crypto

import android.util.Base64
import crypto.TextDecryptor
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesGcmDecryptor : TextDecryptor {
  override fun decrypt(
    encryptedText: String,
    key: ByteArray,
  ): String {
    val secretKey = SecretKeySpec(key, "AES")
    // Input is "<ciphertext>:<iv>", both parts Base64-encoded
    val (text, iv) = encryptedText.split(":").map { it.decodeBase64() }
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    // Uses a 128-bit authentication tag. doFinal checks the tag and throws if the ciphertext or
    // key does not match.
    val spec = GCMParameterSpec(128, iv)
    cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
    val decrypted = cipher.doFinal(text)
    return String(decrypted, Charsets.UTF_8)
  }

  private fun String.decodeBase64(): ByteArray {
    return Base64.decode(this, Base64.DEFAULT)
  }

  companion object
}
