/*
 * Forwards AlvotiaEvent instances to the Alvotia SDK as custom events, and sets or clears the
 * Alvotia account id on identify and flush. A remote boolean setting gates all three calls. It is
 * read on the first call that needs it and then kept for the life of the tracker, so a later
 * change of the setting has no effect on an existing instance.
 */
package analytics4

import analytics2.AnalyticsEvent
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.tracking.AppInfo
import app.tracking.AlvotiaEvent
import com.alvotia.EventProperties
import com.alvotia.Alvotia

class AlvotiaTracker(
    applicationInformationProvider: AppInfo,
    remoteSettingsResource: RemoteSettingsRepository
) : BaseAnalyticsTracker(applicationInformationProvider) {

    companion object {
        private fun isEnabledFor(remoteSettingsResource: RemoteSettingsRepository): Boolean =
            remoteSettingsResource.getBooleanSetting(RemoteSettingKey.ALVOTIA_ANALYTICS_ENABLED)
    }

    /**
     * The lazy delegate caches the first result of the settings lookup, so every later check
     * reuses it without touching the repository again.
     */
    private val enabledFlag: Lazy<Boolean> = lazy { isEnabledFor(remoteSettingsResource) }

    private fun isEnabled(): Boolean = enabledFlag.value

    override fun track(event: AnalyticsEvent) {
        // The event is dropped unless tracking is enabled and the event is an AlvotiaEvent.
        val alvotiaEvent = event
            .takeIf { isEnabled() }
            ?.let { it as? AlvotiaEvent }
            ?: return

        // Only String, Int, Long, Double and Boolean values are copied. A property of any other
        // type, for example a Float, or one whose value is null matches no branch and is silently
        // left out.
        val eventProperties = EventProperties().apply {
            alvotiaEvent.alvotiaProperties.forEach { property ->
                when (val value = property.value) {
                    is String -> set(property.key, value)
                    is Int -> set(property.key, value)
                    is Long -> set(property.key, value)
                    is Double -> set(property.key, value)
                    is Boolean -> set(property.key, value)
                }
            }
        }

        Alvotia.sendCustomEvent(
            com.alvotia.CustomEvent(
                alvotiaEvent.riderId,
                null,
                null,
                alvotiaEvent.name,
                eventProperties,
                alvotiaEvent.authorizationStatus.value
            )
        )
    }

    override fun identify(userId: String, email: String?) {
        if (!isEnabled()) return
        Alvotia.setAccountId(userId)
    }

    override fun flush() {
        if (!isEnabled()) return
        Alvotia.clearAccountId()
    }
}
