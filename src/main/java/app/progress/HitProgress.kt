/*
 * Maps the ratio of totalHits to requiredHits onto progressMax and never exceeds it.
 */
package app.progress

class HitProgress(val progressMax: Double, val requiredHits: Double, val totalHits: Double) {

  init {
    require(requiredHits > 0.0) { "requiredHits must be larger than zero" }
    require(totalHits >= 0.0) { "totalHits must be larger than or equal to zero" }
  }

  /**
   * With max 100 and required 4, 3 hits give 75, while 6 hits give 150, which is capped to 100.
   */
  fun computeProgress(): Double =
    (totalHits * progressMax / requiredHits).takeUnless { it > progressMax } ?: progressMax
}
