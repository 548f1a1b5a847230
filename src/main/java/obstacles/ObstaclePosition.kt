/*
 * The two tracks an obstacle can occupy, as stored by ObstacleBase.
 */
package obstacles

enum class ObstaclePosition {
    TOP,
    BOTTOM,
}
