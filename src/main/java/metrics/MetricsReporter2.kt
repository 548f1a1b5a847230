package metrics

import android.annotation.SuppressLint
import app.disposal.RxSubjectWrapper
import app.disposal.ignore
import scheduling.SchedulerProvider
import scheduling.observeOnBackgroundObservable as observeOnBackground

/**
 * Receives request data and passes it on as metrics.
 * Only requests to known paths or hosts are kept, and IDs in the paths are replaced with placeholders.
 * A request can be recorded directly with all its parameters, or enqueued as [RequestData]
 * and then recorded on the background scheduler.
 */
class MetricsReporter2(private val metricsManager: MetricsCollector, private val threadScheduler: SchedulerProvider) {

    /**
     * Declared above init so the subject exists before subscribe() runs; Kotlin initializes
     * members in declaration order.
     */
    private val requests = RxSubjectWrapper.create<RequestData>()

    init {
        subscribe()
    }

    //region public
    fun normalizePath(host: String, path: String): String? = when {
        // Exact string match only; the path is kept unchanged.
        RequestPaths.allowedPaths.contains(path) -> path
        // Any path on a trusted host is kept, prefixed with the host.
        RequestPaths.trustedHosts.contains(host) -> "$host$path"
        else -> {
            // Regex matches anywhere in the path, so the first listed match wins. E.g.
            // "/rider/api/places/location/ab1" splits into 6 parts (a leading ""), so index 5
            // becomes ":locationId". Returns null when nothing applies.
            RequestPaths.placeholderPatterns.firstOrNull { (wildcard, _, _) ->
                wildcard.toRegex().containsMatchIn(path)
            }?.takeIf { (_, placeholderPosition, _) ->
                path.split("/").size > placeholderPosition + 1
            }?.let { (_, placeholderPosition, placeholder) ->
                path.split("/").mapIndexed { index, s -> if (index == placeholderPosition + 1) placeholder else s }.joinToString("/")
            }
        }
    }

    fun recordMetric(host: String, path: String, method: String, status: Int, duration: Long) {
        // A null normalized path drops the request without recording anything.
        normalizePath(host, path)?.let { sendMetric(Metric.Request(it, method, status, duration)) }
    }

    /**
     * Recording happens later, on the background scheduler.
     */
    fun enqueue(host: String, path: String, method: String, status: Int, duration: Long) =
            requests.onNext(RequestData(host, path, method, status, duration))

    /**
     * No path normalization here; the metric is passed on as given.
     */
    fun sendMetric(metric: Metric) {
        metricsManager.record(metric)
    }
    //endregion

    //region private
    @SuppressLint("CheckResult")
    private fun subscribe() {
        // The subscription is never disposed, so it lasts as long as the subject.
        requests.asObservable()
                .observeOnBackground(threadScheduler)
                .subscribe { (host, path, method, status, duration) ->
                    recordMetric(host, path, method, status, duration)
                }.ignore()
    }
    //endregion
}
