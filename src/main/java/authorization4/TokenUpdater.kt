package authorization4

import wl0.b_2

/**
 * Implemented by AuthorizationTokenUpdater, which uses one fixed userId for every update.
 */
interface TokenUpdater {
    fun updateToken(newToken: String): b_2
}
