/*
 * Contract for obtaining the enabled state of the developer features as a Single.
 */
package app.features

import io.reactivex.Single as a0_2

interface DevFeatureStatesProvider {

    fun execute(): a0_2<List<DevFeatureState>>
}
