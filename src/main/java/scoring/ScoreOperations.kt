/*
 * Base for score rules. Subclasses implement apply, and the helpers change the Score passed in,
 * each returning this so calls chain. Subtract helpers stop their field at zero. close is capped
 * at requiredHits and far at requiredHits × requiredHitsFarMultiplier, and adding to either one
 * zeroes the other. Weighted variants first multiply the amount by score.weight. The
 * false-negative helpers count misses and, once the count passes maxFalseNegatives, deduct it from
 * total or centered and restart.
 */
package scoring

import math.roundDoubleToInt

abstract class ScoreOperations {
    abstract fun apply(score: Score)

    /**
     * Keeps no state of its own; everything lives in the Score argument, so one instance can serve
     * many scores.
     */
    fun subtractFar(score: Score, value: Int = 1) : ScoreOperations {
        score.far = score.far - value

        if (score.far < 0)
            score.far = 0

        return this
    }

    /**
     * With weight 2, the default value of 1 removes 2 from far, still stopping at zero.
     */
    fun subtractFarWeighted(score: Score, value: Int = 1) : ScoreOperations {
        subtractFar(score, value * score.weight)

        return this
    }

    fun subtractNotCentered(score: Score, value: Int = 1) : ScoreOperations {
        score.notCentered = score.notCentered - value

        if (score.notCentered < 0)
            score.notCentered = 0

        return this
    }

    fun subtractNotFound(score: Score, value: Int = 1) : ScoreOperations {
        score.notFound = score.notFound - value

        if (score.notFound < 0)
            score.notFound = 0

        return this
    }

    fun addTotal(score: Score, value: Int) : ScoreOperations {
        score.total = score.total + value

        return this
    }

    /**
     * Clearing centeredFalseNegatives means a centered hit restarts the run of centered misses
     * counted by addCenteredFalseNegative.
     */
    fun addCentered(score: Score, value: Int) : ScoreOperations {
        score.centeredFalseNegatives = 0
        score.centered = score.centered + value

        return this
    }

    fun addCenteredWeighted(score: Score, value: Int = 1) : ScoreOperations {
        addCentered(score, value * score.weight)

        return this
    }

    /**
     * A close result discards any far streak. The cap holds close at requiredHits: with 50, close
     * 49 plus 3 stores 50.
     */
    fun addClose(score: Score, value: Int = 1) : ScoreOperations {
        score.far = 0
        score.close = score.close + value

        if (score.close > score.requiredHits)
            score.close = score.requiredHits

        return this
    }

    fun addFar(score: Score, value: Int = 1) : ScoreOperations {
        score.close = 0
        score.far = score.far + value

        // With the defaults, 50 × 0.5 caps far at 25.
        val maxFar = roundDoubleToInt(score.requiredHits * score.requiredHitsFarMultiplier)

        if (score.far > maxFar)
            score.far = maxFar

        return this
    }

    fun addNotCentered(score: Score, value: Int = 1) : ScoreOperations {
        score.notCentered = score.notCentered + value

        return this
    }

    fun addNotFound(score: Score, value: Int = 1) : ScoreOperations {
        score.notFound = score.notFound + value

        return this
    }

    fun addWeighted(score: Score, value: Int = 1) : ScoreOperations {
        addTotal(score, value * score.weight)

        return this
    }

    fun setWeight(score: Score, value: Int) : ScoreOperations {
        score.falseNegatives = value

        return this
    }

    fun subtract(score: Score, value: Int = 1) : ScoreOperations {
        score.total = score.total - value

        if (score.total < 0)
            score.total = 0

        return this
    }

    /**
     * With maxFalseNegatives 0, the first call reaches 1 ≥ 1, takes 1 from total and resets the
     * count. With 2, the third counted miss takes 3 from total.
     */
    fun addFalseNegative(score: Score) : ScoreOperations {
        score.falseNegatives = score.falseNegatives + 1

        if (score.falseNegatives >= score.maxFalseNegatives + 1) {
            subtract(score, score.falseNegatives)

            score.falseNegatives = 0
        }

        return this
    }

    fun subtractCentered(score: Score, value: Int) : ScoreOperations {
        score.centered = score.centered - value

        if (score.centered < 0)
            score.centered = 0

        return this
    }

    /**
     * Like addFalseNegative but charged to centered. Because addCentered zeroes this count, only
     * misses with no centered hit between them add up.
     */
    fun addCenteredFalseNegative(score: Score) : ScoreOperations {
        score.centeredFalseNegatives = score.centeredFalseNegatives + 1

        if (score.centeredFalseNegatives >= score.maxFalseNegatives + 1) {
            subtractCentered(score, score.centeredFalseNegatives)

            score.centeredFalseNegatives = 0
        }

        return this
    }

    fun subtractClose(score: Score, value: Int = 1) : ScoreOperations {
        score.close = score.close - value

        if (score.close < 0)
            score.close = 0

        return this
    }

    fun subtractCloseWeighted(score: Score, value: Int = 1) : ScoreOperations {
        subtractClose(score, value * score.weight)

        return this
    }
}
