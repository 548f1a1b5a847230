package scenery

import android.content.Context
import kotlin.random.Random
import obstacles.BottomHazardObstacle
import obstacles.ObstacleBase
import obstacles.PostObstacle
import obstacles.TopHazardObstacle

// Factory Pattern
object SceneryFactory {
    enum class SceneryType {
        TREE, BUILD, CITY
    }

    // Factory method to create a random type of scenery
    fun createRandomScenery(context: Context, x: Float, y: Float): ObstacleBase {
        // Each SceneryType value is equally likely, so adding a value lowers the odds of every
        // other type.
        val randomType = SceneryType.values().random(Random)
        return createScenery(context, x, y, randomType)
    }

    // Factory method for creating a given type of scenery
    fun createScenery(
        context: Context,
        x: Float,
        y: Float,
        type: SceneryType
    ): ObstacleBase {
        // The when is exhaustive over the enum, so a new SceneryType will not compile until it is
        // mapped here.
        return when (type) {
            SceneryType.TREE -> PostObstacle(context, x, y)  // Tree
            SceneryType.BUILD -> TopHazardObstacle(context, x, y) // Building
            SceneryType.CITY -> BottomHazardObstacle(context, x, y) // City
        }
    }
}
