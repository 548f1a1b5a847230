/*
 * Contract for storing a value under a key, finishing as a Completable.
 */
package app.remotesettings2

import io.reactivex.Completable

interface RemoteSettingSaver {
    fun saveSetting(key: String, value: String): Completable
}
