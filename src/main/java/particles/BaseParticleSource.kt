/*
 * Particle producers return new particles per frame step and report when finished.
 */
package particles

import config.ParticleSettings
import models.DrawArea

abstract class BaseParticleSource {
    abstract fun emit(deltaTime: Float, settings: ParticleSettings, drawableArea: DrawArea): List<Particle>
    abstract fun isFinished(): Boolean
}
