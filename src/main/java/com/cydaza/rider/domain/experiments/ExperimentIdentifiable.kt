/*
 * Holds the variant id chosen for an experiment and uses the experiment id as its Keyed key.
 */
package com.cydaza.rider.domain.experiments

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
class ExperimentIdentifiable(
    experimentId: String,
    val variantId: String
): Keyed<String> {
    override val key = experimentId
}
