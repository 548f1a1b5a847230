/*
 * Contract for checks that say whether ordering for others is allowed.
 */
package journey.creation

interface CanOrderForOthersCondition {
  fun invoke(): Boolean
}
