/*
 * Exposes configuration keys and IDs through native methods implemented in the cydaza-arcane
 * library.
 */
package com.cydaza.arcane

class CydazaArcane {
    external fun getBrazeKey(): String

    external fun getAdjustKey(): String

    external fun getSiftKey(): String

    external fun getHermesKey(): String

    external fun getAmplitudeKey(): String

    external fun getIncodeKey(): String

    external fun getAdyenClientKey(): String

    external fun getGooglePlacesKey(): String

    external fun getZendeskChannelId(): String

    external fun getAlvotiaKey(): String

    external fun getGoogleServiceClient(): String

    companion object {
        init {
            // Runs during the class's static initialization, before any external method can be
            // called; a missing library throws UnsatisfiedLinkError.
            System.loadLibrary("cydaza-arcane")
        }
    }
}
