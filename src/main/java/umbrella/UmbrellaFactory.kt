/*
 * Creates an UmbrellaObstacle at the given position with a type picked uniformly at random.
 */
package umbrella

import android.content.Context
import obstacles.UmbrellaObstacle
import kotlin.random.Random

object UmbrellaFactory {
    fun createRandomUmbrella(context: Context, x: Float, y: Float): UmbrellaObstacle {
        val type = UmbrellaType.values().random(Random)
        return UmbrellaObstacle(context, x, y, type)
    }
}
