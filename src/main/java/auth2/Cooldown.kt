/*
 * Reports either an active cooldown with its remaining time or readiness.
 */
package auth2

sealed class Cooldown {
  class Active(val remainingTime: Long) : Cooldown()
  object Ready : Cooldown()
}
