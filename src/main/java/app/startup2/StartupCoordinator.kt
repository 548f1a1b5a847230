/*
 * Builds one Completable for app startup from six injected tasks through the
 * coordinateCompletableTasks builder. Four tasks are added on their own to a parallel block, and a
 * nested sequential block runs fetchRemoteSettingsBootstrap before syncUserBootstrap.
 */
package app.startup2

import app.startup3.AppStartupTracker
import app.startup3.CheckPaymentSetupUseCase
import app.startup3.HereStreamSyncUseCase
import app.startup3.NotificationMetricsUseCase
import app.startup3.RemoteSettingsSyncUseCase
import app.startup3.ResetAnalyticsUserUseCase
import app.tasks.coordinateCompletableTasks
import io.reactivex.Completable as b_2

class StartupCoordinator(
    val fetchRemoteSettingsBootstrap: RemoteSettingsSyncUseCase,
    val startupTimeObserverBootstrap: AppStartupTracker,
    val subscribeToHereBootstrap: HereStreamSyncUseCase,
    val notificationMetricsBootstrap: NotificationMetricsUseCase,
    val syncUserBootstrap: CheckPaymentSetupUseCase,
    val identifyUserOnObservabilityBootstrap: ResetAnalyticsUserUseCase,
) {
    fun createStartupTasks(): b_2 = coordinateCompletableTasks {
        parallel {
            add(subscribeToHereBootstrap)
            add(startupTimeObserverBootstrap)
            // These two run one after the other, alongside the other tasks
            sequential {
                // The order of these two add calls matters, because swapping them would run
                // syncUserBootstrap before fetchRemoteSettingsBootstrap.
                add(fetchRemoteSettingsBootstrap)
                add(syncUserBootstrap)
            }
            add(notificationMetricsBootstrap)
            add(identifyUserOnObservabilityBootstrap)
        }
    }
}
