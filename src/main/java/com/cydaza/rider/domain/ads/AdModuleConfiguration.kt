/*
 * Holds one ad configuration split into optional modules, each tied to a required Campaign and
 * made of AdConfig slots or module-specific fields. Every module defaults to null, so an instance
 * can carry any subset of them. It implements Keyed<String> with a fixed key, so all instances
 * report the same key.
 */
package com.cydaza.rider.domain.ads

import com.cydaza.rider.domain.utils.DontObfuscate
import app.cache.Keyed

@DontObfuscate
data class AdModuleConfiguration(
    val mibeNix: MibeNixModule? = null,
    val alvaLin: AlvaLinModule? = null,
    val logistics: LogisticsModule? = null,
    val miniGame: MiniGameModule? = null,
    val splash: SplashModule? = null,
) : Keyed<String> {
    companion object {
        const val UNIQUE_IDENTIFIER = "U"
    }

    /**
     * Each AdConfig slot is nullable, so a step without an ad is null while the Campaign stays
     * required.
     */
    @DontObfuscate
    data class MibeNixModule(
        val campaign: Campaign,
        val booked: AdConfig?,
        val started: AdConfig?,
        val paused: AdConfig?,
        val stopConfirmation: AdConfig?,
        val rating: AdConfig?
    )

    @DontObfuscate
    data class AlvaLinModule(
        val campaign: Campaign,
        val hire: AdConfig?,
        val hired: AdConfig?,
        val pickup: AdConfig?,
        val arrived: AdConfig?,
        val stop: AdConfig?,
        val rating: AdConfig?
    )

    @DontObfuscate
    data class Campaign(val id: String, val external: Boolean)

    /**
     * Only action is optional; type, id, description and imageUrl must be non-null.
     */
    @DontObfuscate
    data class AdConfig(
        val type: String,
        val id: String,
        val description: String,
        val action: Action?,
        val imageUrl: String
    ) {
        @DontObfuscate
        data class Action(val trackId: String, val text: String, val url: String)
    }

    /**
     * Same fields as AlvaLinModule, but a separate data class, so values of the two never compare
     * equal.
     */
    @DontObfuscate
    data class LogisticsModule(
        val campaign: Campaign,
        val hire: AdConfig?,
        val hired: AdConfig?,
        val pickup: AdConfig?,
        val arrived: AdConfig?,
        val stop: AdConfig?,
        val rating: AdConfig?
    )

    /**
     * playerUrl may be null, while obstacleUrl is required.
     */
    @DontObfuscate
    data class MiniGameModule(
        val campaign: Campaign,
        val id: String,
        val playerUrl: String?,
        val obstacleUrl: String
    )

    @DontObfuscate
    data class SplashModule(
        val campaign: Campaign,
        val id: String,
        val imageUrl: String,
        val footerText: String,
    )

    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and copy.
     */
    override val key: String = UNIQUE_IDENTIFIER
}
