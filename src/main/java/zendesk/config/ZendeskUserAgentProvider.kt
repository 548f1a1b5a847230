/*
 * Builds the Zendesk user agent from config; for example, versionName 1.2 and osVersion 13 give
 * "Zendesk-SDK/1.2 Android/13 Variant/Zendesk".
 */
package zendesk.config

import app.di5.ZendeskComponentConfig
import javax.inject.Inject

class ZendeskUserAgentProvider @Inject constructor(
    private val config: ZendeskComponentConfig,
) {

    fun userAgent(): String {
        return "Zendesk-SDK/${config.versionName}" +
            " Android/${config.osVersion} Variant/Zendesk"
    }
}
