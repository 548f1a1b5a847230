/*
 * Builds the app's start-up work as a single Completable. It first runs the app package,
 * analytics, Play services and Nokte setup together. It then starts map preloading, location
 * retrieval and device reporting, and requests location permissions. The whole chain logs its
 * lifecycle under one task name.
 */
package app.splash

import app.tasks.coordinateCompletableTasks
import io.reactivex.Completable as b_2

class AppInitializationCoordinator(private val splashInitializationTasks: AuthenticatorProcessStarter) {

    fun createInitTask(): b_2 {
        // Two parallel groups run one after the other; the fire-and-forget tasks are not awaited.
        return coordinateCompletableTasks {
            sequential {
                parallel(true) {
                    addCompletableTask(splashInitializationTasks.setupAppPackage())
                    addCompletableTask(splashInitializationTasks.setupAnalyticsProperties())
                    addCompletableTask(splashInitializationTasks.checkPlayServicesAvailable())
                    addCompletableTask(splashInitializationTasks.initializeNokte())
                }
                // This group sits after the first one in a sequential block, so it starts only
                // once that first group has finished.
                parallel(true) {
                    fireAndForget {
                        addCompletableTask(splashInitializationTasks.preloadMaps())
                        addCompletableTask(splashInitializationTasks.startLocationRetrieval())
                        addCompletableTask(splashInitializationTasks.sendDeviceInformation())
                    }
                    addCompletableTask(splashInitializationTasks.requestLocationPermissions())
                }
            }
        }.withInitLogging("InitializeAppWithUser")
    }
}
