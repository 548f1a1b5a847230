/*
 * Server configuration entry, cached under its name as key.
 */
package com.cydaza.rider.domain.admin.hostspanel

import app.cache.Keyed
import com.cydaza.rider.domain.utils.DontObfuscate

@DontObfuscate
data class Host(
    val name: String,
    val host: String,
    val publicURL: String,
    val oAuthClientId: String,
    val statesSocketUrl: String,
    val userAgent: String,
    val selected: Boolean,
    val isLocal: Boolean
) : Keyed<String> {

    /**
     * Two hosts with the same name share one key.
     */
    @DontObfuscate
    override val key get() = name
}
