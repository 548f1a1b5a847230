/*
 * Particle animation request: duration, image, particle count and a complete call that ends the
 * wait.
 */
package fireworks

interface ParticleRequest {
    val duration: Double
    val image: Int
    val number: Int
    fun complete()
}
