/*
 * Tells whether a Jwt's exp, given in seconds, lies before a millisecond clock time.
 */
package app.coroutines2

import app.user2.Jwt

fun Jwt.isExpired(currentTimeMillis: Long = System.currentTimeMillis()): Boolean {
    // A token without exp is treated as never expired.
    val exp = exp ?: return false
    return currentTimeMillis > exp * 1000L
}
