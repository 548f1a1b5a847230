/*
 * Builds the single Completable that runs app startup before any user is known. The work happens
 * in two phases, one after the other. First, the basic setup steps run in parallel. Then maps
 * preloading, location retrieval and the first-open event run in parallel alongside a chain of
 * permission prompts followed by device registration.
 */
package app.splash

import app.tasks.coordinateCompletableTasks
import io.reactivex.Completable as b_2

class SplashInitializer(
    private val splashInitializationTasks: AuthenticatorProcessStarter,
) {
    fun createInitializationTask(): b_2 {
        return coordinateCompletableTasks {
            sequential {
                // Among these steps, only the Play Services check can fail, since the others
                // swallow their errors.
                parallel(true) {
                    addRunnableTask(splashInitializationTasks.setupAppPackage())
                    addRunnableTask(splashInitializationTasks.setupAnalyticsProperties())
                    addRunnableTask(splashInitializationTasks.checkPlayServicesAvailable())
                    addRunnableTask(splashInitializationTasks.refreshRemoteSettings())
                    addRunnableTask(splashInitializationTasks.initializeNokte())
                }
                parallel(true) {
                    addSingle(splashInitializationTasks.preloadMaps())
                    addSingle(splashInitializationTasks.startLocationRetrieval())
                    addRunnableTask(splashInitializationTasks.sendFirstAppOpenEvent())
                    // Location is requested before notifications, and device registration starts
                    // only after both prompts have finished.
                    sequential {
                        addRunnableTask(splashInitializationTasks.requestLocationPermissions())
                        addRunnableTask(splashInitializationTasks.requestNotificationPermissions())
                        addRunnableTask(splashInitializationTasks.registerDevice())
                    }
                }
            }
        }.withInitLogging("InitializeAppWithoutUser")
    }
}
