/*
 * Spawns particles frame by frame from an EmitterRate: emit adds each frame's seconds to an
 * accumulator, creates one particle per whole interval it holds and keeps the remainder, while a
 * millisecond clock stops emission once the duration passes. Every particle attribute is drawn
 * from the settings with the injected Random.
 */
package particles

import config.ParticleSettings
import config.SizeRange
import config.SpawnArea
import models.DrawArea
import models.ParticleSpec
import models.ParticleSprite
import models.Vector2

import java.util.Random
import kotlin.math.cos
import kotlin.math.sin

class ParticleEmitter(
    private val rate: EmitterRate,
    private val pxDensity: Float,
    private val randomInstance: Random = Random(),
) : BaseParticleSource() {
    private var totalParticles = 0
    /**
     * Milliseconds emitted so far, checked against durationMillis.
     */
    private var elapsedTime = 0F
    /**
     * Seconds accumulated toward the next spawn.
     */
    private var timeElapsed = 0F

    override fun emit(deltaTime: Float, settings: ParticleSettings, drawableArea: DrawArea): List<Particle> {
        timeElapsed += deltaTime

        val durationInSeconds = rate.durationMillis / 1000F
        // A first frame longer than the whole duration is clamped to it, so a 5 s step with a 2 s
        // duration emits only 2 s of particles.
        if (elapsedTime == 0f && deltaTime > durationInSeconds) {
            timeElapsed = durationInSeconds
        }

        return (if (timeElapsed >= rate.rate && !isDurationElapsed()) {
            // 0.25 s accumulated at 0.1 s per particle gives 2 particles; the modulo leaves 0.05 s
            // for later frames.
            val particlesNeeded = (timeElapsed / rate.rate).toInt()
            List(particlesNeeded) {
                createNewParticle(settings, drawableArea)
            }.also {
                timeElapsed %= rate.rate
            }
        } else {
            emptyList()
        }).also {
            // The clock advances after spawning, so the frame crossing the duration's end still
            // emits.
            elapsedTime += deltaTime * 1000
        }
    }

    /**
     * A zero duration never finishes, as isDurationElapsed also treats it as unlimited.
     */
    override fun isFinished(): Boolean = rate.durationMillis > 0 && elapsedTime >= rate.durationMillis

    private fun createNewParticle(
        settings: ParticleSettings,
        drawableArea: DrawArea,
    ): Particle {
        totalParticles++
        val spec = settings.particleSpecs[randomInstance.nextInt(settings.particleSpecs.size)]
        val position = resolveSpawnPosition(settings.spawnArea, drawableArea).let { Vector2(it.x, it.y) }
        val baseSize = spec.dpSize * pxDensity
        val particleSize = randomizeSize(spec)
        val sprite = pickRandomSprite(settings.sprites)
        val count = settings.particleCounts[randomInstance.nextInt(settings.particleCounts.size)]
        val lifetime = settings.lifetime
        val hasRandomRotation = settings.hasRandomRotation
        val velocity = randomVelocity(settings)
        val gravity = settings.gravity
        // X and Y draw separate random factors, so the two scales vary independently.
        val scaleY = randomizeRange(settings.sizeRange) * settings.sizeRange.scaleY
        val scaleX = randomizeRange(settings.sizeRange) * settings.sizeRange.scaleX

        return Particle(
            position = position,
            totalCount = count,
            baseSize = baseSize,
            size = particleSize,
            sprite = sprite,
            lifetime = lifetime,
            hasRandomRotation = hasRandomRotation,
            velocity = velocity,
            gravity = gravity,
            yScale = scaleY,
            xScale = scaleX,
            pxDensity = pxDensity
        )
    }

    /**
     * Relative coordinates are fractions of the draw area; a range resolves both ends and draws x
     * and y independently, so any point in the box they span.
     */
    private fun resolveSpawnPosition(
        spawnArea: SpawnArea,
        drawableArea: DrawArea,
    ): SpawnArea.SpawnPoint = when (spawnArea) {
        is SpawnArea.SpawnPoint -> SpawnArea.SpawnPoint(spawnArea.x, spawnArea.y)
        is SpawnArea.RelativeSpawn -> SpawnArea.SpawnPoint(
            x = drawableArea.width * spawnArea.x.toFloat(),
            y = drawableArea.height * spawnArea.y.toFloat(),
        )
        is SpawnArea.SpawnRange -> {
            val startPoint = resolveSpawnPosition(spawnArea.start, drawableArea)
            val endPoint = resolveSpawnPosition(spawnArea.end, drawableArea)
            SpawnArea.SpawnPoint(
                x = randomInstance.nextFloat() * (endPoint.x - startPoint.x) + startPoint.x,
                y = randomInstance.nextFloat() * (endPoint.y - startPoint.y) + startPoint.y,
            )
        }
    }

    /**
     * Angle 90 with spread 60 gives a uniform angle from 60 to 120 degrees.
     */
    private fun randomAngle(settings: ParticleSettings): Double =
        if (settings.spread == 0) settings.angle.toDouble() else
            (settings.angle + (settings.spread / 2)).let { endAngle ->
                val startAngle = (settings.angle - (settings.spread / 2))
                (endAngle - startAngle) * randomInstance.nextDouble() + startAngle
            }

    private fun pickRandomSprite(sprites: List<ParticleSprite>): ParticleSprite {
        return sprites[randomInstance.nextInt(sprites.size)]
    }

    /**
     * A maxSpeed of -1 fixes the speed at minSpeed; otherwise it is uniform between them.
     */
    private fun randomSpeed(settings: ParticleSettings): Float =
        if (settings.maxSpeed == -1F) settings.minSpeed else
            ((settings.maxSpeed - settings.minSpeed) * randomInstance.nextFloat()) + settings.minSpeed

    private fun randomVelocity(settings: ParticleSettings): Vector2 {
        val rawVelocity = randomSpeed(settings)
        val angleInRadians = Math.toRadians(randomAngle(settings))
        val x = rawVelocity * cos(angleInRadians).toFloat()
        val y = rawVelocity * sin(angleInRadians).toFloat()
        return Vector2(x, y)
    }

    private fun isDurationElapsed(): Boolean {
        if (rate.durationMillis == 0L) return false
        return elapsedTime >= rate.durationMillis
    }

    private fun randomizeSize(particleSpec: ParticleSpec): Float {
        // Size 10 with variance 0.5 gives 10 up to just under 15.
        val scaleFactor = particleSpec.sizeVariance * randomInstance.nextFloat()
        return particleSpec.size + (particleSpec.size * scaleFactor)
    }

    private fun randomizeRange(range: SizeRange): Float {
        if (!range.enabled) return 0f
        // Factor from -1 up to 1: base 1 with variance 0.2 gives 0.8 to 1.2.
        val baseFactorVariance = (randomInstance.nextFloat() * 2f) - 1f
        return range.base + (range.base * range.variance * baseFactorVariance)
    }
}
