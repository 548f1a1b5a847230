package app.capture2

import android.util.Base64
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

/**
 * A session token made of two parts:
 *  - A [VERSION] code.
 *  - A [randomBytes] chunk of [DEFAULT_FILL_SIZE] random bytes.
 */
class SessionToken {

  companion object {
    private const val VERSION = "20201101"
    private const val DEFAULT_FILL_SIZE = 16
  }

  val version = VERSION
  /**
   * Each instance draws 16 fresh bytes from SecureRandom; the field is a var, so callers can
   * replace them.
   */
  var randomBytes: ByteArray = SecureRandom().asKotlinRandom().nextBytes(DEFAULT_FILL_SIZE)

  /**
   * Trim removes the line break that Base64.DEFAULT appends; 16 bytes encode to 24 characters.
   */
  fun getEncodedToken() = Base64
    .encodeToString(randomBytes, Base64.DEFAULT)
    .trim()
}
