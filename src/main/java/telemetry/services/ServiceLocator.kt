/*
 * Holds one lazily created instance of each telemetry service, built on first use by a factory
 * bound to the Application. Each getter reads its lazy value, so a service's factory method runs
 * at most once per locator. Kotlin's default lazy is synchronized across threads. The companion
 * object keeps a process-wide locator: getOrCreate builds one on its first call, and setInstance
 * can assign one directly.
 */
package telemetry.services

import android.app.Application
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.periodic.TaskDispatcher
import appstate.AppStateNotifier
import appstate.AppStateWatcher
import rum.screens.RumScreenTracker
import telemetry.connectivity.ConnectivityStatus
import telemetry.network.NetworkMonitor

class ServiceLocator(
    private val factory: ServiceFactory,
) {

    // setup variables for lazy initialization
    val preferencesLazy = lazy { factory.createPreferences() }
    val sessionStorageLazy = lazy { factory.createSessionStorage() }
    val timerLazy = lazy { factory.createTimer() }
    val networkLazy = lazy { factory.createNetworkMonitor() }
    val lifecycleLazy = lazy { factory.createLifecycleTracker() }
    val eventStoreLazy = lazy { factory.createEventStore() }

    /**
     * Gets the event store instance
     */
    fun getEventStore() = eventStoreLazy.value


    /**
     * Gets the App LifeCycle Tracker  instance
     */
    fun getLifecycleTracker() = lifecycleLazy.value

    /**
     * Gets the SessionStorage instance
     */
    fun getSessionStorage() = sessionStorageLazy.value

    /**
     * As with the other getters, the first call builds the monitor through the factory, and later
     * calls return that same monitor.
     */
    fun getNetworkMonitor() = networkLazy.value

    /**
     * Gets the timer instance
     */
    fun getTimer() = timerLazy.value


    /**
     * Creates each service from the given Application. The locator's lazy fields call each method
     * at most once.
     */
    class ServiceFactory(
        val application: Application
    ) {
        /**
         * Built on the process lifecycle
         */
        fun createLifecycleTracker() = AppStateNotifier(
            AppStateWatcher(),
            ProcessLifecycleOwner.get().lifecycle
        )

        fun createSessionStorage() = SessionStorage(application)

        /**
         * Observe application connectivity through the ConnectivityManager.
         */
        fun createNetworkMonitor(): NetworkMonitor {
            // Both the connectivity status and the system ConnectivityManager come from the
            // application and are passed to the monitor.
            val network = ConnectivityStatus.create(application)
            val conn = application.getSystemService(Application.CONNECTIVITY_SERVICE) as ConnectivityManager
            val monitor = NetworkMonitor(network, conn)
            return monitor
        }

        /**
         * Provides a TaskDispatcher
         */
        fun createTimer() = TaskDispatcher()

        /**
         * Wraps the application's private shared preferences
         */
        fun createPreferences(): PreferencesHolder {
            // Private mode limits access to this preferences file to the calling app.
            val preferences = application.getSharedPreferences(
                "io.opentelemetry.android.prefs",
                Application.MODE_PRIVATE
            )
            return PreferencesHolder(preferences)
        }

        fun createEventStore(): RumScreenTracker {
            return RumScreenTracker(application)
        }
    }

    companion object {
        /**
         * Shared across the process, and null until setInstance or getOrCreate assigns it.
         */
        private var instance: ServiceLocator? = null

        @JvmStatic
        fun setInstance(services: ServiceLocator) {
            instance = services
        }

        @JvmStatic
        fun getOrCreate(application: Application): ServiceLocator {
            synchronized(this) {
                // The null check runs inside the lock, so concurrent first calls build only one
                // locator. Once an instance exists, the application argument is ignored.
                if (instance == null) {
                    setInstance(
                        ServiceLocator(
                            ServiceFactory(application)
                        )
                    )
                }
                return instance!!
            }
        }
    }
}
