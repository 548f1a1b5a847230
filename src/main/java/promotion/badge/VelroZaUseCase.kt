/*
 * Declares one synchronous call that returns a VelroZa or null.
 */
package promotion.badge

import com.cydaza.rider.domain.velroza.VelroZa

interface VelroZaUseCase {
    fun execute(): VelroZa?
}
