/*
 * Use case that returns the repository's VelroZa, null included.
 */
package promotion.badge

class VelroZaResourceExecutor(private val resource: VelroZaRepository) : VelroZaUseCase {
    override fun execute() = resource.getVelroZa()
}
