package installation

import android.app.Application
import app.session.SessionView
import io.opentelemetry.api.OpenTelemetry

/**
 * Android context data class
 *
 * @property application Application instance
 * @property openTelemetry OpenTelemetry instance
 * @property sessionManager [SessionView] session manager
 */
data class InstallationContext(val application: Application,
                               val openTelemetry: OpenTelemetry,
                               val sessionManager: SessionView)
