/*
 * Reads the app name and version from Environment2 on every access, with no caching.
 */
package analytics2

import app.environment2.Environment2
import app.tracking.AppInfo

class AppInfoProvider(private val environment: Environment2) : AppInfo {

    override val name: String
        get() = environment.getAppName()

    override val version: String
        get() = environment.getVersion()
}
