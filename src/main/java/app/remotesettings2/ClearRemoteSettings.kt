/*
 * Contract for a one-shot action that wipes locally saved setting overrides.
 */
package app.remotesettings2

import io.reactivex.Completable

interface ClearRemoteSettings {
    fun execute(): Completable
}
