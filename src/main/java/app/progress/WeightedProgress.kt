/*
 * Computes progress as centeredHits over an effective frame budget, scaled to progressMax and
 * capped there.
 */
package app.progress

import kotlin.math.max

class WeightedProgress(
  val captureMaxFrameCount: Double,
  val centeredHits: Double,
  val centeredMaxFrameCount: Double,
  val progressMax: Double,
  val totalHits: Double,
  val weight: Double
) {

  init {
    require(captureMaxFrameCount > 0.0) { "captureMaxFrameCount must be larger than zero" }
    require(centeredHits >= 0.0) { "centeredHits must be larger than or equal to zero" }
    require(centeredMaxFrameCount > 0.0) { "centeredMaxFrameCount must be larger than zero" }
  }

  fun computeProgress(): Double {
    // The budget is captureMaxFrameCount - totalHits/weight + centeredHits, floored at
    // centeredMaxFrameCount; e.g. 100 - 20/2 + 5 = 95 against 30 gives 95.
    val maxFrameCount = max(captureMaxFrameCount - totalHits / weight + centeredHits, centeredMaxFrameCount)
    // With progressMax 100, that example gives 5/95*100 ≈ 5.26.
    return (centeredHits / maxFrameCount * progressMax)
      .takeUnless { it > progressMax }
      ?: progressMax
  }
}
