/*
 * Two NordaVan location issue constants, with no fields or behavior.
 */
package journey.creation

enum class NordaVanLocationIssue {
  LOW_ACCURACY,
  ESTIMATED_ORIGIN_CHANGED
}
