/*
 * Spawns obstacles at the right edge of the top track on a randomly chosen track and moves them
 * left. It drops them once they pass the track's left edge and speeds everything up by a fixed
 * step at intervals. update is meant to run each frame and does nothing until start. stop halts
 * movement and resets the timer but keeps the obstacles and the current speed.
 */
package app.norvezo

import android.content.Context
import app.ixrevan.NorveZoFactory
import kotlin.random.Random
import obstacles.ObstacleBase
import obstacles.ObstaclePosition
import seasonal.decor.BaseDecor
import ui.extensions.nanosToMillis

class ObstacleManager(
    private val context: Context,
    topTrack: BaseDecor,
    bottomTrack: BaseDecor,
    private val obstaclesMinDistance: Float,
    private val obstaclesMaxDistance: Float,
    private val config : NorveZoConfig
) {

    private val spawnIntervalMs = 900
    private val speedIncrement = 0.015f
    private val topTrackY = topTrack.centerY
    private val bottomTrackY = bottomTrack.centerY

    private var running = false
    var speed = 0.4f
        private set
    private val removeBelowX = topTrack.left
    private val spawnX = topTrack.right
    private var lastUpdateNanos = -1L

    private var nextSpawnGap: Float = -1f
    var obstacles = mutableListOf<ObstacleBase>()
        private set

    fun spawnObstacle() {
        val obstacle =
            NorveZoFactory.createForSelection(context, spawnX, 0f, config.theme)
        val track = randomTrack()
        // Subtracting the height places the obstacle's bottom edge on the track's centre line.
        val trackY = getTrackY(track) - obstacle.height
        obstacle.updateObstacleTrack(track)
        obstacle.setPosition(spawnX, trackY)
        obstacle.startInfiniteMovement(-1, 0, speed)
        obstacles.add(obstacle)
        nextSpawnGap = randomSpawnGap()
    }

    // Drops every obstacle up to the last one that has left the track on the left side.
    fun removePassedObstacles() {
        // Obstacles are kept in spawn order, so everything before the last passed one is treated
        // as passed too. Removing from that index down to 0 leaves the lower indices valid.
        val last = obstacles.indexOfLast { it.right <= removeBelowX }
        if (last != -1) {
            for (index in last downTo 0) {
                obstacles.removeAt(index)
            }
        }
    }

    fun getTrackY(obstacleTrack: ObstaclePosition): Float {
        return when (obstacleTrack) {
            ObstaclePosition.TOP -> topTrackY
            ObstaclePosition.BOTTOM -> bottomTrackY
        }
    }

    /**
     * Random.nextDouble needs the maximum to exceed the minimum, and it returns a value from the
     * minimum up to, but not including, the maximum.
     */
    fun randomSpawnGap(): Float {
        return Random.nextDouble(
            obstaclesMinDistance.toDouble(),
            obstaclesMaxDistance.toDouble()
        ).toFloat()
    }

    fun randomTrack(): ObstaclePosition {
        return ObstaclePosition.values().random()
    }

    fun advance() {
        // Each step adds 0.015, e.g. 0.4 becomes 0.415. The new speed is pushed to obstacles
        // already moving, not only to new spawns.
        speed += speedIncrement
        for (obstacle in obstacles) {
            obstacle.updateVelocity(speed)
        }
        lastUpdateNanos = System.nanoTime()
    }

    fun start() {
        running = true
    }

    fun stop() {
        running = false
        for (obstacle in obstacles) {
            obstacle.clearMovement()
        }
        lastUpdateNanos = -1L
    }

    fun update() {
        if (!running) return

        if (lastUpdateNanos == -1L) {
            lastUpdateNanos = System.nanoTime()
        }

        removePassedObstacles()

        // nextSpawnGap is read only once an obstacle exists, and spawnObstacle sets it first, so
        // its starting value of -1 is never compared.
        when {
            obstacles.isEmpty() -> spawnObstacle()
            spawnX - obstacles.last().getCollisionBounds().right >= nextSpawnGap ->
                spawnObstacle()
        }

        // Speeds the obstacles up once the interval since the last speed-up has passed.
        val elapsedMillis = (System.nanoTime() - lastUpdateNanos).nanosToMillis
        if (elapsedMillis >= spawnIntervalMs) {
            advance()
        }
    }
}
