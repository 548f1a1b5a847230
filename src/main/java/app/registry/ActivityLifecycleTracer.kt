/*
 * Installs activity lifecycle tracing as an installation step that AutoService registers for
 * ServiceLoader discovery. run starts a lazily built lifecycle instrumentation with the lifecycle
 * tracer and registers its callbacks. It then registers a second callback that records through the
 * same instrumentation instance. tracerTransform and config are read only when run builds the
 * recorder, so they take effect only if set before run.
 */
package app.registry

import android.os.Build
import com.google.auto.service.AutoService
import config.InstrumentationConfig
import installation.InstallationContext
import installation.InstallationStep
import io.opentelemetry.api.trace.Tracer
import lifecycle.ActivityLifecycleDefaults
import telemetry.services.ServiceLocator
import timing.ActivityLifecycleInstrumentation

@AutoService(InstallationStep::class)
class ActivityLifecycleTracer : InstallationStep {

    override val name: String = "activity"

    var tracerTransform: (Tracer) -> Tracer = { tracer -> tracer }

    var config: InstrumentationConfig = InstrumentationConfig.DEFAULT

    private val lazyInstrumentation = lazy { ActivityLifecycleInstrumentation() }
    val instrumentation: ActivityLifecycleInstrumentation
        get() = lazyInstrumentation.value

    override fun run(ctx: InstallationContext) {
        instrumentation.start(ctx.openTelemetry.getTracer("io.opentelemetry.lifecycle"))
        ctx.application.registerActivityLifecycleCallbacks(instrumentation.lifecycleCallbacks())

        ctx.application.registerActivityLifecycleCallbacks(createLifecycleCallback(ctx))
    }

    fun createLifecycleCallback(ctx: InstallationContext): ActivityLifecycleDefaults {
        val rumViewUpdater = ServiceLocator[ctx.application].rumViewUpdater()
        val tracer = ctx.openTelemetry.getTracer("io.opentelemetry.lifecycle")

        // Only the recorder gets the transformed tracer; the instrumentation was started with the
        // untransformed one.
        val recorder = ActivityLifecycleRecorder(tracerTransform(tracer), rumViewUpdater, instrumentation, config)
        // Below API level 29 the recorder is wrapped in the legacy callback, otherwise in the
        // modern one.
        if (Build.VERSION.SDK_INT < 29) {
            return ActivityLifecycleLegacy(recorder)
        }

        return ActivityLifecycleModern(recorder)
    }
}
