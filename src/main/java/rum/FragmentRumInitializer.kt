/*
 * Installation step, found through AutoService, that registers activity lifecycle callbacks for
 * RUM screen tracking with OpenTelemetry. run registers whatever createCallbacks builds. That is a
 * tracer from the context's OpenTelemetry, passed through tracerTransform, and the screen
 * tracker's previously visible screen lookup, wrapped to suit the device's API level.
 */
package rum

import android.app.Application
import android.os.Build
import com.google.auto.service.AutoService
import instrumentation.InstrumentationConfig
import installation.InstallationContext
import installation.InstallationStep
import io.opentelemetry.api.trace.Tracer
import screen.tracking.RumCallbacksFactory
import telemetry.services.ServiceLocator

@AutoService(InstallationStep::class)
class FragmentRumInitializer : InstallationStep {

    /**
     * config and tracerTransform are read only when createCallbacks runs, so they must be changed
     * before run.
     */
    var config = InstrumentationConfig.DEFAULT
    var tracerTransform: (Tracer) -> Tracer = { it }
    override val name = "fragment"

    override fun run(ctx: InstallationContext) {
        ctx.application.registerActivityLifecycleCallbacks(createCallbacks(ctx))
    }

    fun createCallbacks(ctx: InstallationContext): Application.ActivityLifecycleCallbacks {
        val rumScreenTracker = ServiceLocator.create(ctx.application).getRumScreenTracker()
        val defaultTracer = ctx.openTelemetry.getTracer("io.opentelemetry.lifecycle")
        val tracer = tracerTransform(defaultTracer)
        val callbacks = AppIcons2(tracer, rumScreenTracker::previouslyVisibleScreen, config)
        // Devices below Android 10 (Q) get the legacy callbacks from RumCallbacksFactory.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            RumCallbacksFactory.createLegacyCallbacks(callbacks)
        } else {
            RumCallbacksFactory.createCallbacks(callbacks)
        }
    }
}
