/*
 * Base for obstacle sprites that records their track. It stays null until updateObstacleTrack sets
 * it, and nothing else can write it.
 */
package obstacles

import android.graphics.Bitmap
import game.sprites.BitmapSprite

abstract class ObstacleBase(
    bitmap: Bitmap,
    horizontalPx: Float,
    topPx: Float)
    : BitmapSprite(bitmap, horizontalPx, topPx) {

    var obstacleTrack: ObstaclePosition? = null
        private set

    fun updateObstacleTrack(obstacleTrack: ObstaclePosition) {
        this.obstacleTrack = obstacleTrack
    }
}
