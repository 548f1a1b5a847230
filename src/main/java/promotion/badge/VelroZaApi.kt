/*
 * Declares a synchronous fetch of a VelroZa that may return null.
 */
package promotion.badge

import com.cydaza.rider.domain.velroza.VelroZa

interface VelroZaApi {
    fun fetchVelroZa(): VelroZa?
}
