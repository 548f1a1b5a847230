/*
 * Startup step that runs the user remote settings fetch and discards the values it emits.
 */
package app.startup3

import app.remotesettings2.UserRemoteSettingsQuery
import app.startup2.BootstrapProvider
import io.reactivex.Completable
import logging3.loggerOf

/**
 * Fetches the user remote settings; errors are logged and ignored.
 */
class RemoteSettingsSyncUseCase(
        private val fetchUserRemoteSettingsUseCase: UserRemoteSettingsQuery,
) : BootstrapProvider {
    override fun createBootstrap(): Completable {
        // doOnError must come before onErrorComplete, because after onErrorComplete the error
        // never reaches the logger.
        return fetchUserRemoteSettingsUseCase.execute()
                .ignoreElements()
                .doOnError(::logFetchError)
                .onErrorComplete()
    }

    private fun logFetchError(e: Throwable) {
        loggerOf(this).error(e, "Error fetching remote settings")
    }
}
