/*
 * Pair of flags returned by a GPay sync run for one user.
 */
package app.gpay

data class GPayUpdateResult(
  val updatedSelected: Boolean,
  val readyToPay: Boolean
)
