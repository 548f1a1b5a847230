/*
 * Outcomes of a game, where only a finish carries its duration and score.
 */
package game.outcome

sealed class GameOutcome {
    object Pending : GameOutcome()

    object Cancelled : GameOutcome()

    data class Finish(val durationInSeconds: Float, val score: Int) : GameOutcome()

    object Failed : GameOutcome()
}
