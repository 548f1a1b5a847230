/*
 * Holds the subscription feature's enabled flag and an optional name. It is storable through
 * Identifiable.
 */
package com.cydaza.rider.domain.cabifygo

import com.cydaza.rider.domain.utils.DontObfuscate
import com.cydaza.rider.domain.repository.Identifiable

@DontObfuscate
data class CydazaGoEnabledStatus(
    val name: String?,
    val enabled: Boolean
) : Identifiable<String> {

    /**
     * Every instance returns the same key, whatever its name or enabled value.
     */
    override val key: String
        get() = CYDAZA_GO_ITEM

    companion object {

        // IDs/URLs/Links Section
        private const val CYDAZA_GO_ITEM = "cydaza_go_item"
    }
}
