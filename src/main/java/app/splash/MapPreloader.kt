/*
 * Warms up the maps library by creating a MapView, taking it through create, pause and destroy,
 * and then dropping it, on the scheduler supplied by threadScheduler.
 */
package app.splash

import android.content.Context
import com.google.android.gms.maps.MapView
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2

class MapPreloader(
    private val context: Context,
    private val threadScheduler: SchedulerProvider2,
) : MapPreloadUseCase {
    override operator fun invoke(): b_2 {
        return b_2.fromAction {
            // An Exception thrown here never fails the step.
            try {
                val mapView = MapView(context)
                // A null saved state starts the view fresh.
                mapView.onCreate(null)
                mapView.onPause()
                mapView.onDestroy()
            } catch (ignore: Exception) {
                // Just do nothing.
            }
        }.applySchedulersCompletable(threadScheduler)
    }
}
