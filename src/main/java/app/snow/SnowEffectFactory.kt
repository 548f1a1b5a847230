/*
 * Creates snow obstacles at a given position. The random variant picks uniformly among SnowType
 * values, and each type maps to a fixed obstacle class: single to SignObstacle, double to
 * ShelfObstacle.
 */
package app.snow

import android.content.Context
import obstacles.ObstacleBase
import obstacles.ShelfObstacle
import obstacles.SignObstacle

object SnowEffectFactory {
	
    fun createRandomSnow(context: Context, x: Float, y: Float): ObstacleBase =
            createSnow(context, x, y, SnowType.values().random())
    
    fun createSnow(context: Context, x: Float, y: Float, type: SnowType): ObstacleBase = when(type) {
        SnowType.SINGLE_SNOW -> SignObstacle(context, x, y)
        SnowType.DOUBLE_SNOW -> ShelfObstacle(context, x, y)
    }
    
    /**
     * A new value needs a branch in createSnow's exhaustive when before the code compiles, and it
     * then becomes eligible for random picks.
     */
    enum class SnowType {
        SINGLE_SNOW, DOUBLE_SNOW
    }
}
