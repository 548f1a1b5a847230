/*
 * Rating actions form a sealed Action hierarchy, and a chosen score travels as text.
 */
package rating2

import actions.Action

sealed class RatingAction : Action {
    class ScoreSelected(val ratingScore: String) : RatingAction()
}
