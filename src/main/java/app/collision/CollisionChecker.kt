package app.collision

import app.pelvivia.TrackSprite
import obstacles.ObstacleBase

/**
 * Obstacles must be sorted by left edge, or later hits are missed.
 */
object CollisionChecker {

    // Only obstacles up to the first one starting past the bike's right edge are checked
    fun hasCollision(bike: TrackSprite, obstacles: List<ObstacleBase>) =
        obstacles.takeWhile { bike.right >= it.left }.firstOrNull { it.intersects(bike) } != null

}
