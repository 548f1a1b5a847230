/*
 * Contract for a stream of UserRemoteSettings combining flags with a settings sync.
 */
package app.remotesettings2

import io.reactivex.Observable

interface UserRemoteSettingsQuery {
    fun execute(): Observable<UserRemoteSettings>
}
