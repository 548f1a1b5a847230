/*
 * Result type stored for the ID verification screen, with a single Dismissed case.
 */
package app.idverification

import app.state2.Action2

sealed class IdVerificationResult : Action2 {
  object Dismissed : IdVerificationResult()
}
