/*
 * Configures Braze at startup and registers Braze's own activity lifecycle listener on the
 * application. Configure is called twice: first with a null config, then with a builder config
 * that turns location collection on.
 */
package app.bootstrap

import android.app.Application
import app.startup.ApplicationBootstrap
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig

open class BrazeBootstrap : ApplicationBootstrap {

    override fun initialize(application: Application) {
        Braze.configure(application, null)
        Braze.configure(
            application,
            BrazeConfig.Builder()
                .setIsLocationCollectionEnabled(true)
                .build()
        )
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
    }
}
