/*
 * Full challenge record with completion flag, steps and actions; implements Keyed so a cache can
 * index it by id.
 */
package com.cydaza.rider.domain.loyalty.model

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class ChallengeDetails(
    val id: String,
    val image: String,
    val name: String,
    val challengeConversionLabel: String,
    val completed: Boolean,
    val steps: List<ChallengeStep>,
    val actions: List<ChallengeAction>
) : Keyed<String> {
    override val key: String = id
}
