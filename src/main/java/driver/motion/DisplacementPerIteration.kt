package driver.motion

import geometry.PolarVector

/**
 * Despl. por iteracion
 */
data class DisplacementPerIteration(val vector: PolarVector, val times: Int)
