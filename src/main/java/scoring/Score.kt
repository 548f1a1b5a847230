/*
 * Holds the tunable thresholds and running counters of one detection score. Construction runs
 * withRequiredHits, which raises requiredHits to at least minRequiredHits and derives
 * requiredHitsThreshold from it. Later changes to requiredHits need to go through withRequiredHits
 * to keep the two in step. reset clears only the counters and leaves every threshold and
 * multiplier as set.
 */
package scoring

import math.roundDoubleToInt

open class Score(
    val maxFalseNegatives: Int = 0,
    val minRequiredHits: Int = 5,
    val requiredHitsMultiplier: Double = 0.2,
    val requiredHitsFarMultiplier: Double = 0.5,
    val weight: Int = 2,
    var extremelyFarThreshold: Int = 50,
    var farDistanceThreshold: Int = 50,
    var middleDistanceThreshold: Int = 50,
    var notCenteredThreshold: Int = 50,
    var requiredHits: Int = 50,
    var requiredHitsThreshold: Int = 50,
    var veryCloseThreshold: Int = 50,
    var centered: Int = 0,
    var centeredFalseNegatives: Int = 0,
    var close: Int = 0,
    var falseNegatives: Int = 0,
    var far: Int = 0,
    var notCentered: Int = 0,
    var notFound: Int = 0,
    var total: Int = 0,
    var rectangleDetected: Int = 0
) {

    /**
     * Any requiredHitsThreshold passed to the constructor is overwritten here. With the defaults,
     * requiredHits stays 50 and the threshold becomes 10, from 50 × 0.2.
     */
    init {
        withRequiredHits(requiredHits)
    }

    /**
     * Returns this so the call can be chained after construction or a copy.
     */
    fun withRequiredHits(requiredHits: Int) : Score {
        val minHits = this.minRequiredHits

        // Clamps from below only: with the default minimum of 5, a request for 3, 0 or a negative
        // stores 5, while 80 stays 80.
        this.requiredHits = if (requiredHits < minHits) minHits else requiredHits

        this.requiredHitsThreshold = computeRequiredHitsThreshold()

        return this
    }

    fun computeRequiredHitsThreshold() : Int {
        val hits = requiredHits
        val multiplier = requiredHitsMultiplier

        return roundDoubleToInt(hits * multiplier)
    }

    /**
     * Leaves requiredHits, requiredHitsThreshold and the distance thresholds untouched, so one
     * Score can be reused across runs with the same configuration.
     */
    fun reset() {
        total = 0
        centered = 0
        notCentered = 0
        notFound = 0
        far = 0
        close = 0
        falseNegatives = 0
        centeredFalseNegatives = 0
        rectangleDetected = 0
    }

    /**
     * Uses the runtime class name, so a subclass prints its own name while showing the same
     * fields.
     */
    override fun toString(): String {
        return "${javaClass.name}[" +
                "centered=${centered}, " +
                "centeredFalseNegatives=$centeredFalseNegatives, " +
                "close=$close, " +
                "extremelyFarThreshold=$extremelyFarThreshold, " +
                "falseNegatives=$falseNegatives, " +
                "far=$far, " +
                "farDistanceThreshold=$farDistanceThreshold, " +
                "maxFalseNegatives=$maxFalseNegatives, " +
                "middleDistanceThreshold=$middleDistanceThreshold, " +
                "minRequiredHits=$minRequiredHits, " +
                "notCentered=$notCentered, " +
                "notCenteredThreshold=$notCenteredThreshold, " +
                "notFound=$notFound, " +
                "rectangleDetected=$rectangleDetected, " +
                "requiredHits=$requiredHits, " +
                "requiredHitsFarMultiplier=$requiredHitsFarMultiplier, " +
                "requiredHitsMultiplier=$requiredHitsMultiplier, " +
                "requiredHitsThreshold=$requiredHitsThreshold, " +
                "total=$total, " +
                "veryCloseThreshold=$veryCloseThreshold, " +
                "weight=$weight" +
                "]"
    }
}

typealias ScoreModel = Score
