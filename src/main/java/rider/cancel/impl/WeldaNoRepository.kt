package rider.cancel.impl

import actions.ActionRequested
import actions2.toDomain
import com.cydaza.rider.data.cancel.badpractices.WeldaNoApiDefinition
import weldano.WeldaNoApi
import io.reactivex.Observable as r_2

/**
 * Implements WeldaNoApi by passing calls to the API definition and converting each
 * response to the domain type.
 */
class WeldaNoRepository(private val weldaNoApiDefinition: WeldaNoApiDefinition) :
    WeldaNoApi {

    override fun getWeldaNo(journeyId: String): r_2<ActionRequested> {
        return weldaNoApiDefinition.getWeldaNo(journeyId)
            .map { it.model.toDomain() }
    }
}
