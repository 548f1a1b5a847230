/*
 * Returns whatever the API fetches, null included, unchanged.
 */
package promotion.badge

import com.cydaza.rider.domain.velroza.VelroZa

class VelroZaRepository(private val api: VelroZaApi) {
    fun getVelroZa(): VelroZa? = api.fetchVelroZa()
}
